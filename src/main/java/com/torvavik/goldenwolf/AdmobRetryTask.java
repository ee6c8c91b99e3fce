/*
 * Delayed retry posted after a failed AdMob interstitial load; running it just calls
 * GoldenWolfSlots.loadInterAdmobAd again.
 */
package com.torvavik.goldenwolf;

class AdmobRetryTask implements Runnable {
    final AdmobInterstitialListener owner;

    AdmobRetryTask(AdmobInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GoldenWolfSlots.loadInterAdmobAd();
    }
}
