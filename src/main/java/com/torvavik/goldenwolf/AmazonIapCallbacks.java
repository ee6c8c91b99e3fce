package com.torvavik.goldenwolf;

import android.app.Activity;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;

/**
 * Holds the Amazon user and grants receipts for AmazonPurchasingListener.
 */
class AmazonIapCallbacks {
    final Activity activity;
    private UserData userData;

    AmazonIapCallbacks(Activity activity) {
        this.activity = activity;
    }

    void setUserData(UserData userData) {
        this.userData = userData;
        DebugLog.logDebug("AmazonIapCallbacks", "User: " + userData.getUserId()
                + ", marketplace: " + userData.getMarketplace());
    }

    /**
     * A cancelled receipt is not granted. A granted one is fulfilled with the store, so it is not
     * reported again by later purchase updates.
     */
    boolean grantReceipt(Receipt receipt) {
        if (receipt.isCanceled()) {
            DebugLog.logDebug("AmazonIapCallbacks", "Receipt " + receipt.getReceiptId() + " is cancelled.");
            return false;
        }
        DebugLog.logDebug("AmazonIapCallbacks", "Granting " + receipt.getSku() + " to user "
                + (userData == null ? null : userData.getUserId()));
        PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
        return true;
    }
}
