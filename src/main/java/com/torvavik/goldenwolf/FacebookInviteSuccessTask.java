/*
 * Reports a successful Facebook invite by passing true to
 * JniBridgeCtrl.facebookInviteFriendsStatus.
 */
package com.torvavik.goldenwolf;

class FacebookInviteSuccessTask implements Runnable {
    final FacebookInviteCallback owner;

    FacebookInviteSuccessTask(FacebookInviteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.facebookInviteFriendsStatus(true);
    }
}
