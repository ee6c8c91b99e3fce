package com.torvavik.goldenwolf;

class IapSuccessTask implements Runnable {
    final GoogleConsumeListener owner;
    final String itemId;
    final String receiptData;
    final String requestId;

    IapSuccessTask(GoogleConsumeListener owner, String itemId, String receiptData, String requestId) {
        this.owner = owner;
        this.itemId = itemId;
        this.receiptData = receiptData;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The receipt is sent before BuyStatus(true), so native code already has it when the
        // status arrives.
        JniBridgeCtrl.sendIapString(itemId, receiptData, requestId);
        JniBridgeCtrl.BuyStatus(true);
    }
}
