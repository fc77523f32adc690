// Stand-in for the ad, rating and update SDK, which no registry serves; ads are not rebuilt.
// There is no ad data to download: the load is recorded as complete.
package org.gs.customlist.module.apimaster;

import android.app.Activity;

import org.gs.customlist.module.classess.AdPrernceManager;
import org.gs.customlist.module.classess.Utills;

public class InitlaizeApiData {
    private final Activity activity;

    public InitlaizeApiData(Activity activity) {
        this.activity = activity;
    }

    public void LoardData() {
        AdPrernceManager.SavebooleanData(activity, Utills.IsDownloadComplete, true);
    }
}
