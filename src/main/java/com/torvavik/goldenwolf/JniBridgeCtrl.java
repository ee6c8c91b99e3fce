/*
 * Bridge between Java and the native game code. The native declarations report Facebook, purchase,
 * push token and reward results, and fetch ad ids and the store key. The static methods forward
 * requests to the Facebook plugin or the purchase facade. mFBPlugin must be assigned before any
 * Facebook method is called.
 */
package com.torvavik.goldenwolf;

import android.os.Message;
import android.util.Log;

public class JniBridgeCtrl
{
  public static native void setUserData(String name, String userId, String token);
  
  public static native void facebookSendGiftStatus(boolean success);
  
  public static native void facebookInviteFriendsStatus(boolean success);
  
  public static native void facebookInviteStatus(boolean success);
  
  public static native void onFBCommunity(String link);
  
  public static native void facebookLoginStatus(boolean loggedIn);
  
  public static native void facebookLogOutStatus(boolean loggedIn);
  
  public static native void BuyStatus(boolean success);
  
  public static native void sendIapString(String originalJson, String signature, String sku);
  
  public static native void firebaseSendToken(String token);
  
  public static native int getTime2CoinFull();
  
  public static native void displayRewardVideoComplete(boolean success);
  
  public static native String getAdmobAppId();
  
  public static native String getAdmobInterId();
  
  public static native String getAdmobRewardId();
  
  public static native String getBase64EncodedPublicKey();
  
  private static String TAG = "JniBridgeCtrl";
  /**
   * Dereferenced by every Facebook method below, so it must be set before the first of them runs.
   */
  protected static FacebookPlugin mFBPlugin;
  
  /**
   * Returns the plugin's fresh status check, which may also queue a login event to native code.
   */
  static boolean jniGetFacebookStatus() {
    return mFBPlugin.checkLoginStatus();
  }
  
  static void jniFbLoginOrInvite() {
    Log.v(TAG, "============" + FacebookPlugin.shareImageUrl);
    mFBPlugin.loginOrInvite();
  }
  
  /**
   * Stores image and text in the plugin's static fields before calling share, because shareLink
   * builds the link content from them.
   */
  static void jniFbShare(String strImag, String strContent) {
    FacebookPlugin.shareImageUrl = strImag;
    FacebookPlugin.shareDescription = strContent;
    
    mFBPlugin.share();
  }
  
  static void fbInviteFriends(final String strIds)
  {
    Log.v("####fbSendGift called", strIds);
    mFBPlugin.inviteFriends(strIds);
  }
  
  static void fbSendGift(final String strType, final String strIds)
  {
    Log.v("####fbSendGift called", strIds);
    Log.v("####fbSendGift called", strType);
    mFBPlugin.sendGift(strType, strIds);
  }
  
  /**
   * When the store is not ready, the failure is reported twice: BuyStatus(false) tells native
   * code, and a message to mBuyFailedHandler lets the activity react on that handler's thread.
   */
  static void jniBuyItem(String productId) {
    DebugLog.logDebug(TAG, "===========buyItem is called from java with productId: " + productId);
    if (IapFacade.isStoreReady()) {
      IapFacade.purchase(productId);
    }
    else {
      BuyStatus(false);
      
      Message message = GoldenWolfSlots.mBuyFailedHandler.obtainMessage();
      GoldenWolfSlots.mBuyFailedHandler.sendMessage(message);
    }
  }
  
  /**
   * The logout itself runs later, on the UI thread.
   */
  static void jniFbLogOut() {
    FacebookPlugin.scheduleLogout(0);
  }
}
