/*
 * Runs on the GL thread and reports a successful friend invite to native code as true.
 */
package com.torvavik.goldenwolf;

class InviteSuccessRunnable implements Runnable {
    final FacebookInviteManager owner;

    InviteSuccessRunnable(FacebookInviteManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookInviteFriendsStatus(true);
    }
}
