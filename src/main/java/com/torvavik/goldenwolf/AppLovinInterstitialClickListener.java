/*
 * Reports an AppLovin ad click by passing its event token to
 * GoldenWolfSlots.AllAdjustAdsClickEvent, after logging it.
 */
package com.torvavik.goldenwolf;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinInterstitialClickListener implements AppLovinAdClickListener {
    final GoldenWolfSlots slots;

    AppLovinInterstitialClickListener(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        DebugLog.logVerbose("CircusSlotsActivity", "applovin Click Ad!");
        GoldenWolfSlots.AllAdjustAdsClickEvent("6bjcw6");
    }
}
