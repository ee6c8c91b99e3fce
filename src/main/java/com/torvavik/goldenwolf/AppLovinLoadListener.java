/*
 * Logs AppLovin load results, and after a failed load immediately calls slots.myIncent.preload
 * with a null argument to load again.
 */
package com.torvavik.goldenwolf;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class AppLovinLoadListener implements AppLovinAdLoadListener {
    final GoldenWolfSlots slots;

    AppLovinLoadListener(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        DebugLog.logVerbose("CircusSlotsActivity", "========================= AppLovin loadSuccess");
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        DebugLog.logVerbose("CircusSlotsActivity", "========================= AppLovin loadFaild error"+errorCode);
        slots.myIncent.preload(null);
    }
}
