package com.torvavik.goldenwolf;

/**
 * Runs login() on the UI thread: a login when logged out, the app invite when logged in.
 */
class LoginOrInviteTask implements Runnable {
    final FacebookPlugin owner;

    LoginOrInviteTask(FacebookPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.login();
    }
}
