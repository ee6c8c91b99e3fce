/*
 * Reports a failed Facebook invite by passing false to JniBridgeCtrl.facebookInviteFriendsStatus,
 * the same value a cancel produces.
 */
package com.torvavik.goldenwolf;

class FacebookInviteFailTask implements Runnable {
    final FacebookInviteCallback owner;

    FacebookInviteFailTask(FacebookInviteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookInviteFriendsStatus(false);
    }
}
