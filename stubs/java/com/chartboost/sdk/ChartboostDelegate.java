// Stand-in for the Chartboost SDK: the callbacks of its interstitials and rewarded videos.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCacheInterstitial(String location) {}

    public void didCacheRewardedVideo(String location) {}

    public void didClickInterstitial(String location) {}

    public void didClickRewardedVideo(String location) {}

    public void didCloseInterstitial(String location) {}

    public void didCloseRewardedVideo(String location) {}

    public void didCompleteRewardedVideo(String location, int reward) {}

    public void didDisplayInterstitial(String location) {}

    public void didDisplayRewardedVideo(String location) {}
}
