// Stand-in for the AppLovin SDK: a reward video that preloads at once and, shown, displays and hides.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * Always succeeds and calls adReceived before returning, where AppLovin loads over the network
     * and may fail.
     */
    public void preload(AppLovinAdLoadListener listener) {
        ad = new AppLovinAd();
        if (listener != null) {
            listener.adReceived(ad);
        }
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Activity activity, AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        ad = null;
        displayListener.adDisplayed(shown);
        displayListener.adHidden(shown);
    }
}
