// Stand-in for the AdColony SDK: a filled ad; shown, it opens, rewards in a rewarded zone, and closes.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.onOpened(this);
        AdColony.reward(zoneId);
        listener.onClosed(this);
        return true;
    }
}
