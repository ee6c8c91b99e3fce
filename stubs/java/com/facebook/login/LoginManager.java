// Stand-in for the Facebook SDK: signs in one stand-in account and answers the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {
    // The stand-in account, made once per process: a 15-digit id.
    private static final String USER_ID = String.valueOf(100000000000000L + Math.floorMod(new SecureRandom().nextLong(), 900000000000000L));
    private static final String USER_NAME = "Stand-in User";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(new HashSet<>(permissions));
    }

    /**
     * Publish permissions are added to those the current token already has.
     */
    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        Set<String> granted = new HashSet<>(permissions);
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current != null) {
            granted.addAll(current.getPermissions());
        }
        logIn(granted);
    }

    public void logOut() {
        Log.i("Facebook", "Logout: " + USER_NAME);
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /**
     * Asynchronous: the token is set and the callback answered when the main looper runs.
     */
    private void logIn(Set<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token = new AccessToken(UUID.randomUUID().toString().replace("-", ""), USER_ID, USER_NAME, permissions);
            AccessToken.setCurrentAccessToken(token);
            Log.i("Facebook", "Login: " + USER_NAME + " (" + USER_ID + ") permissions " + permissions);
            callback.onSuccess(new LoginResult(token));
        });
    }
}
