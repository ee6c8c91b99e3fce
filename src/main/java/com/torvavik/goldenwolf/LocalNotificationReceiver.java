/*
 * Turns a scheduled broadcast into a status-bar notification. alertAction becomes the title,
 * alertText becomes the body, and tapping the notification reopens GoldenWolfSlots. Sound and
 * vibration are enabled only between 07:00 and 22:59 local time, and the intent's badgeNumber also
 * serves as the notification id.
 */
package com.torvavik.goldenwolf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class LocalNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Get notification text and action
		String alertText = intent.getStringExtra("alertText");
		String alertAction = intent.getStringExtra("alertAction");
		// -1 is the default when the extra is missing. Only values of 0 or more are posted, and
		// since the value is used as the notification id, a repeated number replaces the earlier
		// notification.
		int badgeNumber = intent.getIntExtra("badgeNumber", -1);

		Log.v("LocalNotificationReceiver", "======scheduleNotification begin, alertText=" + alertText
				+ ", alertAction=" + alertAction +", badgeNumber=" + badgeNumber);

		// Create the PendingIntent
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notif = new Notification(R.drawable.icon, alertAction, System.currentTimeMillis());

		Intent notificationIntent = new Intent(context, GoldenWolfSlots.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing GoldenWolfSlots instance instead
		// of stacking a new one on top.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, updated in place.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// Check the current Hour, If it is a time to received notification?
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		// For example, 06:30 gives 6 and 23:15 gives 23; both fall outside the window, so those
		// notifications arrive silent.
		int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
		// The window is 07:00 through 22:59 inclusive.
		if (currentHour <= 22 && currentHour >= 7) {
			// Sound
			notif.defaults |= Notification.DEFAULT_SOUND;
			// Vibration
			notif.defaults |= Notification.DEFAULT_VIBRATE;
		}

		notif.flags |= Notification.FLAG_AUTO_CANCEL;

		// Only notif.defaults carries over from the Notification above; this builder result is the
		// one that gets posted.
		Notification notify = new Notification.Builder(context)
			.setAutoCancel(true)
			.setDefaults(notif.defaults)
			.setContentTitle(alertAction)
			.setContentText(alertText)
			.setContentIntent(pendingNotificationIntent)
			.setSmallIcon(R.drawable.icon)
			.setWhen(System.currentTimeMillis())
			.setOngoing(false)
			.getNotification();


		// Pass the Notification to the NotificationManager:
		if (badgeNumber >= 0)
			nm.notify(badgeNumber, notify);

	}

}
