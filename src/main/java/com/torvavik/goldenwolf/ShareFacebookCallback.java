/*
 * Logs the outcome of a Facebook share under the tag ShareFacebook. Unlike the gift and invite
 * callbacks, it reports nothing to native code and sends no tracking event.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

final class ShareFacebookCallback implements FacebookCallback<Sharer.Result> {
    @Override
    public void onSuccess(Sharer.Result result) {
        Log.d("ShareFacebook", "Success!");
    }

    @Override
    public void onCancel() {
        Log.d("ShareFacebook", "Canceled");
    }

    @Override
    public void onError(FacebookException error) {
        Log.d("ShareFacebook", String.format("Error: %s", error.toString()));
    }
}
