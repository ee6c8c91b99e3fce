// Stand-in for the AppLovin SDK: once initialized it keeps one interstitial ad preloaded.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private AppLovinAd interstitial;

    public static void initializeSdk(Context context) {
        instance = new AppLovinSdk();
        instance.interstitial = new AppLovinAd();
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /** The preloaded interstitial, or null when none is ready. */
    public AppLovinAd peekInterstitial() {
        return interstitial;
    }

    /** Hands out the preloaded interstitial; the next one loads in the background. */
    public AppLovinAd takeInterstitial() {
        AppLovinAd ad = interstitial;
        interstitial = null;
        new Handler(Looper.getMainLooper()).post(() -> interstitial = new AppLovinAd());
        return ad;
    }
}
