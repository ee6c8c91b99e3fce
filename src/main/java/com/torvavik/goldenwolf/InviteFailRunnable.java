/*
 * Runs on the GL thread and reports a failed friend invite to native code as false.
 */
package com.torvavik.goldenwolf;

class InviteFailRunnable implements Runnable {
    final FacebookInviteManager owner;

    InviteFailRunnable(FacebookInviteManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookInviteFriendsStatus(false);
    }
}
