/*
 * Receives the Amazon store's asynchronous answers and turns each one into a task run on the
 * game's GL thread. User data is stored on AmazonIapCallbacks, which also decides per receipt
 * whether to grant and fulfil it. A purchase answer posts one task and, unless its receipt was
 * granted, a message to the shared mBuyFailedHandler on GoldenWolfSlots. An updates answer posts
 * one task per receipt. Every task is built with this listener.
 */
package com.torvavik.goldenwolf;

import android.app.Activity;
import android.os.Message;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Reports Amazon store answers to the game on the GL thread. A failed purchase also shows the
 * buy-failed dialog, as on Google Play.
 */
class AmazonPurchasingListener implements PurchasingListener {
    /**
     * Shared with the caller; it holds the user data that later receipts are logged against.
     */
    final AmazonIapCallbacks iapCallbacks;
    /**
     * Must be a Cocos2dxActivity, since runOnGLThread casts it.
     */
    final Activity activity;

    AmazonPurchasingListener(AmazonIapCallbacks iapCallbacks, Activity activity) {
        this.iapCallbacks = iapCallbacks;
        this.activity = activity;
    }

    @Override
    public void onUserDataResponse(UserDataResponse response) {
        DebugLog.logDebug("AmazonIapHelper", "onUserDataResponse: requestId (" + response.getRequestId()
                + ") status (" + response.getRequestStatus() + ")");
        // Only a successful answer replaces the stored user; on failure the earlier value stays,
        // possibly null.
        if (response.getRequestStatus() == UserDataResponse.RequestStatus.SUCCESSFUL) {
            iapCallbacks.setUserData(response.getUserData());
        }
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response) {
        DebugLog.logDebug("AmazonIapHelper", "onPurchaseResponse: requestId (" + response.getRequestId()
                + ") status (" + response.getRequestStatus() + ")");
        if (response.getRequestStatus() == PurchaseResponse.RequestStatus.SUCCESSFUL) {
            // A granted receipt returns before the buy-failed message, so success never reaches
            // the handler.
            if (iapCallbacks.grantReceipt(response.getReceipt())) {
                runOnGLThread(new BuyStatusTrueRunnable(this));
                return;
            }
            // A successful answer whose receipt is cancelled is reported as a receipt failure and
            // then falls through to the buy-failed message.
            runOnGLThread(new ReceiptFailRunnable(this));
        } else {
            // FAILED, INVALID_SKU, ALREADY_PURCHASED or NOT_SUPPORTED
            runOnGLThread(new ShopFailRunnable(this));
        }
        // Reached by both failure paths: the cancelled receipt and any non-successful status.
        Message msg = GoldenWolfSlots.mBuyFailedHandler.obtainMessage();
        GoldenWolfSlots.mBuyFailedHandler.sendMessage(msg);
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
        DebugLog.logDebug("AmazonIapHelper", "onPurchaseUpdatesResponse: requestId (" + response.getRequestId()
                + ") status (" + response.getRequestStatus() + ")");
        // Any status but SUCCESSFUL posts a single restore failure and skips the receipts.
        if (response.getRequestStatus() != PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
            runOnGLThread(new RestoreFailRunnable(this));
            return;
        }
        // Receipts not yet fulfilled: bought earlier but never granted.
        for (Receipt receipt : response.getReceipts()) {
            // Each receipt posts its own task: two receipts, one cancelled, give one
            // BuyStatusTrueRunnable and one ConsumeFailRunnable. An empty list posts nothing.
            if (iapCallbacks.grantReceipt(receipt)) {
                runOnGLThread(new BuyStatusTrueRunnable(this));
            } else {
                runOnGLThread(new ConsumeFailRunnable(this));
            }
        }
    }

    /**
     * Throws ClassCastException if the activity is not a Cocos2dxActivity.
     */
    private void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) activity).runOnGLThread(runnable);
    }
}
