/*
 * Reports a successful purchase to native code by passing true to JniBridgeCtrl.BuyStatus; run
 * does not use owner.
 */
package com.torvavik.goldenwolf;

class BuyStatusTrueRunnable implements Runnable {
    final AmazonPurchasingListener owner;

    BuyStatusTrueRunnable(AmazonPurchasingListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.BuyStatus(true);
    }
}
