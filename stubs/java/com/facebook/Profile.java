// Stand-in for the Facebook SDK: the signed-in account's profile, cached for the whole process.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Objects;

public final class Profile {
    private static Profile current;

    private final String id;
    private final String name;

    private Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    /**
     * Sets the profile and, when it changed, tells every started ProfileTracker.
     */
    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        boolean changed = (old == null) ? profile != null
                : profile == null || !old.id.equals(profile.id) || !Objects.equals(old.name, profile.name);
        if (changed) {
            for (ProfileTracker tracker : new ArrayList<>(ProfileTracker.started)) {
                tracker.onCurrentProfileChanged(old, profile);
            }
        }
    }

    /**
     * Asynchronous: the profile is set from the current token's account when the main looper runs.
     */
    public static void fetchProfileForCurrentAccessToken() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            setCurrentProfile(token == null ? null : new Profile(token.getUserId(), token.userName));
        });
    }

    public String getName() {
        return name;
    }
}
