/*
 * Tests the device-facing parts: local notifications that LocalNotification schedules with
 * AlarmManager and posts through NotificationManager, the rate-app dialog, and the device id
 * carried in Facebook events. Alarm delays are checked with Host.pass, which fires an alarm once
 * the time passed since the alarm was first seen reaches its delay; a delay of 0 therefore fires
 * after pass(1), while a delay of 60 stays scheduled. The helpers read Robolectric's shadows of
 * the two system services, and shown flattens a posted notification to title/text/icon/opened
 * activity.
 */
package com.torvavik.goldenwolf;

import static com.torvavik.goldenwolf.LocalNotification.scheduleNotification;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;

import com.facebook.AccessToken;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
  private static ShadowNotificationManager posted() {
    return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
  }

  private static List<ScheduledAlarm> alarms() {
    return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
  }

  private static List<Integer> codes() {
    // The request code of each pending alarm's PendingIntent, which the assertions show to be 1000
    // plus the badge.
    return alarms().stream().map(a -> shadowOf(a.operation).getRequestCode()).collect(Collectors.toList());
  }

  private static String shown(int id) {
    Notification n = posted().getNotification(id);
    return shadowOf(n).getContentTitle() + "/" + shadowOf(n).getContentText() + "/" + n.getSmallIcon().getResId()
        + "/" + shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName();
  }

  @Test
  public void dueNotificationsArePostedUnderTheirBadge() {
    Host.launch(null, null);
    scheduleNotification(0, "Free coins!", "Collect", 1);
    scheduleNotification(0, "Bonus wheel", "Spin", 2);
    scheduleNotification(60, "Later", "Wait", 3);
    Host.pass(1);
    assertEquals(2, posted().size());
    // The title is the third argument and the text the second, so ("Free coins!", "Collect") is
    // shown as "Collect/Free coins!". The notification id is the badge, and tapping it opens
    // GoldenWolfSlots.
    assertEquals("Collect/Free coins!/2131361792/.GoldenWolfSlots", shown(1));
    assertEquals("Spin/Bonus wheel/2131361792/.GoldenWolfSlots", shown(2));
    // Only the 60-second alarm remains, with request code 1003 for badge 3, due about 60000 ms
    // ahead within a 10 s margin.
    assertEquals(List.of(1003), codes());
    assertEquals(60000, alarms().get(0).getTriggerAtMs() - System.currentTimeMillis(), 10000);
  }

  @Test
  public void nothingWithoutContextOrForNegativeBadge() {
    // With no context nothing is scheduled; after launch, a negative badge posts nothing while
    // badge 4 is posted under id 4.
    LocalNotification.setContext(null);
    scheduleNotification(0, "x", "y", 1);
    assertEquals(0, alarms().size());
    Host.launch(null, null);
    scheduleNotification(0, "x", "y", -1);
    scheduleNotification(0, "x", "y", 4);
    Host.pass(1);
    assertEquals(1, posted().size());
    assertNotNull(posted().getNotification(4));
  }

  @Test
  public void soundAndVibrationOnlyFrom7To22() {
    Host.launch(null, null);
    TimeZone zone = TimeZone.getDefault();
    try {
      for (int hour : new int[] {12, 3}) {
        // Folds (hour minus the current UTC hour) into the range -11..12 so that local time reads
        // the wanted hour. For example, at 20:00 UTC with hour 12: -8 % 24 = -8, then +35 gives
        // 27, %24 gives 3, and -11 gives -8, so 20 - 8 = 12.
        long offsetHours = ((hour - System.currentTimeMillis() / 3600000) % 24 + 35) % 24 - 11;
        TimeZone.setDefault(new SimpleTimeZone((int) offsetHours * 3600000, "test"));
        scheduleNotification(0, "x", "y", hour);
        Host.pass(1);
      }
    } finally {
      TimeZone.setDefault(zone);
    }
    // At hour 12 the notification gets default sound and vibration; at hour 3 it gets neither.
    assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, posted().getNotification(12).defaults);
    assertEquals(0, posted().getNotification(3).defaults);
  }

  @Test
  public void cancelClearsPostedAndBadgesUpTo31() {
    GoldenWolfSlots activity = Host.launch(null, null).get();
    scheduleNotification(0, "x", "y", 5);
    Host.pass(1);
    for (int badge : new int[] {0, 31, 32}) scheduleNotification(60, "x", "y", badge);
    // Cancelling removes posted notifications and the alarms for badges 0 through 31; only badge
    // 32's alarm, with request code 1032, stays.
    LocalNotification.cancelAllNotifications(activity);
    assertEquals(0, posted().size());
    assertEquals(List.of(1032), codes());
  }

  @Test
  public void rateDialogFromThirdCallOpensStorePage() {
    GoldenWolfSlots activity = Host.launch(null, null).get();
    // The first two jniRateApp calls open no dialog; the third does, and its positive button opens
    // the app's market page.
    for (int i = 0; i < 3; i++) {
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
      GoldenWolfSlots.jniRateApp();
      Host.settle();
    }
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Host.settle();
    assertEquals("market://details?id=com.torvavik.goldenwolf", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void deviceIdIsStableAndCarriedInEvents() {
    // With no token, jniFbLoginOrInvite logs in. The login's Adjust event and the invite's request
    // data both carry the udid, and a second launch returns the same id.
    AccessToken.setCurrentAccessToken(null);
    String id = Host.launch(null, null).get().jniGetUUID();
    JniBridgeCtrl.jniFbLoginOrInvite();
    JniBridgeCtrl.fbInviteFriends("a");
    Host.settle();
    String logs = String.join("\n", Host.logs());
    assertTrue(logs.contains("Adjust: event h9ekh6 {fb_id=" + AccessToken.getCurrentAccessToken().getUserId() + ", udid=" + id + "}"));
    assertTrue(logs.contains("data={\"udid\":\"" + id + "\""));
    assertEquals(id, Host.launch(null, null).get().jniGetUUID());
  }
}
