/*
 * Runs on the GL thread and reports a cancelled friend invite to native code as false.
 */
package com.torvavik.goldenwolf;

class InviteCancelRunnable implements Runnable {
    final FacebookInviteManager owner;

    InviteCancelRunnable(FacebookInviteManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookInviteFriendsStatus(false);
    }
}
