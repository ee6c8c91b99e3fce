/*
 * Builds a Facebook game request titled as a gift, from a message, a JSON payload and a recipient
 * list, and shows it with the owner's gameRequestDialog. data must be non-null, because it is
 * serialised with toString.
 */
package com.torvavik.goldenwolf;

import com.facebook.share.model.GameRequestContent;

import java.util.List;

import org.json.JSONObject;

class GameRequestRunnable implements Runnable {
    final FacebookPlugin owner;
    final String message;
    final JSONObject data;
    final List recipients;

    GameRequestRunnable(FacebookPlugin owner, String message, JSONObject data, List recipients) {
        this.owner = owner;
        this.message = message;
        this.data = data;
        this.recipients = recipients;
    }

    @Override
    public void run() {
        GameRequestContent content = new GameRequestContent.Builder()
                .setTitle("A Friend’s Gift")
                .setMessage(message)
                .setData(data.toString())
                .setRecipients(recipients)
                .build();

        owner.gameRequestDialog.show(content);
    }
}
