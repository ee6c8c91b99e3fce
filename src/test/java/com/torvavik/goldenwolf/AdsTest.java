/*
 * Tests ad display through the static entry points of GoldenWolfSlots. Each test launches the
 * activity through Host, calls jniShowInterstitialAds or jniShowRewardVideo, runs the main looper
 * with Host.settle, and checks the log lines that Host.logs collected since its previous call. The
 * static flags m_bAdsShowOver, m_bIsRewardVideo and the AdMob load flags carry over from one call
 * to the next, so the helpers reset them before each step. Which network shows depends on the type
 * number and on which ad objects have something loaded; AdMob only has an ad once an ad unit id is
 * set and a load is requested.
 */
package com.torvavik.goldenwolf;

import static com.torvavik.goldenwolf.GoldenWolfSlots.*;
import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setField;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  /**
   * Resets both AdMob load flags so a value from an earlier launch cannot leak into this one. The
   * Host.logs call discards the startup lines, so the next helper sees only what its own call
   * logged.
   */
  private static GoldenWolfSlots launch() {
    m_bAdmobIsLoad = m_bAdmobRewardLoad = false;
    GoldenWolfSlots activity = Host.launch(null, null).get();
    Host.logs();
    return activity;
  }

  private static void loadAdmob() {
    // The AdMob interstitial loads only once it has an ad unit id; "x" then appears in the "AdMob:
    // interstitial x shown" line the tests look for.
    interstitial.setAdUnitId("x");
    loadInterAdmobAd();
  }

  /**
   * Clears both flags first, so an assertion on them afterwards reflects this show alone; settle
   * runs what the call posted to the UI thread before the logs are read.
   */
  private static List<String> show(int type) {
    m_bAdsShowOver = m_bIsRewardVideo = false;
    jniShowInterstitialAds(type);
    Host.settle();
    return Host.logs();
  }

  private static List<String> reward() {
    jniShowRewardVideo();
    Host.settle();
    return Host.logs();
  }

  /**
   * Checks only that each expected line is present, ignoring order and extra lines; the failure
   * message carries the whole log.
   */
  private static void has(List<String> logs, String... lines) {
    for (String line : lines) {
      assertTrue(line + " in " + logs, logs.contains(line));
    }
  }

  @Test
  public void eachTypeShowsItsNetworkAndAdjustGetsDisplaysAndClicks() {
    launch();
    loadAdmob();
    has(show(0), "AdMob: interstitial x shown");
    // After AdMob shows, the interstitial is loaded again, so a show is followed by a new load.
    assertTrue(m_bAdsShowOver && interstitial.isLoaded());
    // Types 2, 3 and 5 each log their own Adjust event plus the same 15aau3 event; type 6 logs the
    // UnityAds line instead.
    has(show(2), "Adjust: event uibhf5 {}", "Adjust: event 15aau3 {}");
    assertTrue(m_bAdsShowOver);
    has(show(3), "Adjust: event 8rm775 {}", "Adjust: event 15aau3 {}");
    assertTrue(m_bAdsShowOver);
    has(show(5), "Adjust: event 3c00g5 {}", "Adjust: event 15aau3 {}");
    assertTrue(m_bAdsShowOver);
    has(show(6), "UnityAds: shown video");
    assertTrue(m_bAdsShowOver);
    ((ChartboostDelegate) getStaticField(Chartboost.class, "delegate")).didClickInterstitial("Default");
    ((AppLovinAdClickListener) getField(interstitialAdDialog, "clickListener")).adClicked(null);
    ((AdListener) getField(interstitial, "listener")).onAdLeftApplication();
    // The three listener calls above are taken by reflection from the Chartboost, AppLovin and
    // AdMob objects and act as ad clicks; each must log its own Adjust event.
    has(Host.logs(), "Adjust: event 6gp659 {}", "Adjust: event 6bjcw6 {}", "Adjust: event dyh9mw {}");
  }

  @Test
  public void typesFallBackOrShowNothing() {
    launch();
    // With no AdMob ad loaded, types 1 and 4 log no Adjust event and leave m_bAdsShowOver false.
    for (int type : new int[] {1, 4}) {
      assertFalse(show(type).toString().contains("Adjust") || m_bAdsShowOver);
    }
    // Type 0 with no AdMob ad falls back to the network that logs uibhf5, the same event that type
    // 2 logs.
    has(show(0), "Adjust: event uibhf5 {}");
    loadAdmob();
    // Once AdMob is loaded, type 2 shows AdMob even though Chartboost still reports an
    // interstitial, as the next assertion confirms.
    has(show(2), "AdMob: interstitial x shown");
    assertTrue(Chartboost.hasInterstitial(m_strChartboostLocation));
    // Clearing the AppLovin SDK's interstitial field makes type 3 fall back to AdMob.
    setField(AppLovinSdk.getInstance(null), "interstitial", null);
    has(show(3), "AdMob: interstitial x shown");
    // Only the second type 5 call is checked: by then it shows nothing and logs no Adjust event.
    show(5);
    assertFalse(show(5).toString().contains("Adjust") || m_bAdsShowOver);
  }

  @Test
  public void rewardVideoFromAdmobThenAppLovin() {
    launch();
    // jniGetAdmobRewardLoad only posts the check; the settle lets it record that the "y" reward
    // video is loaded.
    m_admobRewardVideo.loadAd("y", new AdRequest.Builder().build());
    jniGetAdmobRewardLoad();
    Host.settle();
    // The first reward comes from AdMob and sets m_bIsRewardVideo; the second, with the AdMob
    // video used, is reported through event 8rm775.
    has(reward(), "AdMob: reward video y shown", "game: displayRewardVideoComplete(true)");
    assertTrue(m_bIsRewardVideo);
    has(reward(), "Adjust: event 8rm775 {}", "game: displayRewardVideoComplete(true)");
  }

  @Test
  public void rewardVideoFallsBackToAdColonyThenChartboostThenFails() {
    GoldenWolfSlots activity = launch();
    // A freshly created AppLovin incentivized interstitial has nothing loaded, so the chain goes
    // to AdColony first, then to Chartboost (which logs uibhf5), and finally reports false.
    activity.myIncent = AppLovinIncentivizedInterstitial.create(activity);
    has(reward(), "CircusSlotsActivity: adConlonyReward success", "game: displayRewardVideoComplete(true)");
    has(reward(), "Adjust: event uibhf5 {}", "game: displayRewardVideoComplete(true)");
    has(reward(), "game: displayRewardVideoComplete(false)");
  }

  @Test
  public void admobLoadedChecksSetTheFlagsOnTheUiThread() {
    launch();
    // The jniGetAdmob* calls return the flag as it stood and post the fresh check to the UI
    // thread, so the new values show only on calls made after a settle.
    assertFalse(jniGetAdmobInterLoad() || jniGetAdmobRewardLoad());
    Host.settle();
    assertFalse(m_bAdmobIsLoad || m_bAdmobRewardLoad);
    loadAdmob();
    m_admobRewardVideo.loadAd("y", new AdRequest.Builder().build());
    assertFalse(jniGetAdmobInterLoad() || jniGetAdmobRewardLoad());
    Host.settle();
    assertTrue(jniGetAdmobInterLoad() && jniGetAdmobRewardLoad());
  }

  @Test
  public void failedAdmobLoadRetriesAfterTenSeconds() {
    launch();
    // Sets the unit id without calling loadInterAdmobAd: the load at launch failed without an id,
    // and only its retry, 10 seconds later, can succeed.
    interstitial.setAdUnitId("x");
    Host.pass(9);
    assertFalse(interstitial.isLoaded());
    Host.pass(1);
    assertTrue(interstitial.isLoaded());
  }
}
