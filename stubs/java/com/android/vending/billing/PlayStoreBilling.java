// Stand-in for the Play Store's in-app billing service and its purchase screen, served in-process.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the purchases owned by the user. A purchase is paid only after a test's own
 * setPaid(true); otherwise the purchase screen answers "user cancelled".
 */
public class PlayStoreBilling extends IInAppBillingService.Stub {
    private static final String EXTRA_SKU = "sku";
    private static final String EXTRA_PACKAGE = "packageName";

    private final Context context;
    // sku -> {purchase JSON, signature, purchase token}
    private final Map<String, String[]> owned = new LinkedHashMap<>();
    private boolean paid;

    public PlayStoreBilling(Context context) {
        this.context = context;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle bundle = new Bundle();
        if (owned.containsKey(sku)) {
            bundle.putInt("RESPONSE_CODE", 7); // ITEM_ALREADY_OWNED
            return bundle;
        }
        Intent intent = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra(EXTRA_SKU, sku)
                .putExtra(EXTRA_PACKAGE, packageName);
        // UPDATE_CURRENT so that a buy intent for another sku does not get the extras of the last.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", pendingIntent);
        return bundle;
    }

    /** What the purchase screen returns for the buy intent: a purchase when paid, else cancelled. */
    public Intent answer(Intent buyIntent) {
        Intent data = new Intent();
        if (!paid) {
            return data.putExtra("RESPONSE_CODE", 1); // USER_CANCELED
        }
        String sku = buyIntent.getStringExtra(EXTRA_SKU);
        String token = UUID.randomUUID().toString();
        String json;
        try {
            json = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + UUID.randomUUID())
                    .put("packageName", buyIntent.getStringExtra(EXTRA_PACKAGE))
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String signature = sign(json);
        owned.put(sku, new String[] {json, signature, token});
        return data.putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", json)
                .putExtra("INAPP_DATA_SIGNATURE", signature);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type,
            String continuationToken) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            data.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        Iterator<String[]> it = owned.values().iterator();
        while (it.hasNext()) {
            String[] purchase = it.next();
            if (purchase[2].equals(purchaseToken)) {
                it.remove();
                return 0;
            }
        }
        return 8; // ITEM_NOT_OWNED
    }

    /**
     * The stand-in has no Play signing key, so the "signature" is a Base64 SHA-256 digest of the
     * purchase JSON, not an RSA signature.
     */
    private static String sign(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(json.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
