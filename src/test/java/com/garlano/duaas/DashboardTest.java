/*
 * Launches the Dashboard through the splash and checks the list rows, the time-of-day opening of a
 * dua, the header's settings button and the menu-key popup whose footer starts the share, donation
 * and info screens.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.ui.Detail;
import com.garlano.duaas.ui.Info;
import com.garlano.duaas.ui.Settings;
import com.garlano.duaas.ui.StartUpActivity;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Pref;

import org.junit.Test;

/** The list, its header, the popup menu and its footer. */
public class DashboardTest extends AppTestCase {

	/**
	 * Asks the adapter for a fresh row with no recycled view, so the check does not depend on
	 * which rows the list has laid out.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listShowsBothTitlesAtStoredSizeAndTapOpensThatDua() throws Exception {
		Pref.setValue(app, Const.FONT_SIZE, "19");
		Dashboard dashboard = launch();
		ListView list = dashboard.findViewById(R.id.listView);

		View third = row(list, 2);
		TextView title = third.findViewById(R.id.txtTitle);
		TextView arabic = third.findViewById(R.id.txtTitleArabic);
		// Position 2 is the third row, so the titles read as dua 3.
		assertEquals("Dua 3", title.getText().toString());
		assertEquals("دعاء ٣", arabic.getText().toString());
		assertEquals(View.VISIBLE, arabic.getVisibility());
		assertEquals(19f, title.getTextSize(), 0.01f);

		// The tap must pass the zero-based position on, both into Const.PAGE_POSITION and as the
		// pager's current item.
		shadowOf(list).performItemClick(2);
		Detail detail = next(dashboard, Detail.class);
		assertEquals(2, Const.PAGE_POSITION);
		assertEquals(2, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void arabicLocaleHidesSecondTitle() throws Exception {
		// "1" is the index of "ar" in Const.Language_code, so the app runs in Arabic and the row's
		// second, Arabic title is dropped.
		Pref.setValue(app, Const.LANGUAGE, "1");
		Dashboard dashboard = launch();
		ListView list = dashboard.findViewById(R.id.listView);
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.txtTitleArabic).getVisibility());
	}

	@Test
	public void opensDuaOneAtSevenAndDuaTwoAtSixInTheEvening() throws Exception {
		// setUpHost puts the clock at noon, when no dua is opened automatically.
		Dashboard noon = launch();
		assertNull(shadowOf(noon).getNextStartedActivity());

		// The clock reads 07:00:05 through the chosen time zone; the new Dashboard then starts the
		// reader with Position 0, and at 18:00:05 with Position 1.
		atLocalTime(7, 0);
		Dashboard morning = start(Dashboard.class, new Intent(app, Dashboard.class));
		assertEquals(0, shadowOf(morning).getNextStartedActivity().getIntExtra("Position", -1));

		atLocalTime(18, 0);
		Dashboard evening = start(Dashboard.class, new Intent(app, Dashboard.class));
		assertEquals(1, shadowOf(evening).getNextStartedActivity().getIntExtra("Position", -1));
	}

	@Test
	public void headerButtonOpensSettings() throws Exception {
		Dashboard dashboard = launch();
		dashboard.findViewById(R.id.imgRight).performClick();
		next(dashboard, Settings.class);
	}

	@Test
	public void menuKeyTogglesPopupAndFooterStartsShareDonateAndInfo() throws Exception {
		Dashboard dashboard = launch();
		View popup = dashboard.findViewById(R.id.popup_menu);
		// The popup starts hidden and each menu key press flips its visibility.
		assertEquals(View.GONE, popup.getVisibility());
		pressMenu(dashboard);
		assertEquals(View.VISIBLE, popup.getVisibility());
		pressMenu(dashboard);
		assertEquals(View.GONE, popup.getVisibility());

		// Tapping a footer button closes the popup; share wraps an ACTION_SEND in a chooser whose
		// text carries the store link.
		pressMenu(dashboard);
		dashboard.findViewById(R.id.rl1).performClick();
		assertEquals(View.GONE, popup.getVisibility());
		Intent chooser = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details"));

		dashboard.findViewById(R.id.rl2).performClick();
		assertEquals(StartUpActivity.class.getName(),
				shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
		dashboard.findViewById(R.id.rl3).performClick();
		next(dashboard, Info.class);
	}
}
