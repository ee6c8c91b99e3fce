/*
 * Reports a completed reward video to the game by calling displayRewardVideoComplete with true
 * when the task runs.
 */
package com.torvavik.goldenwolf;

class AdColonyRewardCompleteTask implements Runnable {
    final AdColonyRewardCallback owner;

    AdColonyRewardCompleteTask(AdColonyRewardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.displayRewardVideoComplete(true);
    }
}
