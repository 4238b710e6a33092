/*
 * Covers the Settings screen opened from the dashboard header's right image, and the About screen
 * opened from a dashboard row. Each test changes one choice through the UI, then checks three
 * things: the stored preference, the effect on the open screen and, where it applies, a screen
 * started afterwards. Toggle rows are reached through their parent row, and fonts and drawables
 * are compared through Robolectric shadows.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.ui.Detail;
import com.garlano.duaas.ui.Info;
import com.garlano.duaas.ui.Settings;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Pref;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.Locale;

/** The settings, opened from the list's header, and About. */
public class SettingsTest extends AppTestCase {

	private Dashboard dashboard;

	private Settings openSettings() throws InterruptedException {
		dashboard = launch();
		// The header's right image starts Settings; next returns that started activity.
		dashboard.findViewById(R.id.imgRight).performClick();
		return next(dashboard, Settings.class);
	}

	/** A row's switch, found through its row: the screen replaces the switch's id by its state. */
	private static ImageView toggle(Settings settings, int rowId) {
		return (ImageView) ((ViewGroup) settings.findViewById(rowId)).getChildAt(1);
	}

	private static String fontOf(TextView view) {
		// The legacy typeface shadow keeps the asset a typeface was made from, so its family name
		// is the font file name.
		return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
	}

	@Test
	public void languageChoiceIsStoredAppliedAndReloadsScreens() throws Exception {
		Settings settings = openSettings();
		settings.findViewById(R.id.txtLanguage).performClick();
		// Item 1 of the language list is Arabic. Choosing it stores "1", sets the default locale
		// to "ar", and restarts Settings by finishing it and starting it again.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

		assertEquals("1", Pref.getValue(app, Const.LANGUAGE, ""));
		assertEquals("ar", Locale.getDefault().toString());
		assertEquals("Arabic", ((TextView) settings.findViewById(R.id.txtLanguage)).getText().toString());
		assertTrue(settings.isFinishing());
		assertEquals(Settings.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Dashboard.RELOAD);
		// The static RELOAD flags make the dashboard and detail screens rebuild in the new
		// language.
		assertTrue(Detail.RELOAD);
	}

	@Test
	public void fontDialogShowsEachFontInItselfAndStoresTheChoice() throws Exception {
		Settings settings = openSettings();
		TextView txtFont = settings.findViewById(R.id.txtFont);
		// With no stored choice the font row shows Arial.
		assertEquals("Arial", txtFont.getText().toString());
		txtFont.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView times = dialog.findViewById(R.id.txtTimes);
		// Each dialog row is drawn in the font it names, checked through the typeface's file.
		assertEquals("tahoma.ttf", fontOf((TextView) dialog.findViewById(R.id.txtTahoma)));
		assertEquals("times.ttf", fontOf(times));

		// Picking Times New Roman stores "2", renames and restyles the settings row, and dismisses
		// the dialog.
		times.performClick();
		assertEquals("2", Pref.getValue(app, Const.FONT, "0"));
		assertEquals("Times New Roman", txtFont.getText().toString());
		assertEquals("times.ttf", fontOf(txtFont));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void textSizeArrowsStepAndStopAtTwelveAndTwenty() throws Exception {
		Settings settings = openSettings();
		TextView size = settings.findViewById(R.id.txtTextSize);
		// The size starts at 16. Six right clicks end at 20, more than needed to get there, so the
		// value stops at 20; ten left clicks then end at 12.
		assertEquals("16", size.getText().toString());
		for (int i = 0; i < 6; i++)
			settings.findViewById(R.id.img_RightTextSize).performClick();
		assertEquals("20", size.getText().toString());
		assertEquals("20", Pref.getValue(app, Const.FONT_SIZE, ""));
		// The in-memory Const.textSize is updated along with the stored preference.
		assertEquals("20", Const.textSize);
		for (int i = 0; i < 10; i++)
			settings.findViewById(R.id.img_leftTextSize).performClick();
		assertEquals("12", size.getText().toString());
		assertEquals("12", Pref.getValue(app, Const.FONT_SIZE, ""));
	}

	@Test
	public void hideTranslationsToggleStoresItsState() throws Exception {
		Settings settings = openSettings();
		ImageView hide = toggle(settings, R.id.rlManageTrans);
		// Hide translations starts unchecked; each click flips the stored value between HIDE_TRANS
		// and SHOW_TRANS and swaps the drawable to match.
		assertEquals(R.drawable.img_uncheck, drawableOf(hide.getDrawable()));
		hide.performClick();
		assertEquals(Const.HIDE_TRANS, Pref.getValue(app, Const.HIDE_TRANSLATION, ""));
		assertEquals(R.drawable.img_checked, drawableOf(hide.getDrawable()));
		hide.performClick();
		assertEquals(Const.SHOW_TRANS, Pref.getValue(app, Const.HIDE_TRANSLATION, ""));
	}

	@Test
	public void rotationToggleLocksOrFreesAtOnceAndScreensApplyItOnResume() throws Exception {
		Settings settings = openSettings();
		// With no stored choice the screen asks for NOSENSOR.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, settings.getRequestedOrientation());
		ImageView rotation = toggle(settings, R.id.rlScreen);
		// Turning rotation on stores SCREEN_YES and sets SENSOR at once; an Info started
		// afterwards asks for SENSOR too.
		rotation.performClick();
		assertEquals(Const.SCREEN_YES, Pref.getValue(app, Const.SCREEN_ROTATION, ""));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, settings.getRequestedOrientation());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR,
				start(Info.class, new Intent(app, Info.class)).getRequestedOrientation());

