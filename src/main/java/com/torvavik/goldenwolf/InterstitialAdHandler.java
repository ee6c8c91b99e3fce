/*
 * Shows an interstitial on any message, picking the ad network from the activity's static selector
 * iCurrAdsType. Type 0 tries AdMob, then Chartboost. Type 2 tries Chartboost, then AdMob. Type 3
 * tries AppLovin, then AdMob. Types 5 and 6 show AdColony or Unity Ads only when ready. Types 1, 4
 * and any other value show nothing.
 */
package com.torvavik.goldenwolf;

import android.os.Handler;
import android.os.Message;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;
import com.unity3d.ads.UnityAds;

final class InterstitialAdHandler extends Handler
{
  public void handleMessage(Message msg)
  {
    DebugLog.logVerbose("CircusSlotsActivity", "==================mShowAdsInterHandler1111111111");
    // Cleared before any branch runs, including the branches that show nothing.
    GoldenWolfSlots.m_bIsRewardVideo = false;
    if (GoldenWolfSlots.iCurrAdsType == 0) {
      if (GoldenWolfSlots.interstitial.isLoaded())
      {
        DebugLog.logVerbose("CircusSlotsActivity", "==================mShowAdsInterHandler  showAdmobInterAds");
        GoldenWolfSlots.showAdmobInterAds();

      }
      else
      {
        DebugLog.logVerbose("CircusSlotsActivity", "==================not any admob ads! load chartboost ads");
        // Falls back to Chartboost at the configured location when no AdMob interstitial is
        // loaded.
        Chartboost.showInterstitial(GoldenWolfSlots.m_strChartboostLocation);
      }
    }
    // ad types 1 and 4 show nothing here
    else if (GoldenWolfSlots.iCurrAdsType != 1) {
      if (GoldenWolfSlots.iCurrAdsType == 2) {
        if (Chartboost.hasInterstitial(GoldenWolfSlots.m_strChartboostLocation))
        {
          DebugLog.logVerbose("CircusSlotsActivity", "==================mShowAdsInterHandler  Show Chartboost ads");
          Chartboost.showInterstitial(GoldenWolfSlots.m_strChartboostLocation);
        }
        else
        {
          DebugLog.logVerbose("CircusSlotsActivity", "==================not any chartboost ads! load admob ads");
          // Falls back to AdMob, then asks Chartboost to cache an interstitial so a later type 2
          // request can show one.
          GoldenWolfSlots.showAdmobInterAds();
          
          Chartboost.cacheInterstitial(GoldenWolfSlots.m_strChartboostLocation);
        }
        
      }
      else if (GoldenWolfSlots.iCurrAdsType == 3) {
        // Readiness is checked against the current activity before the prepared AppLovin dialog is
        // shown.
        if (AppLovinInterstitialAd.isAdReadyToDisplay(GoldenWolfSlots.currentActivity))
        {
          DebugLog.logVerbose("CircusSlotsActivity", "==================show applovin normal ad");
          GoldenWolfSlots.interstitialAdDialog.show();
        }
        else
        {
          DebugLog.logVerbose("CircusSlotsActivity", "==================not any applovin ads! load admob ads");
          GoldenWolfSlots.showAdmobInterAds();
        }
        
      }
      else if (GoldenWolfSlots.iCurrAdsType != 4) {
        if (GoldenWolfSlots.iCurrAdsType == 5) {
          DebugLog.logVerbose("CircusSlotsActivity", "==================mShowAdsInterHandler  Show adcolony ads");
          // If the AdColony load flag is false, nothing is shown and no other network is tried.
          if (GoldenWolfSlots.m_bAdColonyLoad)
          {
            GoldenWolfSlots.adColonyAds.show();
            

            DebugLog.logVerbose("CircusSlotsActivity", "==================AdColony show ");

          }
          
        }
        else if (GoldenWolfSlots.iCurrAdsType == 6)
        {
          DebugLog.logVerbose("CircusSlotsActivity", "==================mShowAdsInterHandler  Show unity ads");
          // Shown only when the interstitial placement reports ready; otherwise nothing is shown.
          if (UnityAds.isReady(GoldenWolfSlots.interstitialPlacementId)) {
            UnityAds.show(GoldenWolfSlots.currentActivity, GoldenWolfSlots.interstitialPlacementId);
          }
        }
      }
    }
  }
}
