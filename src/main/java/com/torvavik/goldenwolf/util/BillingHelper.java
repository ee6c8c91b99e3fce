/*
 * Wraps the Play Store billing service's AIDL interface. startSetup binds the service and checks
 * in-app support; launchPurchaseFlow, queryInventoryAsync and consumeAsync then use the bound
 * service and report billing unavailable without it. asyncOperation is a single-slot guard:
 * flagStartAsync throws while it is set, and each finishing path calls flagEndAsync before
 * answering. Callers must therefore wait for one listener before starting the next operation. A
 * purchase holds the slot across the Play Store activity and is matched by request code in
 * handleActivityResult. Query and consume make their binder calls on the main thread.
 */
package com.torvavik.goldenwolf.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Talks to the Play Store's in-app billing service (API version 3). One async operation runs at a
 * time; a purchase flow lasts until its activity result reaches handleActivityResult. Query and
 * consume answer their listener from the main looper.
 */
public class BillingHelper {
    /**
     * Passed to every service call.
     */
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Response codes of the billing API: 0 success, 1 user cancelled, 3 billing unavailable, 6
     * error.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ERROR = 6;

    private final Context context;
    private final String packageName;
    /**
     * Posts run on the main thread whichever thread the caller is on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until setup succeeds, and again after an unsupported check, a disconnect or dispose;
     * each operation checks it.
     */
    private IInAppBillingService service;
    private ServiceConnection serviceConn;
    /**
     * Stops a connection that arrives after dispose from setting service or calling the listener.
     */
    private boolean disposed;

    // Name of the async operation in progress, or null.
    private String asyncOperation;

    /**
     * Non-null purchaseListener marks a purchase flow waiting for its activity result.
     */
    private int purchaseRequestCode;
    private OnPurchaseFinishedListener purchaseListener;

    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface OnQueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    /** Thrown when an async operation is asked for while another one is in progress. */
    public static class AsyncInProgressException extends Exception {
        public AsyncInProgressException(String message) {
            super(message);
        }
    }

    /** The key is not used: purchases are not signature-checked here. */
    public BillingHelper(Context context, String base64PublicKey) {
        // The application context is kept so the binding does not depend on an activity.
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
    }

