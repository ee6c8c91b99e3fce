/*
 * Runnable reporting a successful Facebook login as true to JniBridgeCtrl.facebookLoginStatus.
 */
package com.torvavik.goldenwolf;

final class FacebookLoginSuccessTask implements Runnable {
    FacebookLoginSuccessTask() {
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookLoginStatus(true);
    }
}
