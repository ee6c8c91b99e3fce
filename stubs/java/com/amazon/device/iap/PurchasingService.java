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
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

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
        RequestId requestId = new RequestId();
        answer(l -> l.onUserDataResponse(new UserDataResponse(requestId,
                UserDataResponse.RequestStatus.SUCCESSFUL, USER)));
        return requestId;
    }

    /** When paid, the receipt is kept even if no listener is there to hear of it. */
    public static RequestId purchase(String sku) {
        RequestId requestId = new RequestId();
        Receipt receipt = paid ? new Receipt(UUID.randomUUID().toString(), sku, null) : null;
        if (receipt != null) {
            unfulfilled.put(receipt.getReceiptId(), receipt);
        }
        answer(l -> l.onPurchaseResponse(new PurchaseResponse(requestId, receipt != null
                ? PurchaseResponse.RequestStatus.SUCCESSFUL : PurchaseResponse.RequestStatus.FAILED, receipt)));
        return requestId;
    }

    /** Answers with the receipts not yet fulfilled, whatever reset says. */
    public static RequestId getPurchaseUpdates(boolean reset) {
        RequestId requestId = new RequestId();
        answer(l -> l.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(requestId,
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, new ArrayList<>(unfulfilled.values()))));
        return requestId;
    }

    /** Answers the listener registered when the main looper runs, if there is one. */
    private static void answer(Consumer<PurchasingListener> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                response.accept(listener);
            }
        });
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        if (result == FulfillmentResult.FULFILLED) {
            unfulfilled.remove(receiptId);
        }
    }
}
