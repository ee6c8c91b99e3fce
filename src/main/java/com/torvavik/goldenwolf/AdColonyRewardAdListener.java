/*
 * Keeps adColonyRewardAds and m_bAdColonyRewardLoad on GoldenWolfSlots in step with the rewarded
 * AdColony ad's lifecycle. A filled request stores the ad and raises the flag, and close, expiry
 * or no-fill clear it. On expiry it requests the reward zone again using the listener held by
 * slots. Granting the reward is handled by AdColonyRewardCallback, not here.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

class AdColonyRewardAdListener extends AdColonyInterstitialListener {
    final GoldenWolfSlots slots;

    AdColonyRewardAdListener(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void onClicked(AdColonyInterstitial ad) {
        DebugLog.logVerbose("CircusSlotsActivity", "adConlonyReward click!!!!!! ");
    }

    @Override
    public void onClosed(AdColonyInterstitial ad) {
        GoldenWolfSlots.m_bAdColonyRewardLoad = false;
        DebugLog.logVerbose("CircusSlotsActivity", "adConlonyReward close!! ");
    }

    @Override
    public void onExpiring(AdColonyInterstitial ad) {
        // Clearing the flag before the new request keeps it false until onRequestFilled stores the
        // new ad.
        GoldenWolfSlots.m_bAdColonyRewardLoad = false;
        AdColony.requestInterstitial(slots.AdColony_Reward_Zone_id, slots.adColonyRewardListener);
        Log.d("CircusSlotsActivity", "adConlonyReward onExpiring");
    }

    @Override
    public void onOpened(AdColonyInterstitial ad) {
        Log.d("CircusSlotsActivity", "adConlonyReward onOpened");
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        // The ad is stored before the flag is raised, so a reader that sees the flag true on this
        // thread finds adColonyRewardAds already set.
        GoldenWolfSlots.adColonyRewardAds = ad;
        GoldenWolfSlots.m_bAdColonyRewardLoad = true;
        Log.d("CircusSlotsActivity", "adConlonyReward onRequestFilled");
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        GoldenWolfSlots.m_bAdColonyRewardLoad = false;
        Log.d("CircusSlotsActivity", "adConlonyReward onRequestNotFilled");
    }
}
