/*
 * Reports a failed consumption to native code by passing false to JniBridgeCtrl.BuyStatus when
 * run.
 */
package com.torvavik.goldenwolf;

class ConsumeFailRunnable implements Runnable {
    final AmazonPurchasingListener owner;

    ConsumeFailRunnable(AmazonPurchasingListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.BuyStatus(false);
    }
}
