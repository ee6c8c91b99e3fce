/*
 * Runnable that forwards its message to JniBridgeCtrl.onFBCommunity, so the caller can post that
 * call to whichever thread it needs.
 */
package com.torvavik.goldenwolf;

class FacebookCommunityTask implements Runnable {
    final GoldenWolfSlots slots;
    final String message;
    FacebookCommunityTask(GoldenWolfSlots slots, String message) {
        this.slots = slots;
        this.message = message;
    }

    @Override
    public void run() {
        JniBridgeCtrl.onFBCommunity(message);
    }
}
