/*
 * Runs on the GL thread after the gift dialog reports an error and passes false to
 * facebookSendGiftStatus.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

class FacebookGiftErrorRunnable implements Runnable {
    final FacebookGiftCallback owner;

    FacebookGiftErrorRunnable(FacebookGiftCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.d("###", "facebookSendGiftStatus onError");
        JniBridgeCtrl.facebookSendGiftStatus(false);
    }
}
