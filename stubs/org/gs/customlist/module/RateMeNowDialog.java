// Stand-in for the ad, rating and update SDK, which no registry serves; ads are not rebuilt.
// A plain dialog asking for a rating: one button closes the activity, the other stays.
package org.gs.customlist.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class RateMeNowDialog {
    public void showRateDialog(final Activity activity, int style) {
        new AlertDialog.Builder(activity)
                .setMessage("Do you like this app? Please rate us.")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("Stay", null)
                .show();
    }
}
