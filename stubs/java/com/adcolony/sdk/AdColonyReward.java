// Stand-in for the AdColony SDK: the reward for a completed video in a rewarded zone.
package com.adcolony.sdk;

public class AdColonyReward {
}
