/*
 * Receives AdColony's reward notice and hands completion to the game by posting
 * AdColonyRewardCompleteTask onto the GL thread.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

class AdColonyRewardCallback implements AdColonyRewardListener {
    final GoldenWolfSlots slots;

    AdColonyRewardCallback(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void onReward(AdColonyReward reward) {
        Log.d("CircusSlotsActivity", "adConlonyReward success");
        // The reward argument is not read, so each call posts exactly one completion task.
        slots.runOnGLThread(new AdColonyRewardCompleteTask(this));
    }

}
