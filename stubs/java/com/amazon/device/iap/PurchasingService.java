// Stand-in for the Amazon IAP SDK's PurchasingService, with an in-process store behind it.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the user's receipts. Every request answers the registered listener later, from the main
 * looper. A purchase is paid only after a test's own setPaid(true); otherwise it fails.
 */
public final class PurchasingService {
    public static final boolean IS_SANDBOX_MODE = true;

    private static final UserData USER = new UserData("STANDIN_AMAZON_USER", "US");

    private static PurchasingListener listener;
    private static boolean paid;
    // receipt id -> receipt not yet fulfilled
    private static final Map<String, Receipt> unfulfilled = new LinkedHashMap<>();

    private PurchasingService() {
    }

    public static void setPaid(boolean paid) {
        PurchasingService.paid = paid;
    }

    public static void registerListener(Context context, PurchasingListener listener) {
        PurchasingService.listener = listener;
    }

    public static RequestId getUserData() {
        final RequestId requestId = new RequestId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUserDataResponse(new UserDataResponse(requestId,
                            UserDataResponse.RequestStatus.SUCCESSFUL, USER));
                }
            }
        });
        return requestId;
    }

    /** When paid, the receipt is kept even if no listener is there to hear of it. */
    public static RequestId purchase(String sku) {
        final RequestId requestId = new RequestId();
        final Receipt receipt;
        if (paid) {
            receipt = new Receipt(UUID.randomUUID().toString(), sku, null);
            unfulfilled.put(receipt.getReceiptId(), receipt);
        } else {
            receipt = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    PurchaseResponse.RequestStatus status = receipt != null
                            ? PurchaseResponse.RequestStatus.SUCCESSFUL
                            : PurchaseResponse.RequestStatus.FAILED;
                    listener.onPurchaseResponse(new PurchaseResponse(requestId, status, receipt));
                }
            }
        });
        return requestId;
    }

    /** Answers with the receipts not yet fulfilled, whatever reset says. */
    public static RequestId getPurchaseUpdates(boolean reset) {
        final RequestId requestId = new RequestId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    List<Receipt> receipts = new ArrayList<>(unfulfilled.values());
                    listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(requestId,
                            PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts));
                }
            }
        });
        return requestId;
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        if (result == FulfillmentResult.FULFILLED) {
            unfulfilled.remove(receiptId);
        }
    }
}
