// Stand-in for the outside AppRater library: counts launches and, from the third on, offers to rate
// the app; "Rate" opens the app's store page, "No, thanks" stops asking, "Later" asks again next time.
package org.ratesdk.myrater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        int launches = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launches).apply();
        if (launches >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(Context context, SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle("Rate " + context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setMessage("If you enjoy playing, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", (dialog, which) -> {
                    prefs.edit().putBoolean("dontshowagain", true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", (dialog, which) -> prefs.edit().putBoolean("dontshowagain", true).apply())
                .show();
    }
}
