/*
 * Carries the name, id and token captured at login success to the GL thread. There it passes them
 * to setUserData and reports the login state, reading FacebookPlugin.loggedIn at the moment it
 * runs.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

class ProfileUserDataRunnable implements Runnable {

    final FacebookLoginCallback owner;
    final String name;
    final String userId;
    final String token;

    ProfileUserDataRunnable(FacebookLoginCallback owner, String name, String userId, String token) {
        this.owner = owner;
        this.name = name;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public void run() {
        Log.v("TAG", "==================setUserData1111");
        JniBridgeCtrl.setUserData(name, userId, token);
        Log.v("TAG", "==================setUserData22222");
        FacebookPlugin.trackLoginEvent(FacebookPlugin.loggedIn);
    }
}
