// Stand-in for the Facebook SDK: the game request dialog; it sends to the given friend ids.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestDialog {
    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    /**
     * Asynchronous: the callback registered when the main looper runs is answered. A request needs
     * a signed-in user and no empty recipient id.
     */
    public void show(GameRequestContent content) {
        Log.i("Facebook", "Game request: title=" + content.getTitle()
                + " message=" + content.getMessage()
                + " data=" + content.getData()
                + " recipients=" + content.getRecipients());
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token == null || token.isExpired()) {
                callback.onError(new FacebookException("Game request needs a signed-in user"));
            } else if (content.getRecipients().contains("")) {
                callback.onError(new FacebookException("Game request has an empty recipient id"));
            } else {
                callback.onSuccess(new Result(content.getRecipients()));
            }
        });
    }

    public static final class Result {
        private final List<String> requestRecipients;

        private Result(List<String> requestRecipients) {
            this.requestRecipients = requestRecipients;
        }

        public List<String> getRequestRecipients() {
            return requestRecipients;
        }
    }
}
