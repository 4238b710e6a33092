/*
 * Runs the app from its launcher intent and prints the screen the splash moves on to: its title,
 * then one line per list row with the English and Arabic titles. It asserts nothing and has no
 * base class, so it sets up the media player's track length itself.
 */
package com.garlano.duaas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app the way a launcher does, with Robolectric as the host, and prints the screen the
 * splash hands on to: `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// The host's part: the media player knows each track's length.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(5000, 0));

		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		// Sleeping 2.5 seconds, then idling the main looper, gives the splash's delayed hand-off
		// both the time and the loop turn it needs before its started intent is read.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();

		System.out.println(((TextView) screen.findViewById(R.id.txtTitle)).getText());
		ListView list = screen.findViewById(R.id.listView);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are built straight from the adapter with no recycled view, so every row is
			// printed, not only those that would fit on screen.
			android.view.View row = adapter.getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.txtTitle)).getText() + "  |  "
					+ ((TextView) row.findViewById(R.id.txtTitleArabic)).getText());
		}
	}
}
