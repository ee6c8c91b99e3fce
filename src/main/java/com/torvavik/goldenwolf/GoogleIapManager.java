/*
 * Wraps BillingHelper for Google Play in-app purchases. The constructor wires the three listeners,
 * checks Play Services and starts setup. GoogleSetupListener then marks setupDone and queries the
 * inventory, and every owned purchase found there is consumed through GoogleConsumeListener. A new
 * purchase goes from launchPurchaseFlow to GooglePurchaseListener and then to the same consume
 * step. Activity results must be passed to handleActivityResult so that the helper can finish the
 * purchase flow.
 */
package com.torvavik.goldenwolf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.torvavik.goldenwolf.util.BillingHelper;

public class GoogleIapManager {

    /**
     * The listeners cast this to Cocos2dxActivity to run their reports on the GL thread.
     */
    Activity activity;
    private Context context;
    /**
     * This stays null when Play Services are unusable and becomes null again after dispose;
     * listeners check it before acting.
     */
    BillingHelper iabHelper;
    /**
     * Only GoogleSetupListener writes this, and IapFacade.isStoreReady reads it.
     */
    boolean setupDone;
    BillingHelper.OnConsumeFinishedListener consumeListener;
    BillingHelper.OnQueryInventoryFinishedListener inventoryListener;
    private BillingHelper.OnPurchaseFinishedListener purchaseListener;

    public GoogleIapManager(Context context, Activity activity){
        setupDone = false;

        consumeListener = new GoogleConsumeListener(this);
        inventoryListener = new GoogleInventoryListener(this);
        purchaseListener = new GooglePurchaseListener(this);

        this.context = context;
        this.activity = activity;

        // Check whether Google Play Services are usable.
        int availability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // The codes 1, 9 and 3 are ConnectionResult's SERVICE_MISSING, SERVICE_INVALID and
        // SERVICE_DISABLED. Any other status, including an update being required, still goes on to
        // create the helper.
        if (availability == 1 || // service missing
                availability == 9 || // service invalid
                availability == 3 // service disabled
                ) {
            // No usable Google Play Services; iabHelper stays null.
            return;
        }

        iabHelper = new BillingHelper(context, JniBridgeCtrl.getBase64EncodedPublicKey());
        this.startSetup();
    }

    /**
     * Requires iabHelper to be non-null; the constructor calls this only after creating it.
     */
    public void startSetup(){
        iabHelper.startSetup(new GoogleSetupListener(this));
    }

    public void dispose(){
        if (iabHelper != null)
        {
            iabHelper.dispose();
            iabHelper = null;
        }
    }

    public boolean getSetupDone(){
        return setupDone;
    }

    /**
     * Returns false when there is no helper, which tells the caller that the result was not
     * handled here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data){

        if (iabHelper == null){
            return false;
        }

        return iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void launchPurchaseFlow(String strProductId){
        try{
            // The request code 10001 is what the helper matches against in handleActivityResult.
            // If another async operation is running, the exception is only logged and no BuyStatus
            // is sent from here.
            iabHelper.launchPurchaseFlow(activity, strProductId, 10001, purchaseListener);
        }
        catch (BillingHelper.AsyncInProgressException e) {
            DebugLog.logDebug("GoogleIapHelper", "Error launching purchase flow. Another async operation in progress.");
        }
    }
}
