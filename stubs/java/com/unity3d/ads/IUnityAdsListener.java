// Stand-in for Unity Ads: told when a shown ad finishes.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsFinish(String placementId);
}
