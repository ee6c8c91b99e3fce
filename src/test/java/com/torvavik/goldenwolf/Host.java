package com.torvavik.goldenwolf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBilling;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/** The device of the tests and the start: Play services and the Play Store installed, and GoldenWolfSlots launched as Android does. */
final class Host {
  static PlayStoreBilling playStore;
  private static int logsSeen;
  // The app reads the real clock, which passing time here does not move: each alarm is timed from when it was first seen.
  private static long passedMs;
  private static final Map<ShadowAlarmManager.ScheduledAlarm, Long> dueAt = new HashMap<>();

  /** installer: the store that installed the app (null: none); link: the link that opened it (null: none). */
  static ActivityController<GoldenWolfSlots> launch(String installer, String link) {
    logsSeen = 0;
    passedMs = 0;
    dueAt.clear();
    Application app = RuntimeEnvironment.getApplication();
    for (String pkg : new String[] {"com.google.android.gms", "com.android.vending"}) {
      PackageInfo info = new PackageInfo();
      info.packageName = pkg;
      shadowOf(app.getPackageManager()).installPackage(info);
    }
    app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
    playStore = new PlayStoreBilling(app);
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "InAppBillingService"), playStore);
    Intent intent = new Intent(Intent.ACTION_MAIN).setClass(app, GoldenWolfSlots.class);
    if (link != null) {
      intent.setData(Uri.parse(link));
    }
    ActivityController<GoldenWolfSlots> controller = Robolectric.buildActivity(GoldenWolfSlots.class, intent).setup();
    settle();
    return controller;
  }

  /** Runs the UI and GL queues, and answers a purchase screen the way the Play Store does. */
  static void settle() {
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity activity = shadowOf((Activity) GoldenWolfSlots.currentActivity);
    ShadowActivity.IntentForResult buy = activity.getNextStartedActivityForResult();
    if (buy != null && buy.requestCode == 10001) {
      Intent answer = playStore.answer(buy.intent);
      activity.receiveResult(buy.intent, answer.getIntExtra("RESPONSE_CODE", 6) == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
      shadowOf(Looper.getMainLooper()).idle();
    }
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
      dueAt.putIfAbsent(alarm, passedMs + alarm.getTriggerAtMs() - System.currentTimeMillis());
    }
  }

  private static ShadowAlarmManager alarms() {
    return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
  }

  /** Lets time pass on the device: delayed work runs and due alarms fire. */
  static void pass(int seconds) {
    settle();
    passedMs += seconds * 1000L;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
      if (dueAt.get(alarm) <= passedMs) {
        alarms().fireAlarm(alarm);
      }
    }
    settle();
  }

  /** What was logged since the last call, as "tag: message"; the game's lines have the tag "game". */
  static List<String> logs() {
    List<ShadowLog.LogItem> all = ShadowLog.getLogs();
    List<String> lines = new ArrayList<>();
    for (ShadowLog.LogItem item : all.subList(Math.min(logsSeen, all.size()), all.size())) {
      lines.add(item.tag + ": " + item.msg);
    }
    logsSeen = all.size();
    return lines;
  }
}
