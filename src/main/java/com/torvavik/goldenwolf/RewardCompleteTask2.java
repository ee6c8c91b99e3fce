package com.torvavik.goldenwolf;

class RewardCompleteTask2 implements Runnable {
    final AdColonyRewardCallback owner;

    RewardCompleteTask2(AdColonyRewardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.displayRewardVideoComplete(true);
    }
}