		// Turning it off gives PORTRAIT on the open screen but NOSENSOR on an Info started
		// afterwards.
		rotation.performClick();
		assertEquals(Const.SCREEN_NO, Pref.getValue(app, Const.SCREEN_ROTATION, ""));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, settings.getRequestedOrientation());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR,
				start(Info.class, new Intent(app, Info.class)).getRequestedOrientation());
	}

	@Test
	public void notificationsToggleCancelsAndSchedulesTheDailyAlarms() throws Exception {
		Settings settings = openSettings();
		// The launch scheduled the two daily alarms; switching notifications off cancels both, and
		// switching them back on schedules both again.
		assertEquals(2, scheduledReceivers().size());
		ImageView notifications = toggle(settings, R.id.rlNotification);

		notifications.performClick();
		assertEquals("0", Pref.getValue(app, Const.NOTI_ACTIVE, ""));
		assertTrue(scheduledReceivers().isEmpty());

		notifications.performClick();
		assertEquals("1", Pref.getValue(app, Const.NOTI_ACTIVE, ""));
		assertTrue(scheduledReceivers().containsKey(".uc.AlarmMorning"));
		assertTrue(scheduledReceivers().containsKey(".uc.AlarmEvening"));
	}

	@Test
	public void blueThemeAppliesAtOnceIsStoredAndFollowedByOtherScreens() throws Exception {
		Settings settings = openSettings();
		settings.findViewById(R.id.txtTheam).performClick();
		// Item 1 of the theme list is Blue. The choice is stored, redrawn on the open screen's
		// background and header, and flags the dashboard for reload.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

		assertEquals(Const.THM_Blue, Pref.getValue(app, Const.THEAM, ""));
		assertEquals("Blue", ((TextView) settings.findViewById(R.id.txtTheam)).getText().toString());
		assertEquals(R.drawable.bg_app_blue, drawableOf(settings.findViewById(R.id.rlMain).getBackground()));
		Header header = settings.findViewById(R.id.header_Settings);
		assertEquals(R.drawable.bg_header_blue, drawableOf(header.rlMain.getBackground()));
		assertEquals(R.drawable.btn_back_blue, drawableOf(header.imgLeft.getDrawable()));
		assertTrue(Dashboard.RELOAD);

		// A screen started afterwards applies the stored theme by itself.
		Info info = start(Info.class, new Intent(app, Info.class));
		assertEquals(R.drawable.bg_app_blue, drawableOf(info.findViewById(R.id.rlMain).getBackground()));
	}

	@Test
	public void aboutShowsVersionSendsMailAndCloses() throws Exception {
		dashboard = launch();
		// Row rl3 opens About.
		dashboard.findViewById(R.id.rl3).performClick();
		Info info = next(dashboard, Info.class);
		assertEquals("Version number : 1.0",
				((TextView) info.findViewById(R.id.txtAppVersion)).getText().toString());

		TextView email = info.findViewById(R.id.txtEmail);
		email.performClick();
		Intent mail = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The mail intent's data is the shown address with the mailto scheme.
		assertEquals("mailto:" + email.getText(), mail.getData().toString());

		// The header's left image finishes Info.
		info.findViewById(R.id.imgLeft).performClick();
		assertTrue(info.isFinishing());
	}
}
