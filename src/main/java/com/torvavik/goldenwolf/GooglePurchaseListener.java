/*
 * Receives the end of a Google Play purchase flow. On failure, it runs PurchaseFailedRunnable on
 * the GL thread, which reports BuyStatus false, and it also notifies mBuyFailedHandler. On
 * success, it starts consuming the purchase. Success reaches native code only later, from
 * GoogleConsumeListener.
 */
package com.torvavik.goldenwolf;

import android.os.Message;

import com.torvavik.goldenwolf.util.BillingHelper;
import com.torvavik.goldenwolf.util.BillingResult;
import com.torvavik.goldenwolf.util.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

class GooglePurchaseListener implements BillingHelper.OnPurchaseFinishedListener {
    final GoogleIapManager owner;

    GooglePurchaseListener(GoogleIapManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // A flow that completes after dispose is ignored.
        if (owner.iabHelper == null) {
            return;
        }
        if (result.isFailure()) {
            DebugLog.logVerbose("GoogleIapHelper", "Error purchasing: " + result);

            // Run on GL thread.
            ((Cocos2dxActivity)(owner.activity)).runOnGLThread(new PurchaseFailedRunnable(this));

            // Notify the buy-failed handler.
            Message msg = GoldenWolfSlots.mBuyFailedHandler.obtainMessage();
            GoldenWolfSlots.mBuyFailedHandler.sendMessage(msg);

            // Returning here keeps a failed flow from reaching consumeAsync.
            return;
        }
        DebugLog.logDebug("GoogleIapHelper", "Purchase is: " + purchase.getPurchaseInfo());
        try {
            owner.iabHelper.consumeAsync(purchase, owner.consumeListener);
        }
        catch (BillingHelper.AsyncInProgressException e) {
            // If consumption cannot start, the purchase stays owned and is picked up by the next
            // inventory query.
            DebugLog.logDebug("GoogleIapHelper", "Error consuming " + purchase.getPurchaseInfo() + " Another async operation in progress");
        }
    }
}
