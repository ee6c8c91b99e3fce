/*
 * Receives the three outcomes of the game request dialog and queues exactly one runnable for each
 * on the Cocos2d-x surface view. The work therefore happens on the GL thread rather than the
 * thread that delivered the callback.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game request dialog's first callback. Forwards the outcome to the game on the GL thread
 * through facebookInviteFriendsStatus; unlike FacebookInviteCallback it records no Adjust event.
 */
class FacebookInviteManager implements FacebookCallback<GameRequestDialog.Result> {
    /**
     * Passed to no runnable here; each runnable gets this callback instead.
     */
    final FacebookPlugin owner;

    FacebookInviteManager(FacebookPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(GameRequestDialog.Result result) {
        // The result is only logged; its contents do not reach the game.
        Log.i("FacebookPlugin", "Game Request Result: " + result.toString());

        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new InviteSuccessRunnable(this));
    }

    @Override
    public void onCancel() {
        Log.d("FacebookPlugin", "Canceled");

        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new InviteCancelRunnable(this));
    }

    @Override
    public void onError(FacebookException error) {
        // The error's detail is only logged; the game learns just that the invite failed.
        Log.d("FacebookPlugin", String.format("Error: %s", error.toString()));

        Cocos2dxGLSurfaceView
                .getInstance()
                .queueEvent(new InviteFailRunnable(this));
    }
}
