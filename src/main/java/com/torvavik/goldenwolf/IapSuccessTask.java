/*
 * Passes a completed purchase's receipt JSON, signature and sku to native code, then reports
 * success with BuyStatus(true).
 */
package com.torvavik.goldenwolf;

class IapSuccessTask implements Runnable {
    final GoogleConsumeListener owner;
    final String originalJson;
    final String signature;
    final String sku;

    IapSuccessTask(GoogleConsumeListener owner, String originalJson, String signature, String sku) {
        this.owner = owner;
        this.originalJson = originalJson;
        this.signature = signature;
        this.sku = sku;
    }

    @Override
    public void run() {
        // The receipt goes out first, so native code receives it before the success status.
        JniBridgeCtrl.sendIapString(originalJson, signature, sku);
        JniBridgeCtrl.BuyStatus(true);
    }
}
