/*
 * Handles AppLovin interstitial display and hide events. On display it reports two event tokens;
 * the second token is the same one the AdColony and Chartboost listeners send when their ads show.
 * On hide it sets GoldenWolfSlots.m_bAdsShowOver, unless m_bIsRewardVideo is set.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinInterstitialDisplayListener implements AppLovinAdDisplayListener {
    final GoldenWolfSlots slots;

    AppLovinInterstitialDisplayListener(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        DebugLog.logVerbose("CircusSlotsActivity", "applovin Interstitial Displayed");
        DebugLog.logVerbose("CircusSlotsActivity", "JniAdjustEventAds  ~~~~~~applovin show ");
        GoldenWolfSlots.AllAdjustAdsEvent("8rm775");
        GoldenWolfSlots.AllAdjustAdsEvent("15aau3");
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        DebugLog.logVerbose("CircusSlotsActivity", "applovin Interstitial close");
        if (!GoldenWolfSlots.m_bIsRewardVideo) {
            Log.v("CircusSlotsActivity",
                    "======= Applovin 广告播放完毕,设置adsShowOver值为True");
            GoldenWolfSlots.m_bAdsShowOver = true;
        }
    }

}
