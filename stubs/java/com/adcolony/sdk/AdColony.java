// Stand-in for the AdColony SDK: requests for configured zones are filled at once.
// Which zones reward is AdColony's own zone setting; here it is the zones named to setRewardListener.
package com.adcolony.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static final Set<String> zones = new HashSet<>();
    private static final Set<String> rewardedZones = new HashSet<>();
    private static AdColonyRewardListener rewardListener;

    public static void configure(Activity activity, String appId, String... zoneIds) {
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
        Log.i("AdColony", "configured " + appId + " with zones " + zones);
    }

    public static void setRewardListener(AdColonyRewardListener listener, String... rewardedZoneIds) {
        rewardListener = listener;
        rewardedZones.clear();
        rewardedZones.addAll(Arrays.asList(rewardedZoneIds));
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (zones.contains(zoneId)) {
            listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
        } else {
            listener.onRequestNotFilled(new AdColonyZone());
        }
    }

    static void reward(String zoneId) {
        if (rewardListener != null && rewardedZones.contains(zoneId)) {
            rewardListener.onReward(new AdColonyReward());
        }
    }
}
