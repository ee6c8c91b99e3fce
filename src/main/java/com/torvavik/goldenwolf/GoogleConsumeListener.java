/*
 * Receives the result of consuming a Google Play purchase. On success, it passes the purchase
 * JSON, signature and SKU to IapSuccessTask on the GL thread. On failure, it runs IapFailTask on
 * the GL thread and also sends an empty message to GoldenWolfSlots.mBuyFailedHandler. A purchase
 * is reported to the game only after this consumption completes.
 */
package com.torvavik.goldenwolf;

import android.os.Message;

import com.torvavik.goldenwolf.util.BillingHelper;
import com.torvavik.goldenwolf.util.BillingResult;
import com.torvavik.goldenwolf.util.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

class GoogleConsumeListener implements BillingHelper.OnConsumeFinishedListener {
    final GoogleIapManager owner;

    GoogleConsumeListener(GoogleIapManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        DebugLog.logDebug("GoogleIapHelper", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        // iabHelper is null after dispose, so a consumption that finishes late is dropped without
        // any report.
        if (owner.iabHelper == null) {
            return;
        }
        if (result.isSuccess()) {
            String originalJson = purchase.getOriginalJson();
            String signature = purchase.getSignature();
            String sku=purchase.getSku();

            DebugLog.logDebug("GoogleIapHelper","mOriginalJson  "+purchase.getOriginalJson()+", mSignature "+purchase.getSignature());
            DebugLog.logDebug("GoogleIapHelper", "Consumption successful. Provisioning.");
            DebugLog.logDebug("GoogleIapHelper", "===============jni!!!!!!!!!!!!==========Consumption successful1");

            // Run on GL thread.
            ((Cocos2dxActivity)(owner.activity)).runOnGLThread(new IapSuccessTask(this, originalJson,signature,sku));

            DebugLog.logDebug("GoogleIapHelper", "===============jni!!!!!!!!!!!!==========Consumption successful1");
        } else {

            // Run on GL thread.
            ((Cocos2dxActivity)(owner.activity)).runOnGLThread(new IapFailTask(this));


            // The message carries no what or arg values, so the handler learns only that a
            // purchase failed.
            Message msg = GoldenWolfSlots.mBuyFailedHandler.obtainMessage();
            GoldenWolfSlots.mBuyFailedHandler.sendMessage(msg);

            DebugLog.logDebug("GoogleIapHelper", "Error while consuming: " + result);
        }
        DebugLog.logDebug("GoogleIapHelper", "End consumption flow.");
    }
}
