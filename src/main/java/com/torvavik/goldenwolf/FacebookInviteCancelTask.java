/*
 * Reports a cancelled Facebook invite by passing false to
 * JniBridgeCtrl.facebookInviteFriendsStatus, the same value the failure task sends.
 */
package com.torvavik.goldenwolf;

class FacebookInviteCancelTask implements Runnable {
    final FacebookInviteCallback owner;

    FacebookInviteCancelTask(FacebookInviteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookInviteFriendsStatus(false);
    }
}
