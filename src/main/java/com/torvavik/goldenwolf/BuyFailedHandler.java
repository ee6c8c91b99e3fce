/*
 * Handler that, for any message whatever its content, shows the purchase-failed dialog through
 * GoldenWolfSlots.buyFailedDialog on the handler's thread.
 */
package com.torvavik.goldenwolf;

import android.os.Handler;
import android.os.Message;

final class BuyFailedHandler extends Handler {

    BuyFailedHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        GoldenWolfSlots.buyFailedDialog();
    }
}
