/*
 * Schedules local notifications as AlarmManager broadcasts to LocalNotificationReceiver, with the
 * alert text, action and badge number as extras. Request codes are 1000 plus the badge number.
 * Scheduling again with the same badge number therefore updates that alarm, and
 * cancelAllNotifications reaches only codes 1000 to 1031, that is, badges 0 to 31.
 */
package com.torvavik.goldenwolf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LocalNotification
{
  private static Activity activity = null;
  
  /**
   * Must be given an Activity before scheduling. Without it scheduleNotification returns silently,
   * and a non-Activity context fails the cast.
   */
  public static void setContext(Context c) { activity = ((Activity)c); }
  
  public static void scheduleNotification(int timeFromNow, String alertText, String alertAction, int badgeNumber)
  {
    Log.v("LocalNotification", "======scheduleNotification begin, timeFromNow=" + timeFromNow + ", alertText=" + alertText + ", alertAction=" + alertAction + ", badgeNumber=" + badgeNumber);
    if (activity == null) {
      return;
    }
    AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(activity, LocalNotificationReceiver.class);
    
    intent.putExtra("alertText", alertText);
    intent.putExtra("alertAction", alertAction);
    intent.putExtra("badgeNumber", badgeNumber);
    PendingIntent operation = PendingIntent.getBroadcast(activity, 1000 + badgeNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    // timeFromNow is in seconds: 3600 becomes now plus 3,600,000 ms. The int product overflows
    // above about 2,147,483 seconds.
    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeFromNow * 1000, operation);
  }
  

  public static void cancelAllNotifications(Activity a)
  {
    // Also stores the activity, so later scheduling works even if setContext was never called.
    activity = a;
    NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancelAll();
    AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(activity, LocalNotificationReceiver.class);
    PendingIntent pendingIntent;
    for (int i = 0; i < 32; i++) {
      // A copy of the same intent with the same request code matches the scheduled PendingIntent,
      // so cancel removes that alarm.
      pendingIntent = PendingIntent.getBroadcast(activity, i + 1000, new Intent(intent), PendingIntent.FLAG_UPDATE_CURRENT);
      alarmManager.cancel(pendingIntent);
    }
  }
}
