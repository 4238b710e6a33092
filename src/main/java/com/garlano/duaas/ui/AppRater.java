/*
 * Counts launches and remembers the first launch time in string preferences; app_launched shows a
 * three-button dialog once both thresholds are met, and the buttons either stop prompts for good
 * or reset the counters.
 */
package com.garlano.duaas.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlano.duaas.R;
import com.garlano.duaas.util.Pref;

/**
 * Asks for a rating once the app has been launched often enough over enough days.
 */
public class AppRater {

	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	private static final String DONT_SHOW_AGAIN = "rate_dont_show_again";
	private static final String LAUNCH_COUNT = "rate_launch_count";
	private static final String FIRST_LAUNCH = "rate_first_launch";

	public static void app_launched(Context context) {
		// "1" is written by the Rate and No buttons, after which nothing is counted any more.
		if (Pref.getValue(context, DONT_SHOW_AGAIN, "0").equals("1"))
			return;

		// The count grows and is stored on every launch, so once past the thresholds each later
		// launch shows the dialog again until a button changes the state.
		long launchCount = Long.parseLong(Pref.getValue(context, LAUNCH_COUNT, "0")) + 1;
		Pref.setValue(context, LAUNCH_COUNT, launchCount + "");

		// "0" marks that no start time has been recorded yet.
		long firstLaunch = Long.parseLong(Pref.getValue(context, FIRST_LAUNCH, "0"));
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			Pref.setValue(context, FIRST_LAUNCH, firstLaunch + "");
		}

		// Example: 3 * 24 * 60 * 60 is 259200, still in int range, and * 1000L makes 259200000 ms
		// as a long; the seventh launch, four days after the first, passes both tests.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L)
			showRateDialog(context);
	}

	private static void showRateDialog(final Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle(R.string.app_name);
		dialog.setContentView(R.layout.rate);

		dialog.findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Pref.setValue(context, DONT_SHOW_AGAIN, "1");
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + context.getPackageName())));
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.btnRemindLater).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counting starts again, so the dialog comes back after as many launches and days.
				Pref.setValue(context, LAUNCH_COUNT, "0");
				// Zero is the unset mark, so the next launch records a new start time.
				Pref.setValue(context, FIRST_LAUNCH, "0");
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Pref.setValue(context, DONT_SHOW_AGAIN, "1");
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
