/*
 * Reads the tracker's logged hits to check that a screen view is sent, that the tracking
 * preference stops further hits, and that a bad stored language is reported as a non-fatal
 * exception while the splash still opens the Dashboard.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.ui.Info;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Screens report to the tracker, and the tracking preference opts out at once. */
public class AnalyticsTest extends AppTestCase {

	/**
	 * Joins every message logged under the tag "GAv3", one per line, so one regex can search all
	 * hits at once.
	 */
	private static String hits() {
		StringBuilder hits = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv3"))
			hits.append(item.msg).append('\n');
		return hits.toString();
	}

	@Test
	public void screenViewsReachTheTrackerUntilTrackingIsTurnedOff() throws Exception {
		Dashboard dashboard = launch();
		dashboard.findViewById(R.id.rl3).performClick();
		next(dashboard, Info.class);
		// Each lookahead must match before the hit's closing brace, so both parameters must sit in
		// the same hit, in any order.
		assertTrue(hits().matches("(?s).*hit \\{(?=[^}]*&t=appview)(?=[^}]*&cd=Info Screen)[^}]*}.*"));

		System.gc();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("trackingPreference", true).commit();
		ShadowLog.clear();
		start(Info.class, new Intent(app, Info.class));
		assertEquals("", hits());
	}

	@Test
	public void badStoredLanguageIsReportedAsNonFatalAndSplashStillHandsOn() throws Exception {
		// Index 7 lies past the two entries of Const.Language_code; with it, no morning alarm may
		// be scheduled.
		Pref.setValue(app, Const.LANGUAGE, "7");
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(hits().matches("(?s).*hit \\{(?=[^}]*&t=exception)(?=[^}]*&exf=0)(?=[^}]*&exd=ArrayIndexOutOfBounds)[^}]*}.*"));
		assertFalse(scheduledReceivers().containsKey(".uc.AlarmMorning"));

		// Waits past the splash's delayed hand-off and runs the queued main-thread tasks, as
		// launch() does.
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
