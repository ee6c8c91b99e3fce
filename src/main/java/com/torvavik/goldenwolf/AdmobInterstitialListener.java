/*
 * Reacts to AdMob interstitial events. Closing marks the ad sequence finished and starts loading
 * the next interstitial, a failed load schedules a retry ten seconds later, and leaving the app
 * reports a click event token.
 */
package com.torvavik.goldenwolf;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {
    final GoldenWolfSlots slots;

    AdmobInterstitialListener(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void onAdClosed() {
        Log.v("CircusSlotsActivity",
                "ADMOB ADS InterstitialAd onAdClosed");
        GoldenWolfSlots.m_bAdsShowOver = true;
        // Loading right after close starts fetching the next interstitial before one is needed.
        GoldenWolfSlots.loadInterAdmobAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Handle the error.
        Log.v("CircusSlotsActivity",
                "ADMOB ADS InterstitialAd onAdFailedToLoad errorCode : " + errorCode);
        // new Handler() binds to the calling thread's Looper, so the retry runs on the thread that
        // delivered this callback; each failure schedules one more attempt 10 s later.
        new Handler().postDelayed(new AdmobRetryTask(this), 10 * 1000L); // 10 sec
    }

    @Override
    public void onAdLeftApplication() {
        Log.v("CircusSlotsActivity",
                "ADMOB ADS InterstitialAd onAdLeftApplication");
        GoldenWolfSlots.AllAdjustAdsClickEvent("dyh9mw");
    }

    @Override
    public void onAdOpened() {
        Log.v("CircusSlotsActivity",
                "ADMOB ADS InterstitialAd onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        Log.v("CircusSlotsActivity",
                "ADMOB ADS InterstitialAd onAdLoaded");
    }
}
