/*
 * Watches for changes to the Facebook profile. On each change, it reads the current profile rather
 * than the currentProfile argument. When a profile exists, it queues ProfileTokenRunnable on the
 * GL thread with the profile's name. When no profile is current, nothing is queued.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class ProfileChangeTracker extends ProfileTracker {
    final FacebookPlugin owner;

    ProfileChangeTracker(FacebookPlugin owner) {
        this.owner = owner;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        String name = null;

        Log.v("TAG", "==================ProfileTracker start");

        Profile userProfile = Profile.getCurrentProfile();
        if (userProfile != null) {
            name = userProfile.getName();
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new ProfileTokenRunnable(this, name));
            Log.v("TAG", "==================ProfileTracker end");
        }
    }
}
