/*
 * Builds a Facebook game request titled "Game Invitation" from a message, JSON data and a
 * recipient list, then shows it through the owner's gameRequestDialog.
 */
package com.torvavik.goldenwolf;

import com.facebook.share.model.GameRequestContent;

import java.util.List;

import org.json.JSONObject;

class GameRequestTask implements Runnable {
    final FacebookPlugin owner;
    final String message;
    final JSONObject data;
    final List recipients;

    GameRequestTask(FacebookPlugin owner, String message, JSONObject data, List recipients) {
        this.owner = owner;
        this.message = message;
        this.data = data;
        this.recipients = recipients;
    }

    @Override
    public void run() {
        // data must not be null, since toString is called on it to form the request's string
        // payload; recipients is passed to the builder as a raw List.
        GameRequestContent content = new GameRequestContent.Builder()
                .setTitle("Game Invitation")
                .setMessage(this.message)
                .setData(this.data.toString())
                .setRecipients(this.recipients)
                .build();

        owner.gameRequestDialog.show(content);
    }
}
