// Stand-in for the ad, rating and update SDK, which no registry serves; ads are not rebuilt.
// Plain calls that let the app's code run: a banner placeholder, and a custom ad that reports
// itself shown.
package org.gs.customlist.module;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.gs.customlist.module.interfaceclass.CustomAdCallback;

public class ADCaller {
    private static final ADCaller instance = new ADCaller();
    private CustomAdCallback customAdCallback;

    public static ADCaller getInstance() {
        return instance;
    }

    public void IntializeData(Activity activity, String bannerId, String interstitialId) {
    }

    public boolean ShowNewAppDownloadDiaogue() {
        return true;
    }

    public void LoardFbGoogleBannerAd(String fbBannerId, String googleBannerId, RelativeLayout adLayout) {
        TextView banner = new TextView(adLayout.getContext());
        banner.setText("Ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        adLayout.addView(banner, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    public void PreLoardFbGoogleAds() {
    }

    public void ShowUpdateDialog(String packageName) {
    }

    public void SetCustomAdshowCallBack(CustomAdCallback callback) {
        customAdCallback = callback;
    }

    public void ShowCustomAd() {
        if (customAdCallback != null) {
            customAdCallback.AdShowed();
        }
    }
}
