/*
 * Runnable that reports a failed purchase to native code with JniBridgeCtrl.BuyStatus(false).
 */
package com.torvavik.goldenwolf;

class IapFailTask implements Runnable {
    final GoogleConsumeListener owner;

    IapFailTask(GoogleConsumeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JniBridgeCtrl.BuyStatus(false);
    }
}
