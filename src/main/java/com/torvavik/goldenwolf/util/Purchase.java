/*
 * Parses the purchase JSON once, at construction, keeping the raw text and signature next to the
 * product id and purchase token taken from it.
 */
package com.torvavik.goldenwolf.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as the Play Store reports it: its JSON and the signature over it.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final String sku;
    private final String token;

    /**
     * Malformed JSON throws JSONException, so no Purchase exists for unreadable data.
     */
    Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject o = new JSONObject(originalJson);
        // optString gives an empty string for a missing key, so sku and token are never null.
        sku = o.optString("productId");
        token = o.optString("purchaseToken");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Package-private; consumeAsync passes it to the billing service.
     */
    String getToken() {
        return token;
    }

    public String getPurchaseInfo() {
        return originalJson;
    }

    @Override
    public String toString() {
        return "Purchase(sku: " + sku + "): " + originalJson;
    }
}
