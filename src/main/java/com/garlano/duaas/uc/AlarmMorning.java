package com.garlano.duaas.uc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlano.duaas.R;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

import java.util.Calendar;

/**
 * Fires from the daily morning alarm; notifies only when the receive time is exactly 07:00 and
 * notifications are on.
 */
public class AlarmMorning extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Log.print("------------- AlarmMorning------");

			Calendar cal = Calendar.getInstance();
			Log.print("------------- AlarmMorning------"
					+ cal.get(Calendar.HOUR_OF_DAY));
			Log.print("------------- AlarmMorning------"
					+ cal.get(Calendar.MINUTE));
			Log.print("------------- AlarmMorning------"
					+ cal.get(Calendar.SECOND));

			// A late delivery, such as 07:01, sends nothing, and so does one while notifications
			// are off.
			if (cal.get(Calendar.HOUR_OF_DAY) == 7
					&& cal.get(Calendar.MINUTE) == 00
					&& Pref.getValue(context, Const.NOTI_ACTIVE, "1").equals("1")) {
				// Id 1 is the morning notification; the evening one uses 2.
				Utils.sendNotification(context, 1,
						context.getString(R.string.app_name),
						context.getString(R.string.Noti_Morning));
			} else {
				Log.print("------------- AlarmMorning Else------");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.print(getClass().getSimpleName(), e);
			Log.error(getClass().getSimpleName(), e);
		}
	}
}
