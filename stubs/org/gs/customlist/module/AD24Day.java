// Stand-in for the ad, rating and update SDK, which no registry serves; ads are not rebuilt.
// True when today is not the day it last saw; that day is kept in SharedPreferences.
package org.gs.customlist.module;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AD24Day {
    private final SharedPreferences preferences;

    public AD24Day(Activity activity) {
        preferences = activity.getSharedPreferences("AD24Day", Context.MODE_PRIVATE);
    }

    public boolean IsDayChange() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(preferences.getString("day", null))) {
            return false;
        }
        preferences.edit().putString("day", today).apply();
        return true;
    }
}
