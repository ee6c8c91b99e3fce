/*
 * Runs on the GL thread after a gift request succeeds and passes true to facebookSendGiftStatus.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

class FacebookGiftSuccessRunnable implements Runnable {
    final FacebookGiftCallback owner;

    FacebookGiftSuccessRunnable(FacebookGiftCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.d("###", "facebookSendGiftStatus success");
        JniBridgeCtrl.facebookSendGiftStatus(true);
    }
}
