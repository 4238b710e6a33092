/*
 * Runs a once-a-minute wake-up alarm that posts the morning or evening notification when a tick
 * lands in the first two minutes of hour 7 or 18. start registers the repeating broadcast back to
 * this receiver, and stop cancels it. Both need Const.CONTEXT set beforehand, and both store the
 * AlarmManager, Intent and PendingIntent in Const. Each onReceive marks STARTED and checks the
 * NOTI_ACTIVE preference before doProcess reads the clock.
 */
package com.garlano.duaas.uc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlano.duaas.R;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

import java.util.Calendar;

public class WakeNotification extends BroadcastReceiver {

	public PendingIntent mPendingIntent;

	/**
	 * Static and shared by all instances. It turns true on any tick and false only in stop.
	 */
	public static boolean STARTED = false;

	@Override
	public void onReceive(Context context, Intent arg) {

		STARTED = true;
		// Refreshed on each tick so that a later stop() has a context.
		Const.CONTEXT = context;

		Log.print(" --------------- Notification ::: "
				+ Pref.getValue(context, Const.NOTI_ACTIVE, "1"));

		// Defaults to "1", so notifications are on when the preference was never written.
		if (Pref.getValue(context, Const.NOTI_ACTIVE, "1").equals("1")) {
			doProcess(context);
		}
	}

	public void start(Context context) {
		Log.print("::::--------------------- Service Start  --------------");

		// Uses Const.CONTEXT, not the argument, so that field must be non-null here.
		Const.amNotification = (AlarmManager) Const.CONTEXT
				.getSystemService(Context.ALARM_SERVICE);
		Const.intentNotification = new Intent(Const.CONTEXT,
				WakeNotification.class);
		// stop() rebuilds the same Intent with request code 0, so its PendingIntent matches this
		// one and cancel finds the alarm.
		Const.piNotification = PendingIntent.getBroadcast(Const.CONTEXT, 0,
				Const.intentNotification, 0);
		// First tick comes at once, then one every 60,000 ms.
		Const.amNotification.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), 1000 * 60, Const.piNotification);
	}

	public void doProcess(Context context) {
		try {
			Log.print("----------------------------- Check here for time ---------------------");

			Calendar cal = Calendar.getInstance();
			int minute = cal.get(Calendar.MINUTE);
			int hour = cal.get(Calendar.HOUR);
			int hourofday = cal.get(Calendar.HOUR_OF_DAY);

			Log.print("------------------------------------");
			Log.print(" 12 hour format :::" + hour + "------- minute ::"
					+ minute);
			Log.print(" 24 hour format :::" + hourofday);
			Log.print("------------------------------------");
			// Minutes 0 and 1 both pass. Ticks at 07:00:20 and 07:01:20 each post notification id
			// 1.
			if (hourofday == 7 && minute <= 1) {

				Utils.sendNotification(context, 1,
						context.getString(R.string.app_name),
						context.getString(R.string.Noti_Morning));
			} else if (hourofday == 18 && minute <= 1) {

				Utils.sendNotification(context, 2,
						context.getString(R.string.app_name),
						context.getString(R.string.Noti_Evening));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.error(String.valueOf(getClass()), e);
			Log.print(getClass().getSimpleName(),
					e.toString());
		}
	}

	public void stop() {
		STARTED = false;
		Const.intentNotification = new Intent(Const.CONTEXT,
				WakeNotification.class);
		Const.piNotification = PendingIntent.getBroadcast(Const.CONTEXT, 0,
				Const.intentNotification, 0);
		Const.amNotification = (AlarmManager) Const.CONTEXT
				.getSystemService(Context.ALARM_SERVICE);
		// Cancels only the alarm whose PendingIntent matches the one built above.
		Const.amNotification.cancel(Const.piNotification);

		Log.print(String.valueOf(getClass())
				+ "::::--------------------- Service Stoped --------------");
	}
}
