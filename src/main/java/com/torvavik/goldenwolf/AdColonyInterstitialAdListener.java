/*
 * Tracks the state of an AdColony interstitial through static fields on GoldenWolfSlots. A filled
 * request stores the ad in adColonyAds and sets m_bAdColonyLoad, while closing, expiry or an
 * unfilled request clears that flag, so the flag shows whether the stored ad can be shown. Expiry
 * also requests a new ad for the same zone. Opening reports two event tokens and, outside reward
 * video mode, sets m_bAdsShowOver.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

class AdColonyInterstitialAdListener extends AdColonyInterstitialListener {
    /**
     * Read only on expiry, to get the zone id and listener for the new request.
     */
    final GoldenWolfSlots slots;

    AdColonyInterstitialAdListener(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void onClicked(AdColonyInterstitial ad) {
        DebugLog.logVerbose("CircusSlotsActivity", "~~~~~~AdColonyAd click!!!!!! ");
    }

    @Override
    public void onClosed(AdColonyInterstitial ad) {
        GoldenWolfSlots.m_bAdColonyLoad = false;
        DebugLog.logVerbose("CircusSlotsActivity", "~~~~~~AdColonyAd close!! ");
    }

    @Override
    public void onExpiring(AdColonyInterstitial ad) {
        GoldenWolfSlots.m_bAdColonyLoad = false;
        // The flag is cleared first, so it stays false until onRequestFilled reports the
        // replacement ad.
        AdColony.requestInterstitial(slots.AdColony_Zone_id, slots.adsListener);
        Log.d("CircusSlotsActivity", "onExpiring");
    }

    @Override
    public void onOpened(AdColonyInterstitial ad) {
        Log.d("CircusSlotsActivity", "onOpened");
        GoldenWolfSlots.AllAdjustAdsEvent("3c00g5");
        GoldenWolfSlots.AllAdjustAdsEvent("15aau3");
        if (!GoldenWolfSlots.m_bIsRewardVideo) {
            Log.v("CircusSlotsActivity",
                    "======= AdColony 普通广告播放完毕,设置adsShowOver值为True");
            GoldenWolfSlots.m_bAdsShowOver = true;
        }
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        GoldenWolfSlots.adColonyAds = ad;
        GoldenWolfSlots.m_bAdColonyLoad = true;
        Log.d("CircusSlotsActivity", "onRequestFilled");
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        GoldenWolfSlots.m_bAdColonyLoad = false;
        Log.d("CircusSlotsActivity", "onRequestNotFilled");
    }
}
