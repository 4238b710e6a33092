package com.garlano.duaas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.ui.Detail;
import com.garlano.duaas.util.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Runs the app under Robolectric as the host does: media info for the player, and a clock that
 * shows a chosen time of day (noon unless a test says otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * Every MediaPlayer in these tests reports a track of this many milliseconds.
	 */
	protected static final int TRACK_MS = 10000;
	protected Application app;
	private TimeZone zone;
	private Locale locale;

	@Before
	public void setUpHost() {
		app = RuntimeEnvironment.getApplication();
		zone = TimeZone.getDefault();
		locale = Locale.getDefault();
		// At noon, neither the morning nor the evening dua opens on its own.
		atLocalTime(12, 0);
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
		// Statics outlive a test, so every test starts with cleared reload flags and no dua lists.
		Dashboard.RELOAD = false;
		Detail.RELOAD = false;
		Const.arrDash = null;
	}

	@After
	public void restoreHost() {
		// The time zone and locale changed by a test are put back, so later tests see the host's
		// values.
		TimeZone.setDefault(zone);
		Locale.setDefault(locale);
	}

	/** Makes the local clock read hour:minute and a few seconds, by choosing the time zone. */
	protected static void atLocalTime(int hour, int minute) {
		long now = System.currentTimeMillis();
		// For 7:00 this gives (420 * 60,000) + 5,000 = 25,205,000 ms after local midnight.
		long target = (hour * 60L + minute) * 60000L + 5000L;
		// The offset is the target minus the time since UTC midnight. For example, at 10:00 UTC
		// (36,000,000 ms), a noon target gives an offset of +7,205,000 ms. The offset may be
		// negative.
		TimeZone.setDefault(new SimpleTimeZone((int) (target - now % 86400000L), "test"));
	}

	/** Starts the launcher activity, lets its hand-off pass and starts the screen it opens. */
	protected Dashboard launch() throws InterruptedException {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		// Real time has to pass first, and then the main looper runs what Splash posted.
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		return start(Dashboard.class, shadowOf(splash).getNextStartedActivity());
	}

	/** Opens the reader as a user does: from the list, by a tap on the dua's row. */
	protected Detail openDetail(int position) throws InterruptedException {
		Dashboard dashboard = launch();
		shadowOf((android.widget.ListView) dashboard.findViewById(R.id.listView)).performItemClick(position);
		return next(dashboard, Detail.class);
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that from asked for last, checking that it is of that type. */
	protected <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Comparing class names makes a failure show which activity was started instead.
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	protected static void pressMenu(Activity activity) {
		pressKey(activity, KeyEvent.KEYCODE_MENU);
	}

	protected static void pressKey(Activity activity, int keyCode) {
		View decor = activity.getWindow().getDecorView();
		// Sending both a down and an up event makes a full key press.
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** The receivers of the alarms scheduled now, with the interval at which each repeats. */
	protected Map<String, Long> scheduledReceivers() {
		Map<String, Long> receivers = new HashMap<String, Long>();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Alarms are keyed by short class name, such as ".uc.AlarmMorning". Two alarms with the
		// same receiver keep only the last interval.
		for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms())
			receivers.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName(),
					alarm.interval);
		return receivers;
	}

	protected static int drawableOf(android.graphics.drawable.Drawable drawable) {
		// This returns the resource id the drawable was created from, for comparison with
		// R.drawable values.
		return shadowOf(drawable).getCreatedFromResId();
	}
}
