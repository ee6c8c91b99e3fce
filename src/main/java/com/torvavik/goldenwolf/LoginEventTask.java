package com.torvavik.goldenwolf;

import android.util.Log;

/**
 * Runs on the GL thread when checkLoginStatus finds a cached user, and hands it to the game the
 * same way ProfileUserDataRunnable does after a login.
 */
class LoginEventTask implements Runnable {

    final FacebookPlugin owner;
    final String userId;
    final String token;
    final String name;

    LoginEventTask(FacebookPlugin owner, String userId, String token, String name) {
        this.owner = owner;
        this.userId = userId;
        this.token = token;
        this.name = name;
    }

    @Override
    public void run() {
        Log.v("TAG", "==================setUserData cached user");
        JniBridgeCtrl.setUserData(name, userId, token);
        FacebookPlugin.trackLoginEvent(FacebookPlugin.loggedIn);
    }
}
