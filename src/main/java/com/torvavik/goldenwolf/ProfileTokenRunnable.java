/*
 * On the GL thread, sends the profile name together with the stored Facebook id and token to
 * native code, then reports the login state. It does nothing until both static fields are
 * non-null, which first happens in the login success callback.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.facebook.login.LoginManager;

class ProfileTokenRunnable implements Runnable {

    final ProfileChangeTracker owner;
    final String name;

    ProfileTokenRunnable(ProfileChangeTracker owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public  void run() {
        if( null != FacebookPlugin.fbUserId && null != FacebookPlugin.userName) {

            // An empty id or token triggers a logout, but setUserData below still runs with the
            // empty values.
            if (FacebookPlugin.fbUserId.length() == 0 || FacebookPlugin.userName.length() == 0) {
                Log.v("TAG", "token 已经过期，清空登陆状态");
                LoginManager.getInstance().logOut();
            }

            Log.v("TAG", "==================setUserDataAAAA");
            JniBridgeCtrl.setUserData(name, FacebookPlugin.fbUserId, FacebookPlugin.userName);

            Log.v("TAG", "==================setUserDataBBBB");
            // loggedIn is read when this runs, not when the task was queued.
            FacebookPlugin.trackLoginEvent(FacebookPlugin.loggedIn);
        }
    }
}
