// Stand-in for the Amazon IAP SDK's RequestId.
package com.amazon.device.iap.model;

import java.util.UUID;

public final class RequestId {
    private final String id = UUID.randomUUID().toString();

    public RequestId() {
    }

    @Override
    public String toString() {
        return id;
    }
}
