/*
 * Runnable reporting a failed Facebook login as false to JniBridgeCtrl.facebookLoginStatus.
 */
package com.torvavik.goldenwolf;

final class FacebookLoginFailTask implements Runnable {
    FacebookLoginFailTask() {
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookLoginStatus(false);
    }
}
