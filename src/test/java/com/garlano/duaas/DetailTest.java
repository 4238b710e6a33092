/*
 * Opens the reader from the Dashboard list and checks its pages, buttons, translation visibility,
 * the shared player's play, pause, progress, loop and release, the back key, the share dialog and
 * ad loading, moving time forward on the main looper instead of waiting.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.ui.Detail;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The reader, its share dialog, the audio player and the ads. */
public class DetailTest extends AppTestCase {

	/** The page of the pager whose title is that dua's. */
	private static View page(Detail detail, int dua) {
		// The pager holds only the pages it has built, in no fixed order, so the page is found by
		// its title; dua is one-based and indexes arrDash at dua - 1.
		ViewGroup pager = detail.findViewById(R.id.viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (text(page, R.id.txtDuaTitle).equals(Const.arrDash.get(dua - 1).itemDesc))
				return page;
		}
		throw new AssertionError("no page for dua " + dua);
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static void idleFor(long millis) {
		// Advances the main looper's clock by millis and runs every task that falls due, so timed
		// updates happen without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void opensAtGivenPageWithItsTextsAndMovesWithNextAndPrevious() throws Exception {
		// Item 4 is dua 5, whose texts come from the test resources.
		Detail detail = openDetail(4);
		ViewPager pager = detail.findViewById(R.id.viewpager);
		assertEquals(4, pager.getCurrentItem());
		View page = page(detail, 5);
		assertEquals("نص الدعاء ٥", text(page, R.id.txtDesc));
		assertEquals("Translation of dua 5", text(page, R.id.txtTraslation));
		assertEquals("Transcription of dua 5", text(page, R.id.txtTrascription));
		assertEquals(View.VISIBLE, page.findViewById(R.id.llTranslate).getVisibility());
		// The page's text must use a Typeface equal to the one Utils loaded into Const.font.
		assertEquals(Const.font, ((TextView) page.findViewById(R.id.txtDesc)).getTypeface());

		// Next moves both the pager and Const.PAGE_POSITION to 5; two Previous taps then go from 5
		// to 3.
		detail.findViewById(R.id.btnNext).performClick();
		assertEquals(5, pager.getCurrentItem());
		assertEquals(5, Const.PAGE_POSITION);
		detail.findViewById(R.id.btnPrev).performClick();
		detail.findViewById(R.id.btnPrev).performClick();
		assertEquals(3, pager.getCurrentItem());
	}

	@Test
	public void translationsHiddenBySettingOrArabicLocale() throws Exception {
		Pref.setValue(app, Const.HIDE_TRANSLATION, Const.HIDE_TRANS);
		assertEquals(View.GONE, page(openDetail(0), 1).findViewById(R.id.llTranslate).getVisibility());

		Pref.setValue(app, Const.HIDE_TRANSLATION, Const.SHOW_TRANS);
		// Arabic, index 1, hides translations even though the setting says show.
		Pref.setValue(app, Const.LANGUAGE, "1");
		assertEquals(View.GONE, page(openDetail(0), 1).findViewById(R.id.llTranslate).getVisibility());
	}

	@Test
	public void playerPlaysPausesFollowsProgressRepeatsAndResetsAtTheEnd() throws Exception {
		Detail detail = openDetail(0);
		ImageView play = detail.findViewById(R.id.btnPlay);
		SeekBar progress = detail.findViewById(R.id.songProgressBar);

		// Play starts the shared player and swaps the button to the pause icon; the second tap
		// pauses and swaps back.
		play.performClick();
		assertTrue(Const.mp.isPlaying());
		assertEquals(R.drawable.btn_pause, drawableOf(play.getDrawable()));
		idleFor(2600);
		assertEquals(20, progress.getProgress());

		play.performClick();
		assertFalse(Const.mp.isPlaying());
		assertEquals(R.drawable.btn_play, drawableOf(play.getDrawable()));

		play.performClick();
		// Resumed from about 2.6 s, a full track length of idling runs past the end, where the
		// player stops, the bar returns to 0 and the play icon is back.
		idleFor(TRACK_MS);
		assertFalse(Const.mp.isPlaying());
		assertEquals(0, progress.getProgress());
		assertEquals(R.drawable.btn_play, drawableOf(play.getDrawable()));

		// Repeat stores "1" under Const.REPEAT and sets the player looping, so a second more than
		// the track's length later it is still playing.
		detail.findViewById(R.id.btnRepeat).performClick();
		assertEquals("1", Pref.getValue(app, Const.REPEAT, "0"));
		assertTrue(Const.mp.isLooping());
		play.performClick();
		idleFor(TRACK_MS + 1000);
		assertTrue(Const.mp.isPlaying());
	}

	@Test
	public void pageChangeLoadsThatPagesTrackAndReleasesThePrevious() throws Exception {
		Detail detail = openDetail(0);
		// Keeps the first player so its state can be read after Next has replaced Const.mp with
		// the player for audio_2; END means the first was released.
		MediaPlayer first = Const.mp;
		assertEquals(track(1), shadowOf(Const.mp).getDataSource());
		detail.findViewById(R.id.btnNext).performClick();
		assertEquals(track(2), shadowOf(Const.mp).getDataSource());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	/**
	 * Builds the android.resource URI from the raw resource id of audio_N, the form the reader's
	 * player is expected to load.
	 */
	private DataSource track(int dua) {
		return DataSource.toDataSource("android.resource://com.garlano.duaas/"
				+ app.getResources().getIdentifier("audio_" + dua, "raw", "com.garlano.duaas"));
	}

	@Test
	public void backStopsAudioAndClosesPage() throws Exception {
		Detail detail = openDetail(0);
		detail.findViewById(R.id.btnPlay).performClick();
		pressKey(detail, KeyEvent.KEYCODE_BACK);
		assertFalse(Const.mp.isPlaying());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void shareDialogSendsDuaTextToMatchingApp() throws Exception {
		// Registers a mail app for ACTION_SEND of any type, so the share dialog's mail choice has
		// that package to target.
		ResolveInfo gmail = new ResolveInfo();
		gmail.activityInfo = new ActivityInfo();
		gmail.activityInfo.packageName = "com.google.android.gm";
		gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("*/*"), gmail);
		Detail detail = openDetail(2);

		pressMenu(detail);
		detail.findViewById(R.id.rl1).performClick();
		assertEquals(View.GONE, detail.findViewById(R.id.popup_menu).getVisibility());
		ShadowDialog.getLatestDialog().findViewById(R.id.txtGmail).performClick();

		Intent chooser = shadowOf(detail).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.gm", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Translation of dua 3"));
	}

	@Test
	public void interstitialLoadsEachMinuteOnlyWhileInFront() throws Exception {
		Dashboard dashboard = launch();
		shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(0);
		// The controller is kept so the activity can be paused later.
		ActivityController<Detail> controller = Robolectric.buildActivity(Detail.class,
				shadowOf(dashboard).getNextStartedActivity()).setup();
		// One minute of looper time must log two interstitial loads under the "Ads" tag and show
		// at least one ad.
		idleFor(60000);
		assertEquals(2, count("interstitial load"));
		assertTrue(count("interstitial shown") >= 1);

		// After pause, three more minutes add no loads, so loading runs only while the reader is
		// in front.
		controller.pause();
		idleFor(180000);
		assertEquals(2, count("interstitial load"));
	}

	/**
	 * Counts "Ads" messages that start with the prefix, so any text after it does not matter.
	 */
	private static int count(String message) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			if (item.msg.startsWith(message))
				n++;
		return n;
	}
}
