// Stand-in for AdMob: the callbacks of a reward video.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded();

    void onRewardedVideoAdClosed();
}
