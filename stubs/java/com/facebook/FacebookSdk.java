// Stand-in for the Facebook SDK: the SDK entry point; a new application is a new process here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context application;

    private FacebookSdk() {
    }

    /** In a new application, what the SDK kept in memory (token, profile, trackers) starts afresh. */
    public static void sdkInitialize(Context context) {
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            ProfileTracker.started.clear();
            Profile.setCurrentProfile(null);
            AccessToken.setCurrentAccessToken(null);
        }
    }
}
