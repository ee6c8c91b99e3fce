package com.torvavik.goldenwolf;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinClickListener2 implements AppLovinAdClickListener {
    final GoldenWolfSlots slots;

    AppLovinClickListener2(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        DebugLog.logVerbose("CircusSlotsActivity", "applovin Click Ad!");
        // AppLovin clicks use their own token, separate from the Chartboost and AdMob click
        // tokens.
        GoldenWolfSlots.AllAdjustAdsClickEvent("6bjcw6");
    }
}
