/*
 * Starts the game's Cocos2d-x view and, in onCreate, sets up Facebook, billing (Amazon or Google,
 * chosen by the installer), AdMob, Chartboost, AppLovin, AdColony, Unity Ads and notifications.
 * The game's static jni* calls mostly store a value and post an empty message to a handler made in
 * onCreate, or pick an ad network and show it. Static fields are the shared state: handlers, load
 * flags, the requested ad type, and m_bIsRewardVideo and m_bAdsShowOver, which listeners read and
 * write. onCreate must run before any jni* call, as the handlers and ad objects stay null until
 * then.
 */
package com.torvavik.goldenwolf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The launcher activity: sets up Facebook, the store, the ad networks and notifications, and
 * holds the state that the listeners, handlers and tasks share.
 */
public class GoldenWolfSlots extends Cocos2dxActivity implements RewardedVideoAdListener, IUnityAdsListener
{
  public static boolean DEBUG_MODE = true;
  static Context mContext;
  /**
   * Reset in onCreate and onResume; buyFailedDialog uses it as the dialog's parent and
   * jniShowRewardVideo casts it to this class.
   */
  static Activity currentActivity;
  static String gpsAdid;

  static Handler mBuyFailedHandler;
  static Handler mShowAdsInterHandler;
  static Handler mAdmobInterLoadHandler;
  static Handler mAdmobRewardLoadHandler;
  static Handler mRateAppHandler;

  /**
   * Written by jniShowInterstitialAds before its message is sent, so the handler reads the
   * requested type.
   */
  static int iCurrAdsType;
  /**
   * Set to true by jniShowRewardVideo; the Unity finish and AppLovin hidden callbacks set
   * m_bAdsShowOver only while it is false.
   */
  static boolean m_bIsRewardVideo;
  static boolean m_bAdsShowOver;

  static InterstitialAd interstitial;
  static boolean m_bAdmobIsLoad;
  static RewardedVideoAd m_admobRewardVideo;
  static boolean m_bAdmobRewardLoad;
  static String m_strChartboostLocation = "Default";
  static AppLovinInterstitialAdDialog interstitialAdDialog;
  static AdColonyInterstitial adColonyAds;
  static boolean m_bAdColonyLoad;
  static AdColonyInterstitial adColonyRewardAds;
  static boolean m_bAdColonyRewardLoad;
  static String interstitialPlacementId = "video";

  Cocos2dxGLSurfaceView mGLSurfaceView;
  AppLovinIncentivizedInterstitial myIncent;
  String AdColony_Zone_id = "YOUR_ADCOLONY_ZONE_ID";
  String AdColony_Reward_Zone_id = "YOUR_ADCOLONY_REWARD_ZONE_ID";
  AdColonyInterstitialListener adsListener;
  AdColonyInterstitialListener adColonyRewardListener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    currentActivity = this;

    JniBridgeCtrl.mFBPlugin = new FacebookPlugin(this);
    // May be null, for example when the app was not installed through a store.
    String installer = getPackageManager().getInstallerPackageName(getPackageName());
    // Only the Amazon installer gives "amazon"; any other value, including null, gives "google"
    // without error since equals is called on the literal.
    IapFacade.init(this, this, "com.amazon.venezia".equals(installer) ? "amazon" : "google");

    // Made before the ad setup, as every jni* helper posts to one of these handlers.
    mBuyFailedHandler = new BuyFailedHandler();
    mShowAdsInterHandler = new InterstitialAdHandler();
    mAdmobInterLoadHandler = new AdmobInterLoadHandler();
    mAdmobRewardLoadHandler = new AdmobRewardLoadHandler();
    mRateAppHandler = new RateAppHandler();

    MobileAds.initialize(this, JniBridgeCtrl.getAdmobAppId());
    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(JniBridgeCtrl.getAdmobInterId());
    interstitial.setAdListener(new AdmobInterstitialListener(this));
    loadInterAdmobAd();
    m_admobRewardVideo = MobileAds.getRewardedVideoAdInstance(this);
    m_admobRewardVideo.setRewardedVideoAdListener(this);
    loadAdmobRewardVideo();

    Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
    Chartboost.setDelegate(new ChartboostListener(this));
    // The same "Default" location is used for caching and for showing.
    Chartboost.cacheInterstitial(m_strChartboostLocation);
    Chartboost.cacheRewardedVideo(m_strChartboostLocation);

    AppLovinSdk.initializeSdk(this);
    interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
    interstitialAdDialog.setAdDisplayListener(new AppLovinInterstitialDisplayListener(this));
    interstitialAdDialog.setAdClickListener(new AppLovinInterstitialClickListener(this));
    myIncent = AppLovinIncentivizedInterstitial.create(this);
    myIncent.preload(new AppLovinLoadListener(this));

    AdColony.configure(this, "YOUR_ADCOLONY_APP_ID", AdColony_Zone_id, AdColony_Reward_Zone_id);
    AdColony.setRewardListener(new AdColonyRewardCallback(this), AdColony_Reward_Zone_id);
    adsListener = new AdColonyInterstitialAdListener(this);
    adColonyRewardListener = new AdColonyRewardAdListener(this);
    AdColony.requestInterstitial(AdColony_Zone_id, adsListener);
    // Both zones are requested at start, so either can be ready before the game asks.
    AdColony.requestInterstitial(AdColony_Reward_Zone_id, adColonyRewardListener);

    UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", this);

    LocalNotification.cancelAllNotifications(this);
    // The advertising id is fetched off the main thread.
    new Thread(new AdvertisingIdFetcher(this)).start();

    Uri link = getIntent().getData();
    // Only a launch intent carrying data forwards its link, as a string, to the game on the GL
    // thread.
    if (link != null) {
      runOnGLThread(new FacebookCommunityTask(this, link.toString()));
    }
  }

  @Override
  public Cocos2dxGLSurfaceView onCreateView() {
    mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
    return mGLSurfaceView;
  }

  @Override
  protected void onResume() {
    super.onResume();
    currentActivity = this;
    IapFacade.onResume();
  }

  @Override
  protected void onDestroy() {
    // Billing is released before the activity itself is torn down.
    IapFacade.dispose();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // IapFacade sees each result first; only results it does not claim go to the superclass. The
    // Facebook plugin gets every result either way.
    if (!IapFacade.handleActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
    JniBridgeCtrl.mFBPlugin.onActivityResult(requestCode, resultCode, data);
  }

  static void buyFailedDialog() {
    // Shows the dialog at once, so it needs currentActivity set and a thread with a Looper, such
    // as the main thread.
    new AlertDialog.Builder(currentActivity)
      .setMessage(R.string.buy_failed)
      .setPositiveButton(R.string.ok, new EmptyDialogClickListener())
      .show();
  }

  static void loadInterAdmobAd() {
    interstitial.loadAd(new AdRequest.Builder().build());
  }

  static void showAdmobInterAds() {
    // An interstitial that is not loaded yet is silently skipped.
    if (interstitial.isLoaded()) {
      interstitial.show();
    }
  }

  static void loadAdmobRewardVideo() {
    m_admobRewardVideo.loadAd(JniBridgeCtrl.getAdmobRewardId(), new AdRequest.Builder().build());
  }

  static void AllAdjustAdsEvent(String token) {
    Adjust.trackEvent(new AdjustEvent(token));
  }

  static void AllAdjustAdsClickEvent(String token) {
    // Click events go through the same Adjust tracking as display events.
    AllAdjustAdsEvent(token);
  }

  /** A random id made on first use and kept in the preferences, so it survives restarts. */
  String jniGetUUID() {
    // Private to this app; the id lives under the key "uuid" in the "device" file.
    SharedPreferences prefs = getSharedPreferences("device", MODE_PRIVATE);
    String uuid = prefs.getString("uuid", null);
    if (uuid == null) {
      uuid = UUID.randomUUID().toString();
      prefs.edit().putString("uuid", uuid).apply();
    }
    return uuid;
  }

  // Called by the game.

  static void jniShowInterstitialAds(int adsType) {
    iCurrAdsType = adsType;
    // Only the message is sent here; the showing happens when the handler runs.
    mShowAdsInterHandler.sendEmptyMessage(0);
  }

  /**
   * Shows a reward video from the first network that has one: AdMob (once jniGetAdmobRewardLoad
   * has found it loaded), AppLovin, AdColony, then Chartboost. With none, the game gets false.
   */
  static void jniShowRewardVideo() {
    m_bIsRewardVideo = true;
    // Fails with ClassCastException if the current activity is not this class.
    GoldenWolfSlots slots = (GoldenWolfSlots) currentActivity;
    if (m_bAdmobRewardLoad) {
      // Only the AdMob path goes through runOnUiThread; the other networks are shown from the
      // calling thread.
      slots.runOnUiThread(new RewardVideoShowTask(slots));
    } else if (slots.myIncent.isAdReadyToDisplay()) {
      slots.myIncent.show(slots, new AppLovinDisplayListener(slots), new AppLovinClickListener(slots));
    } else if (m_bAdColonyRewardLoad) {
      adColonyRewardAds.show();
    } else if (Chartboost.hasRewardedVideo(m_strChartboostLocation)) {
      Chartboost.showRewardedVideo(m_strChartboostLocation);
    } else {
      // With no network ready, the failure reaches the game on the GL thread.
      slots.runOnGLThread(new RewardFailTask(slots));
    }
  }

  static boolean jniGetAdmobInterLoad() {
    mAdmobInterLoadHandler.sendEmptyMessage(0);
    // sendEmptyMessage only queues, so the value returned is the one from before this call's
    // message is handled; a first call can return false even for a loaded ad.
    return m_bAdmobIsLoad;
  }

  static boolean jniGetAdmobRewardLoad() {
    mAdmobRewardLoadHandler.sendEmptyMessage(0);
    return m_bAdmobRewardLoad;
  }

  static void jniRateApp() {
    mRateAppHandler.sendEmptyMessage(0);
  }

  // AdMob reward video.

  @Override
  public void onRewarded() {
    // The reward is handed to the game on the GL thread.
    runOnGLThread(new RewardSuccessTask(this));
  }

  @Override
  public void onRewardedVideoAdClosed() {
    // Loading a new video at once keeps the next one ready.
    loadAdmobRewardVideo();
  }

  // Unity Ads.

  @Override
  public void onUnityAdsFinish(String placementId) {
    // Reward videos leave m_bAdsShowOver unchanged.
    if (!m_bIsRewardVideo) {
      m_bAdsShowOver = true;
    }
  }
}
