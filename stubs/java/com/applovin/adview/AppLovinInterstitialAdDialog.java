// Stand-in for the AppLovin SDK: shows the preloaded interstitial, displaying and hiding it through the listener.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private final AppLovinSdk sdk;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    /**
     * Never calls the click listener, which AppLovin calls when the viewer taps the ad.
     */
    public void show() {
        AppLovinAd ad = sdk.takeInterstitial();
        displayListener.adDisplayed(ad);
        displayListener.adHidden(ad);
    }
}
