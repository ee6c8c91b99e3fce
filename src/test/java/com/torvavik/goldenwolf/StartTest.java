/*
 * Launches GoldenWolfSlots under Robolectric with an opening link, after posting a notification
 * and scheduling an alarm. It then checks that start-up set JniBridgeCtrl.mFBPlugin, readied the
 * store and the ad networks asserted below, removed both the notification and the alarm, and
 * logged the link as handed to the game. The advertising id is checked last because it arrives
 * later.
 */
package com.torvavik.goldenwolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.chartboost.sdk.Chartboost;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void startSetsEverythingUpAndHandsTheOpeningLinkToTheGame() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // The notification and the alarm are placed before launch, so the zero counts below prove that
    // start-up removed them rather than merely creating none.
    notifications.notify(3, new Notification.Builder(app).setSmallIcon(2131361792).build());
    AlarmManager alarms = app.getSystemService(AlarmManager.class);
    PendingIntent old = PendingIntent.getBroadcast(app, 1003, new Intent(app, LocalNotificationReceiver.class), 134217728);
    alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000, old);

    GoldenWolfSlots activity = Host.launch(null, "https://fb.me/community?post=7").get();

    assertNotNull(JniBridgeCtrl.mFBPlugin);
    assertTrue(IapFacade.isStoreReady());
    assertTrue(Chartboost.hasInterstitial(GoldenWolfSlots.m_strChartboostLocation));
    assertTrue(Chartboost.hasRewardedVideo(GoldenWolfSlots.m_strChartboostLocation));
    assertTrue(activity.myIncent.isAdReadyToDisplay());
    assertTrue(GoldenWolfSlots.m_bAdColonyLoad && GoldenWolfSlots.m_bAdColonyRewardLoad);
    assertTrue(UnityAds.isReady(GoldenWolfSlots.interstitialPlacementId));
    assertEquals(0, shadowOf(notifications).size());
    assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    assertTrue(Host.logs().contains("game: onFBCommunity(https://fb.me/community?post=7)"));
    // Waits at most 100 × 20 ms = 2 s; an id that is still null then fails the test at the length
    // call below.
    for (int i = 0; i < 100 && GoldenWolfSlots.gpsAdid == null; i++) {
      Thread.sleep(20);
    }
    // A hyphenated UUID string is 36 characters long.
    assertEquals(36, GoldenWolfSlots.gpsAdid.length());
  }
}
