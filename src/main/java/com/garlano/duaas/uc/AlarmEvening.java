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
 * Fires from the daily evening alarm; notifies only when the receive time is exactly 18:00 and
 * notifications are on.
 */
public class AlarmEvening extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Log.print("------------- AlarmEvening------");

			Calendar cal = Calendar.getInstance();
			Log.print("------------- AlarmEvening------" + cal.get(Calendar.HOUR_OF_DAY));
			Log.print("------------- AlarmEvening------" + cal.get(Calendar.MINUTE));
			Log.print("------------- AlarmEvening------" + cal.get(Calendar.SECOND));

			// A delivery that slips past minute 0, or comes while notifications are off, falls into
			// the else branch and sends nothing.
			if (cal.get(Calendar.HOUR_OF_DAY) == 18 && cal.get(Calendar.MINUTE) == 00
					&& Pref.getValue(context, Const.NOTI_ACTIVE, "1").equals("1")) {
				// Id 2 is the evening notification; the morning one uses 1.
				Utils.sendNotification(context, 2, context.getString(R.string.app_name),
						context.getString(R.string.Noti_Evening));
			} else {
				Log.print("------------- AlarmEvening Else------");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.print(getClass().getSimpleName(), e);
			Log.error(getClass().getSimpleName(), e);
		}
	}
}
