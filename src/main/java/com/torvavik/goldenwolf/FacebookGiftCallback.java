/*
 * Handles the outcome of a Facebook game request dialog sent as a gift. Each of the three outcomes
 * queues a runnable onto the Cocos2dx GL thread, and that runnable reports true or false to native
 * code through facebookSendGiftStatus. Success also sends an Adjust event carrying the recipient
 * count, the stored Facebook user id and the device id taken from the activity.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class FacebookGiftCallback implements FacebookCallback<GameRequestDialog.Result> {
    final FacebookPlugin owner;

    FacebookGiftCallback(FacebookPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(GameRequestDialog.Result result) {
        Log.i("FacebookPlugin", "Game Request Result: " + result.toString());

        Log.d("###", "facebookSendGiftStatus success");

        // queueEvent moves the native report off the SDK callback thread onto the GL thread, where
        // the game engine runs.
        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new FacebookGiftSuccessRunnable(this));

        // Adjust
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_GIFT_EVENT_TOKEN");
        // The recipient count is sent as a string, so three recipients give "3".
        adjustEvent.addCallbackParameter("gift_num", "" + result.getRequestRecipients().size());
        adjustEvent.addCallbackParameter("fb_id", FacebookPlugin.fbUserId);
        // The cast requires FacebookPlugin.instance.activity to be a GoldenWolfSlots, or a
        // ClassCastException is thrown after the success report has already been queued.
        adjustEvent.addCallbackParameter("udid", ((GoldenWolfSlots)FacebookPlugin.instance.activity).jniGetUUID());
        Log.i("FacebookPlugin", "Adjust Event:" + adjustEvent.toString());
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void onCancel() {
        Log.d("###", "Canceled");

        Log.d("FacebookPlugin", "facebookSendGiftStatus Canceled");

        // Cancel and error both lead to a false report, so native code cannot tell them apart.
        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new FacebookGiftCancelRunnable(this));
    }

    @Override
    public void onError(FacebookException error) {
        Log.d("FacebookPlugin", String.format("Error: %s", error.toString()));

        Log.d("###", "facebookSendGiftStatus onError");

        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new FacebookGiftErrorRunnable(this));
    }
}
