// Stand-in for the Chartboost SDK: ads cache at once per location; shown, they display and close through the delegate.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static ChartboostDelegate delegate = new ChartboostDelegate() {};
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        interstitials.clear();
        rewardedVideos.clear();
        Log.i("Chartboost", "started " + appId);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /**
     * Caches at once and always reports didCacheInterstitial before returning, where Chartboost
     * loads asynchronously and can fail.
     */
    public static void cacheInterstitial(String location) {
        interstitials.add(location);
        delegate.didCacheInterstitial(location);
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    /** Shows the cached interstitial, loading one first when none is cached. */
    public static void showInterstitial(String location) {
        if (!hasInterstitial(location)) {
            cacheInterstitial(location);
        }
        interstitials.remove(location);
        delegate.didDisplayInterstitial(location);
        delegate.didCloseInterstitial(location);
    }

    /**
     * Likewise synchronous and never failing for rewarded videos.
     */
    public static void cacheRewardedVideo(String location) {
        rewardedVideos.add(location);
        delegate.didCacheRewardedVideo(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (!hasRewardedVideo(location)) {
            cacheRewardedVideo(location);
        }
        rewardedVideos.remove(location);
        delegate.didDisplayRewardedVideo(location);
        delegate.didCompleteRewardedVideo(location, 1);
        delegate.didCloseRewardedVideo(location);
    }
}