    /** Binds the Play Store's billing service; the listener gets whether in-app billing works. */
    public void startSetup(final OnSetupFinishedListener listener) {
        // ServiceConnection callbacks arrive on the main thread.
        serviceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (disposed) {
                    return;
                }
                service = IInAppBillingService.Stub.asInterface(binder);
                // asInterface returns null for a null binder.
                if (service == null) {
                    listener.onSetupFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                int response;
                try {
                    response = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    // A failed remote call is reported like any unsupported answer, with code 6.
                    response = RESULT_ERROR;
                }
                if (response != RESULT_OK) {
                    // The connection stays bound, but later operations see no service and report
                    // code 3.
                    service = null;
                    listener.onSetupFinished(new BillingResult(response,
                            "In-app billing not supported."));
                    return;
                }
                listener.onSetupFinished(new BillingResult(RESULT_OK, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Setup is not run again, and no listener is told.
                service = null;
            }
        };

        // The explicit package means only the Play Store's billing service can bind.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        // A failed bind answers the listener at once, on the caller's thread.
        if (!context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE)) {
            listener.onSetupFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /** Unbinds the service. Later answers of operations still queued are failures. */
    public void dispose() {
        disposed = true;
        // Null when startSetup was never called or dispose already ran.
        if (serviceConn != null) {
            context.unbindService(serviceConn);
            serviceConn = null;
        }
        service = null;
        // With the listener cleared, handleActivityResult returns false for any later result.
        purchaseListener = null;
    }

    /**
     * Starts the Play Store's purchase screen for the sku. The outcome reaches the listener from
     * handleActivityResult, or at once if the flow cannot start.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener) throws AsyncInProgressException {
        // The slot is taken before the service check, so a second call throws even if the first
        // failed at once.
        flagStartAsync("launchPurchaseFlow");
        // Without a service the slot is freed and the listener answered synchronously with code 3
        // and no purchase.
        if (service == null) {
            flagEndAsync();
            listener.onPurchaseFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable."), null);
            return;
        }
        try {
            // The developer payload is an empty string.
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, packageName, sku,
                    ITEM_TYPE_INAPP, "");
            // Bundle.getInt gives 0 for a missing key, so an answer without RESPONSE_CODE counts
            // as success.
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response != RESULT_OK) {
                flagEndAsync();
                listener.onPurchaseFinished(new BillingResult(response,
                        "Unable to buy item " + sku + "."), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored before the activity starts so handleActivityResult can match the result.
            purchaseRequestCode = requestCode;
            purchaseListener = listener;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode,
                    new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            flagEndAsync();
            purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(RESULT_ERROR,
                    "Failed to start the purchase flow: " + e), null);
        }
    }

    /**
     * Takes the purchase screen's result. Returns false for a request code that is not the
     * running purchase flow's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Unmatched results return false so the caller passes them on; the pending flow is
        // untouched.
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        // The slot is freed before the listener runs, so the listener may start another operation.
        flagEndAsync();

        if (data == null) {
            listener.onPurchaseFinished(new BillingResult(RESULT_ERROR,
                    "No data in the purchase result."), null);
            return true;
        }
        // A missing RESPONSE_CODE extra defaults to success.
        int response = data.getIntExtra("RESPONSE_CODE", RESULT_OK);
        if (resultCode != Activity.RESULT_OK || response != RESULT_OK) {
            // Worked cases: resultCode RESULT_CANCELED with response 0 gives code 1, "User
            // cancelled."; response 6 gives code 6, "Purchase failed.", whatever resultCode is.
            int code = response != RESULT_OK ? response : RESULT_USER_CANCELED;
            listener.onPurchaseFinished(new BillingResult(code, code == RESULT_USER_CANCELED
                    ? "User cancelled." : "Purchase failed."), null);
            return true;
        }
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Both extras must be present; the signature is only stored in the Purchase.
        if (purchaseData == null || signature == null) {
            listener.onPurchaseFinished(new BillingResult(RESULT_ERROR,
                    "No purchase data in the purchase result."), null);
            return true;
        }
        Purchase purchase;
        try {
            purchase = new Purchase(purchaseData, signature);
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(RESULT_ERROR,
                    "Bad purchase data: " + e), null);
            return true;
        }
        listener.onPurchaseFinished(new BillingResult(RESULT_OK, "Success."), purchase);
        return true;
    }

    /** Lists the owned in-app purchases; the listener is answered from the main looper. */
    public void queryInventoryAsync(final OnQueryInventoryFinishedListener listener)
            throws AsyncInProgressException {
        flagStartAsync("queryInventory");
        // The work always runs later on the main thread, so the listener is never called from
        // inside this method.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                // The inventory goes to the listener even on failure and may hold purchases from
                // pages read earlier: a first page with two purchases and a failing second page
                // gives an error result with two purchases.
                BillingResult result = queryPurchases(inventory);
                // Freed before the listener so it can chain a consume.
                flagEndAsync();
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    /** Consumes the purchase; the listener is answered from the main looper. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws AsyncInProgressException {
        flagStartAsync("consume");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BillingResult result;
                // Checked when the task runs, so a dispose between posting and running gives code
                // 3.
                if (service == null) {
                    result = new BillingResult(RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable.");
                } else {
                    try {
                        // The token comes from the purchase JSON's purchaseToken and is empty if
                        // that key was missing.
                        int response = service.consumePurchase(API_VERSION, packageName,
                                purchase.getToken());
                        result = new BillingResult(response, response == RESULT_OK
                                ? "Successful consume of sku " + purchase.getSku() + "."
                                : "Error consuming sku " + purchase.getSku() + ".");
                    } catch (RemoteException e) {
                        result = new BillingResult(RESULT_ERROR, "Remote exception: " + e);
                    }
                }
                flagEndAsync();
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    private BillingResult queryPurchases(Inventory inventory) {
        if (service == null) {
            return new BillingResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable.");
        }
        try {
            String continuationToken = null;
            // The first page is asked for with a null token; each later page passes the token from
            // the one before.
            do {
                Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP,
                        continuationToken);
                int response = owned.getInt("RESPONSE_CODE");
                if (response != RESULT_OK) {
                    return new BillingResult(response, "Error refreshing inventory.");
                }
                ArrayList<String> purchaseData =
                        owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures =
                        owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The two lists are read by the same index, so the signature list needs at least
                // as many entries as the data list.
                for (int i = 0; i < purchaseData.size(); i++) {
                    inventory.addPurchase(new Purchase(purchaseData.get(i), signatures.get(i)));
                }
                // getString returns null when the key is absent, which ends the loop.
                continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (continuationToken != null);
        } catch (RemoteException e) {
            return new BillingResult(RESULT_ERROR, "Remote exception: " + e);
        } catch (JSONException e) {
            return new BillingResult(RESULT_ERROR, "Bad purchase data: " + e);
        }
        return new BillingResult(RESULT_OK, "Inventory refresh successful.");
    }

    private void flagStartAsync(String operation) throws AsyncInProgressException {
        // The message names both the requested operation and the one holding the slot.
        if (asyncOperation != null) {
            throw new AsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation
                    + ") is in progress.");
        }
        asyncOperation = operation;
    }

    private void flagEndAsync() {
        asyncOperation = null;
    }
}
