/*
 * Exercises the morning and evening alarm receivers, the boot receiver, the WakeNotification
 * minute poll and the dashboard's rate prompt. Receivers are reached through real broadcasts on
 * the shared application, and the main looper is idled after each one. Notifications are read back
 * by id from the NotificationManager's shadow: 1 is the morning one and 2 the evening one.
 * AppRater is listed as instrumented in @Config, so the time it reads follows the clock that
 * idleFor advances by days.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garlano.duaas.uc.AlarmEvening;
import com.garlano.duaas.uc.AlarmMorning;
import com.garlano.duaas.uc.WakeNotification;
import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The daily reminders, the minute poll and the rate prompt. */
@Config(instrumentedPackages = "com.garlano.duaas.ui.AppRater")
public class RemindersTest extends AppTestCase {

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// sendBroadcast only queues delivery on the main looper; idling runs the receiver before
		// the caller looks for notifications.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Notification notification(int id) {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(id);
	}

	private static String text(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void dailyAlarmsNotifyOnlyOnTheHourAndOpenTheDashboard() {
		// 7:01 is not on the hour, so the morning receiver posts nothing.
		atLocalTime(7, 1);
		broadcast(new Intent(app, AlarmMorning.class));
		assertNull(notification(1));

		atLocalTime(7, 0);
		broadcast(new Intent(app, AlarmMorning.class));
		Notification morning = notification(1);
		assertEquals("Time for your morning duas", text(morning));
		Intent open = shadowOf(morning.contentIntent).getSavedIntent();
		// The notification's pending intent carries Notification=1; a dashboard started with it
		// opens the first dua at once, at position 0.
		assertEquals(1, open.getIntExtra("Notification", 0));
		Dashboard dashboard = start(Dashboard.class, open);
		assertEquals(35, Const.arrDash.size());
		assertEquals(0, shadowOf(dashboard).getNextStartedActivity().getIntExtra("Position", -1));

		atLocalTime(18, 0);
		broadcast(new Intent(app, AlarmEvening.class));
		assertEquals("Time for your evening duas", text(notification(2)));
	}

	@Test
	public void bootSchedulesBothAlarms() {
		// Boot completion schedules both receivers with a one-day repeat; scheduledReceivers is
		// read as a map from receiver class name to repeat interval.
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(Long.valueOf(AlarmManager.INTERVAL_DAY), scheduledReceivers().get(".uc.AlarmMorning"));
		assertEquals(Long.valueOf(AlarmManager.INTERVAL_DAY), scheduledReceivers().get(".uc.AlarmEvening"));
	}

	@Test
	public void noNotificationWhileNotificationsAreOff() {
		// With NOTI_ACTIVE at "0", neither alarm nor the poll posts anything, even at 7:00 and
		// 18:00.
		Pref.setValue(app, Const.NOTI_ACTIVE, "0");
		atLocalTime(7, 0);
		broadcast(new Intent(app, AlarmMorning.class));
		broadcast(new Intent(app, WakeNotification.class));
		atLocalTime(18, 0);
		broadcast(new Intent(app, AlarmEvening.class));
		assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().size());
	}

	@Test
	public void minutePollPostsInFirstMinutesOfTheHourAndStops() {
		Robolectric.buildActivity(Splash.class).setup();
		WakeNotification poll = new WakeNotification();
		poll.start(app);
		// start schedules the poll to repeat every 60000 ms, which is one minute.
		assertEquals(Long.valueOf(60000L), scheduledReceivers().get(".uc.WakeNotification"));

		// At 18:02 the poll posts nothing, but at 18:01 it posts the evening text, so only the
		// first minutes after the hour count.
		atLocalTime(18, 2);
		broadcast(new Intent(app, WakeNotification.class));
		assertNull(notification(2));
		atLocalTime(18, 1);
		broadcast(new Intent(app, WakeNotification.class));
		assertEquals("Time for your evening duas", text(notification(2)));

		// stop cancels the repeating poll, so it leaves the scheduled receivers.
		poll.stop();
		assertFalse(scheduledReceivers().containsKey(".uc.WakeNotification"));
	}

	/** Launches the list often enough over enough days for the rate prompt, which is returned. */
	private Dialog launchUntilRatePrompt() throws InterruptedException {
		// Shown dialogs pile up within a test, so the count is taken first; the second round in
		// the later test starts above zero.
		int shown = ShadowDialog.getShownDialogs().size();
		launch();
		for (int i = 0; i < 6; i++)
			start(Dashboard.class, new Intent(app, Dashboard.class));
		// Seven launches at the same moment do not raise the prompt, because days must also pass.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		// Moving the main looper's clock four days ahead and launching once more is enough for the
		// prompt.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(4));
		start(Dashboard.class, new Intent(app, Dashboard.class));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private int promptsAfterAnotherLaunch() {
		start(Dashboard.class, new Intent(app, Dashboard.class));
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void rateOpensStorePageAndStopsAsking() throws Exception {
		Dialog dialog = launchUntilRatePrompt();
		dialog.findViewById(R.id.btnRate).performClick();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.garlano.duaas", store.getDataString());
		assertFalse(dialog.isShowing());
		// After Rate, a further launch adds no prompt, so the count stays at the single one shown.
		assertEquals(1, promptsAfterAnotherLaunch());
	}

	@Test
	public void laterAsksAgainAfterAnotherRoundAndNoStopsAsking() throws Exception {
		launchUntilRatePrompt().findViewById(R.id.btnRemindLater).performClick();
		// Later closes the prompt, and the next launch does not ask again straight away.
		assertEquals(1, promptsAfterAnotherLaunch());
		launchUntilRatePrompt().findViewById(R.id.btnNo).performClick();
		// After No, four more days and eight launches raise no third prompt; the total stays at
		// the two shown by the two rounds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(4));
		for (int i = 0; i < 8; i++)
			promptsAfterAnotherLaunch();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
