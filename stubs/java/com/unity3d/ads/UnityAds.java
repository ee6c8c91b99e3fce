// Stand-in for Unity Ads: placements are ready once initialized; shown, an ad finishes through the listener.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        Log.i("UnityAds", "initialized " + gameId);
    }

    public static boolean isReady(String placementId) {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "shown " + placementId);
        listener.onUnityAdsFinish(placementId);
    }
}
