// Stand-in for the Adjust SDK: records each tracked event in the log (tag "Adjust") instead of sending it.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "started " + config.appToken + " in " + config.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "event " + event);
    }
}
