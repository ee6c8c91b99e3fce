/*
 * Maps Chartboost interstitial and rewarded-video callbacks onto shared GoldenWolfSlots state.
 * Both kinds send the same pair of event tokens on display and the same click token on click.
 * Closing either kind sets m_bAdsShowOver unless m_bIsRewardVideo is set. Closing an interstitial
 * also returns focus to the GL surface on the UI thread, and closing a rewarded video reports
 * completion to the game on the GL thread. Cache and completion callbacks only log.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.chartboost.sdk.ChartboostDelegate;

class ChartboostListener extends ChartboostDelegate {
    final GoldenWolfSlots slots;

    ChartboostListener(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void didCacheInterstitial(String location) {
        DebugLog.logVerbose("CircusSlotsActivity", "chartboost Interstitial load success");
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        DebugLog.logVerbose("CircusSlotsActivity", "Chartboost  ~~~~~~Reward video load success");
    }

    @Override
    public void didClickInterstitial(String location) {
        DebugLog.logVerbose("CircusSlotsActivity", "chartboost Interstitial Click!");
        GoldenWolfSlots.AllAdjustAdsClickEvent("6gp659");
    }

    @Override
    public void didClickRewardedVideo(String location) {
        DebugLog.logVerbose("CircusSlotsActivity", "Chartboost  ~~~~~~Click Reward video ");
        GoldenWolfSlots.AllAdjustAdsClickEvent("6gp659");
    }

    @Override
    public void didCloseInterstitial(String location) {
        if (!GoldenWolfSlots.m_bIsRewardVideo) {
            Log.v("CircusSlotsActivity",
                    "======= Chartboost 广告播放完毕,设置adsShowOver值为True");
            GoldenWolfSlots.m_bAdsShowOver = true;
        }


        // FocusGlSurfaceTask dereferences mGLSurfaceView without a check, so refocusing is skipped
        // while the view does not exist.
        if (slots.mGLSurfaceView != null) {
            // requestFocus is a View call, and View calls belong on the UI thread, hence
            // runOnUiThread.
            slots.runOnUiThread(new FocusGlSurfaceTask(this));
        }
        DebugLog.logVerbose("CircusSlotsActivity", "chartboost Interstitial close");
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        if (!GoldenWolfSlots.m_bIsRewardVideo) {
            Log.v("CircusSlotsActivity",
                    "======= Chartboost 广告播放完毕,设置adsShowOver值为True");
            GoldenWolfSlots.m_bAdsShowOver = true;
        }
        DebugLog.logVerbose("CircusSlotsActivity", "Chartboost  ~~~~~~Close Reward video");
        // The game is told true on every close; didCompleteRewardedVideo below only logs.
        slots.runOnGLThread(new RewardVideoCompleteTask(this));
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        DebugLog.logVerbose("CircusSlotsActivity", "Chartboost  ~~~~~~RewardVideo show over ");
    }

    @Override
    public void didDisplayInterstitial(String location) {
        DebugLog.logVerbose("CircusSlotsActivity", "chartboost Interstitial Displayed");
        DebugLog.logVerbose("CircusSlotsActivity", "JniAdjustEventAds  ~~~~~~chartboost show ");
        GoldenWolfSlots.AllAdjustAdsEvent("uibhf5");
        GoldenWolfSlots.AllAdjustAdsEvent("15aau3");
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        DebugLog.logVerbose("CircusSlotsActivity", "Chartboost  ~~~~~~RwardVideo show");
        GoldenWolfSlots.AllAdjustAdsEvent("uibhf5");
        GoldenWolfSlots.AllAdjustAdsEvent("15aau3");
    }
}
