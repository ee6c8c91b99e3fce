/*
 * Wraps the Facebook SDK for the game: login, link sharing, app invites, and game requests used
 * for invites and gifts. Results go back to native code as tasks queued on the Cocos2d-x GL view.
 * The constructor initializes the SDK, creates one CallbackManager, and registers the login, share
 * and game request callbacks on it. The activity must forward onActivityResult so those callbacks
 * fire. Most state is static, and the constructor stores itself in instance, so static helpers and
 * task classes work against the most recently built plugin.
 */
package com.torvavik.goldenwolf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookPlugin
{
  /**
   * Latest constructed plugin; LogoutTask, OpenStoreLinkTask and the static methods reach the
   * plugin only through it, so a plugin must be constructed before they run.
   */
  static FacebookPlugin instance;
  enum PendingAction
  {
    NONE,  POST_PHOTO,  FACEBOOK_SHARE;
  }
  
  private static PendingAction pendingAction = PendingAction.NONE;
  
  /**
   * When false, shareLink parks the request as FACEBOOK_SHARE instead of showing the dialog.
   */
  static boolean canShowShare;
  private static CallbackManager callbackManager;
  GameRequestDialog gameRequestDialog;
  private ProfileTracker profileTracker;
  static String fbUserId = null;
  static String userName = null;
  private static Context appContext;
  
  static boolean loggedIn = false;
  
  public static String shareImageUrl;
  
  public static String shareDescription;
  private static ShareDialog shareDialog;
  Activity activity;
  
  /**
   * Reads and clears pendingAction before dispatching, so shareLink can park the share again if
   * the dialog still cannot be shown; POST_PHOTO has no case and does nothing.
   */
  final void runPendingAction() { PendingAction actionToPerform = pendingAction;
    pendingAction = PendingAction.NONE;
    switch (actionToPerform) {
    case FACEBOOK_SHARE: 
      shareLink();
      break;
    case NONE: 
      break;
    }
  }
  
  public FacebookPlugin(Activity a) {
    activity = a;
    instance = this;
    appContext = a.getApplicationContext();
    
    // The SDK is initialized first because the CallbackManager, LoginManager and dialogs created
    // below depend on it.
    FacebookSdk.sdkInitialize(appContext);
    
    callbackManager = CallbackManager.Factory.create();
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    

    profileTracker = new ProfileChangeTracker(this);
    

    shareDialog = new ShareDialog(activity);
    shareDialog.registerCallback(callbackManager, shareCallback);
    
    // Checking status here also queues a LoginEventTask when a valid token and a cached profile
    // already exist, so a returning user is reported to native code at startup.
    loggedIn = checkLoginStatus();
    
    gameRequestDialog = new GameRequestDialog(activity);
    gameRequestDialog.registerCallback(callbackManager, new FacebookInviteManager(this));
  }
  

  /**
   * Being static, this is set when the class loads, so it is ready before the constructor
   * registers it even though it is declared later.
   */
  private static FacebookCallback<Sharer.Result> shareCallback = new ShareFacebookCallback();
  
  /**
   * A session counts as logged in only with a non-null, unexpired token that has a token string.
   * When no profile is cached yet, no LoginEventTask is queued, but true is still returned.
   */
  public boolean checkLoginStatus() { AccessToken accessToken = AccessToken.getCurrentAccessToken();
    loggedIn = (accessToken != null) && (accessToken.getToken() != null) && (!accessToken.isExpired());
    if (loggedIn) {
      Log.i("FacebookPlugin", "isLogin() :" + accessToken);
      Profile.fetchProfileForCurrentAccessToken();
      Profile profile = Profile.getCurrentProfile();
      if (profile != null) {
        String name = profile.getName();
        String userId = accessToken.getUserId();
        String token = accessToken.getToken();
        
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new LoginEventTask(this, userId, token, name));
      }
    }
    
    return loggedIn;
  }
  
  /**
   * Posted to the UI thread because the login and invite dialogs it leads to are shown from there.
   */
  public void loginOrInvite() {
    instance.activity.runOnUiThread(new LoginOrInviteTask(this));
  }
  
  public void share() {
    instance.activity.runOnUiThread(new FacebookShareCheckTask(this));
  }

  /**
   * Not logged in: starts a read-permission login whose result reaches the callback registered in
   * the constructor. Already logged in: shows the app invite instead.
   */
  public void login() { if (!loggedIn) {
      LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "user_friends"));
    }
    else {
      instance.activity.runOnUiThread(new OpenStoreLinkTask(this));
    }
  }
  
  /**
   * Reads the static shareImageUrl and shareDescription, which must be non-null beforehand
   * (jniFbShare sets both). If the dialog is not allowed yet, the request is stored for
   * runPendingAction.
   */
  public void shareLink() {
    ShareLinkContent content = new ShareLinkContent.Builder()
    

      .setContentTitle("Slot Casino")
      .setContentDescription(shareDescription.toString())
      .setContentUrl(Uri.parse("https://fb.me/YOUR_APP_LINK_ID"))
      .setImageUrl(Uri.parse(shareImageUrl.toString()))
      .build();
    if (canShowShare) {
      shareDialog.show(content);
    } else {
      pendingAction = PendingAction.FACEBOOK_SHARE;
    }
  }
  
  /**
   * Re-checks status after the SDK logout, then reports the resulting flag to native code on the
   * GL thread through LogoutStatusTask.
   */
  public void logout() {
    Log.i("FacebookPlugin", "Logout");
    LoginManager.getInstance().logOut();
    
    loggedIn = checkLoginStatus();
    Log.i("FacebookPlugin", "Logout status =  " + loggedIn);
    Cocos2dxGLSurfaceView.getInstance().queueEvent(new LogoutStatusTask(this));
  }
  
  /**
   * Runs logout on the UI thread via LogoutTask, which calls it on the current instance.
   */
  public static void scheduleLogout(int delaySeconds)
  {
    instance.activity.runOnUiThread(new LogoutTask());
  }
  
  /**
   * With allowNoToken true the action runs at once. Otherwise it runs only if the current token
   * already holds publish_actions; if not, a publish-permission login starts and the action stays
   * pending.
   */
  void completePendingAction(PendingAction action, boolean allowNoToken)
  {
    pendingAction = action;
    if ((allowNoToken) || ((AccessToken.getCurrentAccessToken() != null) && (hasPermission("publish_actions")))) {
      runPendingAction();
    } else {
      LoginManager.getInstance().logInWithPublishPermissions(this.activity, Arrays.asList("publish_actions"));
    }
  }
  
  /**
   * String.split always returns at least one element, so an empty strIds still passes the length
   * check as one empty id, while "a,b" yields two ids. The payload carries the device id and
   * actionType INVITE.
   */
  public void inviteFriends(String strIds) {
    String[] friendsIds = strIds.split(",");
    
    if (friendsIds.length > 0) {
      List<String> ids = Arrays.asList(friendsIds);
      String strContent = "Come and join " + appContext.getString(R.string.app_name) + " with lots of fun and massive bonuses NOW!";
      String strData = ((GoldenWolfSlots)instance.activity).jniGetUUID();
      JSONObject jsData = new JSONObject();
      try {
        jsData.put("udid", strData);
        jsData.put("actionType", "INVITE");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      
      instance.activity.runOnUiThread(new GameRequestTask(this, strContent, jsData, ids));
    }
    
    // Registered whatever the id count, on the same dialog the constructor and sendGift also
    // register callbacks on.
    gameRequestDialog.registerCallback(callbackManager, new FacebookInviteCallback(this));
  }
  
  /**
   * Same flow as inviteFriends but with actionType SEND and the gift type as itemType; for example
   * giftType "coin" with strIds "1,2" addresses two recipients.
   */
  public void sendGift(String giftType, String strIds) {
    String[] friendsIds = strIds.split(",");
    
    if (friendsIds.length > 0) {
      List<String> ids = Arrays.asList(friendsIds);
      String strContent = "I sent you a gift in " + appContext.getString(R.string.app_name) + " , please get into game and receive it!";
      String strData = ((GoldenWolfSlots)instance.activity).jniGetUUID();
      JSONObject jsData = new JSONObject();
      try {
        jsData.put("udid", strData);
        jsData.put("actionType", "SEND");
        jsData.put("itemType", giftType);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      
      instance.activity.runOnUiThread(new GameRequestRunnable(this, strContent, jsData, ids));
    }
    
    gameRequestDialog.registerCallback(callbackManager, new FacebookGiftCallback(this));
  }
  
  /**
   * False whenever there is no current token.
   */
  private boolean hasPermission(String permission) {
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    return (accessToken != null) && (accessToken.getPermissions().contains(permission));
  }
  
  /**
   * Login, share and game request results reach the callbacks registered on callbackManager
   * through this call, so the hosting activity must forward its results here.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }
  
  /**
   * Success queues the native success task and tracks an Adjust event tagged with the stored
   * Facebook user id and the device id. Failure queues only the native failure task.
   */
  public static void trackLoginEvent(boolean success) {
    if (success) {
      Cocos2dxGLSurfaceView.getInstance().queueEvent(new FacebookLoginSuccessTask());
      
      AdjustEvent adjustEvent = new AdjustEvent("h9ekh6");
      adjustEvent.addCallbackParameter("fb_id", fbUserId);
      adjustEvent.addCallbackParameter("udid", ((GoldenWolfSlots)instance.activity).jniGetUUID());
      Log.i("FacebookPlugin", "Adjust Event:" + adjustEvent.toString());
      Adjust.trackEvent(adjustEvent);
    } else {
      Cocos2dxGLSurfaceView.getInstance().queueEvent(new FacebookLoginFailTask());
    }
  }
  
  /**
   * Shows the invite with a fixed app link and preview image, and only when
   * AppInviteDialog.canShow() is true; otherwise the call does nothing.
   */
  public void showAppInvite(String emailContent, String strImagUrl)
  {
    if (AppInviteDialog.canShow()) {
      Log.v("FacebookPlugin", "==========strImagUrl   === " + "http://203.0.113.5/res/fbinvite/fb_invite.jpg");
      AppInviteContent content = new AppInviteContent.Builder()
        .setApplinkUrl("https://fb.me/YOUR_APP_LINK_ID")
        .setPreviewImageUrl("http://203.0.113.5/res/fbinvite/fb_invite.jpg")
        .build();
      
      AppInviteDialog.show(instance.activity, content);
    }
  }
}
