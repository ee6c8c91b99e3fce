/*
 * Handles the outcome of a Facebook game request dialog used for invites, with the same structure
 * as the gift callback. Each outcome queues a FacebookInvite task onto the Cocos2dx GL thread.
 * Success also tracks an Adjust event with the invite count, the stored Facebook id and the device
 * id.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class FacebookInviteCallback implements FacebookCallback<GameRequestDialog.Result> {
    final FacebookPlugin owner;

    FacebookInviteCallback(FacebookPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(GameRequestDialog.Result result) {
        Log.i("FacebookPlugin", "Game Request Result: " + result.toString());

        // The GL-thread task is queued before the Adjust event is built, so a failure while
        // tracking does not stop it.
        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new FacebookInviteSuccessTask(this));

        // Adjust
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_INVITE_EVENT_TOKEN");
        // Recipients are counted from the dialog result; two recipients give invite_num "2".
        adjustEvent.addCallbackParameter("invite_num", "" + result.getRequestRecipients().size());
        adjustEvent.addCallbackParameter("fb_id", FacebookPlugin.fbUserId);
        // The cast assumes the plugin's activity is a GoldenWolfSlots.
        adjustEvent.addCallbackParameter("udid", ((GoldenWolfSlots)FacebookPlugin.instance.activity).jniGetUUID());
        Log.i("FacebookPlugin", "Adjust Event:" + adjustEvent.toString());
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void onCancel() {
        Log.d("FacebookPlugin", "Canceled");

        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new FacebookInviteCancelTask(this));
    }

    @Override
    public void onError(FacebookException error) {
        Log.d("FacebookPlugin", String.format("Error: %s", error.toString()));

        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new FacebookInviteFailTask(this));
    }
}
