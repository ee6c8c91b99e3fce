// Stand-in for the Amazon IAP SDK's Receipt.
package com.amazon.device.iap.model;

import java.util.Date;

public final class Receipt {
    private final String receiptId;
    private final String sku;
    private final Date cancelDate;

    /** cancelDate is null for a receipt that is not cancelled. */
    public Receipt(String receiptId, String sku, Date cancelDate) {
        this.receiptId = receiptId;
        this.sku = sku;
        this.cancelDate = cancelDate;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getSku() {
        return sku;
    }

    public boolean isCanceled() {
        return cancelDate != null;
    }
}
