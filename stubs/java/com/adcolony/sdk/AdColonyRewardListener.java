// Stand-in for the AdColony SDK: told when a video in a rewarded zone completes.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
