// Stand-in for the ad, rating and update SDK, which no registry serves; ads are not rebuilt.
// The SDK's flags, in SharedPreferences, false by default.
package org.gs.customlist.module.classess;

import android.content.Context;

public class AdPrernceManager {
    private static final String PREFS = "AdPrernceManager";

    public static boolean GetbooleanData(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void SavebooleanData(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
