/*
 * Receives the Facebook login result and keeps the shared login state in FacebookPlugin's static
 * fields. On success, the Facebook SDK fetches the profile asynchronously, so the current profile
 * read right afterwards may still be null. In that case no user data is sent from here, and
 * ProfileChangeTracker sends it once the profile arrives. Cancel and error clear loggedIn and
 * report it through trackLoginEvent.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final FacebookPlugin owner;

    FacebookLoginCallback(FacebookPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        Log.v("TAG", "===========onSuccess");

        // The fetch only starts here, and getCurrentProfile returns whatever profile is already
        // cached.
        Profile.fetchProfileForCurrentAccessToken();
        Profile userProfile = Profile.getCurrentProfile();

        Log.v("TAG", "==================setUserData3333");

        if (null != userProfile) {
            Log.v("TAG", "==================setUserData888");
            String name = userProfile.getName();

            Log.v("TAG", "==================setUserData999");

            Log.v("TAG", "==================setUserData4444");

            String userid = loginResult.getAccessToken().getUserId();
            Log.v("TAG", "==================setUserData5555");

            String token = loginResult.getAccessToken().getToken();

            Log.v("TAG", "==================setUserData6666");

            // The name, id and token are captured now, so later changes to the static fields do
            // not affect this queued call.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new ProfileUserDataRunnable(this, name, userid, token));
            Log.v("TAG", "==================onSuccess end");
        }

        // userName is given the access token, not a name, and ProfileTokenRunnable later passes it
        // to setUserData as the token argument.
        FacebookPlugin.fbUserId = loginResult.getAccessToken().getUserId();
        FacebookPlugin.userName = loginResult.getAccessToken().getToken();

        // loggedIn still holds its previous value while runPendingAction runs, because it is set
        // to true only afterwards.
        owner.runPendingAction();

        FacebookPlugin.loggedIn = true;
    }

    @Override
    public void onCancel() {
        FacebookPlugin.loggedIn = false;
        FacebookPlugin.trackLoginEvent(FacebookPlugin.loggedIn);
    }

    @Override
    public void onError(FacebookException error) {
        Log.v("Facebook", "OnError" + error.getMessage());
        error.printStackTrace();

        FacebookPlugin.loggedIn = false;
        FacebookPlugin.trackLoginEvent(FacebookPlugin.loggedIn);
    }
}
