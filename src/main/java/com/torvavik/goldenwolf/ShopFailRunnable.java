/*
 * Reports a failed purchase to native code by passing false to JniBridgeCtrl.BuyStatus.
 */
package com.torvavik.goldenwolf;

class ShopFailRunnable implements Runnable {
    final AmazonPurchasingListener owner;

    ShopFailRunnable(AmazonPurchasingListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.BuyStatus(false);
    }
}
