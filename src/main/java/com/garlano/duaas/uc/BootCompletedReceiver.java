/*
 * Re-arms the two daily notification alarms whenever this receiver gets a broadcast. scheduleAlarm
 * finds the next 07:00 and 18:00 in local time and registers repeating RTC_WAKEUP broadcasts to
 * AlarmMorning and AlarmEvening. Each alarm uses its own request code, so the two PendingIntents
 * stay distinct. The outcome goes into the shared Const.SET_ALARM flag.
 */
package com.garlano.duaas.uc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;

import java.util.Calendar;

public class BootCompletedReceiver extends BroadcastReceiver {

	static final String TAG = "com.garlano.duaas";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.print(TAG,
				"------------- starting service...on boottt -----------");

		// Other code that reads Const.CONTEXT, such as WakeNotification.start and stop, needs this
		// set first.
		Const.CONTEXT = context;

		scheduleAlarm(Const.CONTEXT);
	}

	public void scheduleAlarm(Context context) {
		try {
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			// Morning
			Calendar c = Calendar.getInstance();
			// When today's time has passed, the first trigger moves to tomorrow, as in Splash.
			c.set(Calendar.HOUR_OF_DAY, 7);
			// Milliseconds are left from the current time. Only hour, minute and second are
			// pinned.
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			// Run at 09:30, the morning trigger moves to 07:00 tomorrow. The evening one stays at
			// 18:00 today.
			if (c.getTimeInMillis() < System.currentTimeMillis())
				c.add(Calendar.DAY_OF_MONTH, 1);

			Log.print("------------- Morning millies " + c.getTimeInMillis());

			Intent intent1 = new Intent(context, AlarmMorning.class);
			// Request codes 100 and 200 keep the two alarms apart. Re-running with the same code
			// matches the earlier PendingIntent, so setRepeating replaces that alarm rather than
			// adding a second one.
			PendingIntent pi1 = PendingIntent.getBroadcast(context, 100, intent1,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// Repeats every INTERVAL_DAY after the first trigger.
			am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY, pi1);

			// Evening
			Calendar cEve = Calendar.getInstance();
			cEve.set(Calendar.HOUR_OF_DAY, 18);
			cEve.set(Calendar.MINUTE, 0);
			cEve.set(Calendar.SECOND, 0);
			if (cEve.getTimeInMillis() < System.currentTimeMillis())
				cEve.add(Calendar.DAY_OF_MONTH, 1);

			Log.print("------------- Evening millies "
					+ cEve.getTimeInMillis());

			Intent intentEvening = new Intent(context, AlarmEvening.class);
			PendingIntent pi2 = PendingIntent.getBroadcast(context, 200,
					intentEvening, PendingIntent.FLAG_UPDATE_CURRENT);

			am.setRepeating(AlarmManager.RTC_WAKEUP,
					cEve.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi2);

			// Set only after both alarms are registered. Any exception leaves it false.
			Const.SET_ALARM = true;
			Log.print("-------------- Splash :::::" + Const.SET_ALARM);

		} catch (Exception e) {
			Const.SET_ALARM = false;
			e.printStackTrace();
			Log.print(context.getClass().getSimpleName(), e);
			Log.error(context.getClass().getSimpleName(), e);
		}
	}
}
