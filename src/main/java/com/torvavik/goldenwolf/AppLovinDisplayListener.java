/*
 * A displayed AppLovin ad is reported as an Adjust event. A hidden one reports a successful reward
 * to native code on the GL thread, then preloads the next incentivized ad.
 */
package com.torvavik.goldenwolf;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinDisplayListener implements AppLovinAdDisplayListener
{
  AppLovinDisplayListener(GoldenWolfSlots activity)
  {
    this.activity = activity;
  }
  
  public void adDisplayed(AppLovinAd appLovinAd)
  {
    GoldenWolfSlots.AllAdjustAdsEvent("8rm775");
  }
  
  public void adHidden(AppLovinAd appLovinAd)
  {
    DebugLog.logVerbose("CircusSlotsActivity", "==================AppLovinListener show over");
    activity.runOnGLThread(new RewardCompleteTask(this));
    activity.myIncent.preload(null);
  }
  

  final GoldenWolfSlots activity;
}
