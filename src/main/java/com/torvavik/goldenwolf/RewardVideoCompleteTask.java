/*
 * Runnable posted to the GL thread when a Chartboost rewarded video closes; it reports completion
 * as true to JniBridgeCtrl.displayRewardVideoComplete.
 */
package com.torvavik.goldenwolf;

class RewardVideoCompleteTask implements Runnable {
    final ChartboostListener owner;

    RewardVideoCompleteTask(ChartboostListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.displayRewardVideoComplete(true);
    }
}
