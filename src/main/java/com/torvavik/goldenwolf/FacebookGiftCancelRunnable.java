/*
 * Runs on the GL thread after the gift dialog is cancelled and reports false through
 * facebookSendGiftStatus.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

class FacebookGiftCancelRunnable implements Runnable {
    final FacebookGiftCallback owner;

    FacebookGiftCancelRunnable(FacebookGiftCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.d("FacebookPlugin", "facebookSendGiftStatus Canceled");
        JniBridgeCtrl.facebookSendGiftStatus(false);
    }
}
