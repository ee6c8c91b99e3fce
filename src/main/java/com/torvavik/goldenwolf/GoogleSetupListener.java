/*
 * Records the billing setup outcome in setupDone, which the store-readiness check reads. On
 * success, it immediately queries the inventory so that any owned purchases get consumed.
 */
package com.torvavik.goldenwolf;

import com.torvavik.goldenwolf.util.BillingHelper;
import com.torvavik.goldenwolf.util.BillingResult;

class GoogleSetupListener implements BillingHelper.OnSetupFinishedListener {
    final GoogleIapManager owner;

    GoogleSetupListener(GoogleIapManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result.isSuccess()) {
            owner.setupDone = true;
            try {
                owner.iabHelper.queryInventoryAsync(owner.inventoryListener);
            } catch (BillingHelper.AsyncInProgressException e) {
                // setupDone is already true here, so the store counts as ready even if this query
                // did not start.
                DebugLog.logDebug("GoogleIapHelper", "Error querying inventory. Another async operation in progress.");
            }
            return;
        }
        // After a failed setup, isStoreReady reports the Google store as not ready.
        owner.setupDone =  false;
    }
}
