// Stand-in for the Facebook SDK: the web share dialog; it needs a signed-in user.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return contentType == ShareLinkContent.class && token != null && !token.isExpired();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    /**
     * Asynchronous: the registered callback is answered when the main looper runs.
     */
    public void show(ShareLinkContent content) {
        Log.i("Facebook", "Share: title=" + content.getContentTitle()
                + " description=" + content.getContentDescription()
                + " url=" + content.getContentUrl()
                + " image=" + content.getImageUrl());
        // The SDK shows a dialog and reports the user's choice through the CallbackManager; this
        // stub shows nothing, only logs, and always reports success.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new Sharer.Result()));
    }
}
