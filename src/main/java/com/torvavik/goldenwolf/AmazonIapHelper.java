/*
 * Wraps the Amazon in-app purchase service. The constructor registers an AmazonPurchasingListener
 * built from an AmazonIapCallbacks bound to the activity. purchase and requestUserDataAndUpdates
 * then send asynchronous requests whose responses arrive in that listener, so the constructor has
 * to run before either of them.
 */
package com.torvavik.goldenwolf;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.iap.PurchasingService;

public class AmazonIapHelper {
    private Context context;
    private Activity activity;

    private AmazonIapCallbacks iapCallbacks;

    public AmazonIapHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        iapCallbacks = new AmazonIapCallbacks(this.activity);

        // Register purchasing listener
        PurchasingService.registerListener(this.context,
                new AmazonPurchasingListener(iapCallbacks, this.activity));
        DebugLog.logInfo("AmazonIapHelper",
                "onCreate: sandbox mode is:" + PurchasingService.IS_SANDBOX_MODE);

    }

    public void release() {

    }

    public void purchase(String sku) {
        // The request id is only logged; the outcome comes back through the registered listener.
        String requestId = PurchasingService.purchase(sku).toString();
        DebugLog.logDebug("AmazonIapHelper", "onBuyOrangeClick: requestId (" + requestId + ")");
    }

    public void requestUserDataAndUpdates() {
        PurchasingService.getUserData();
        // false asks only for purchase changes since the previous call rather than the full
        // history.
        PurchasingService.getPurchaseUpdates(false);
    }
}
