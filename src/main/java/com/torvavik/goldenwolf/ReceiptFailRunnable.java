/*
 * Reports a failed purchase to native code by passing false to JniBridgeCtrl.BuyStatus when run.
 */
package com.torvavik.goldenwolf;

class ReceiptFailRunnable implements Runnable {
    final AmazonPurchasingListener owner;

    ReceiptFailRunnable(AmazonPurchasingListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.BuyStatus(false);
    }
}
