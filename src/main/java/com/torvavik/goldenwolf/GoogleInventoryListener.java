/*
 * Runs once the setup-time inventory query finishes and consumes every purchase the account still
 * owns, so each one reaches native code through the consume listener. A failed query returns
 * without consuming or reporting anything.
 */
package com.torvavik.goldenwolf;

import com.torvavik.goldenwolf.util.BillingHelper;
import com.torvavik.goldenwolf.util.BillingResult;
import com.torvavik.goldenwolf.util.Inventory;
import com.torvavik.goldenwolf.util.Purchase;

class GoogleInventoryListener implements BillingHelper.OnQueryInventoryFinishedListener {
    final GoogleIapManager owner;

    GoogleInventoryListener(GoogleIapManager owner) {
        this.owner = owner;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        DebugLog.logDebug("GoogleIapHelper", "Query inventory finished.");

        if (result.isFailure()) {
            return;
        }
        else {
            DebugLog.logDebug("GoogleIapHelper", "Query inventory was successful.");

            for (Purchase purchase : inventory.getAllPurchases()) {
                try {
                    // The helper allows one async operation at a time. When a consume is already
                    // running, this purchase is skipped and stays owned until a later inventory
                    // query.
                    owner.iabHelper.consumeAsync(purchase, owner.consumeListener);
                }
                catch (BillingHelper.AsyncInProgressException e) {
                    // Another async billing operation is still in progress
                }
            }
            // This only logs; no UI state is changed here.
            DebugLog.logDebug("GoogleIapHelper", "Initial inventory query finished; enabling main UI.");
        }
    }
}
