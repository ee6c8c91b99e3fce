/*
 * Reports each AppLovin ad click as an Adjust click event with a fixed event token, through the
 * activity's static helper.
 */
package com.torvavik.goldenwolf;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinClickListener implements AppLovinAdClickListener
{
  AppLovinClickListener(GoldenWolfSlots activity)
  {
    this.activity = activity;
  }
  
  public void adClicked(AppLovinAd appLovinAd)
  {
    DebugLog.logVerbose("CircusSlotsActivity", "================== AppLovin Reward video Click!!!!");
    GoldenWolfSlots.AllAdjustAdsClickEvent("6bjcw6");
  }
  
  final GoldenWolfSlots activity;
}
