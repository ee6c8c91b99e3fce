/*
 * Runs on the GL thread after a failed Google purchase flow and reports false to BuyStatus.
 */
package com.torvavik.goldenwolf;

class PurchaseFailedRunnable implements Runnable {
    final GooglePurchaseListener owner;

    PurchaseFailedRunnable(GooglePurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.BuyStatus(false);
    }
}
