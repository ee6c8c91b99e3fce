// Stand-in for the AppLovin SDK: the interstitial ad's readiness and dialog.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        return sdk != null && sdk.peekInterstitial() != null;
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog(sdk);
    }
}
