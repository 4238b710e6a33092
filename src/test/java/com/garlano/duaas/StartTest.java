/*
 * Checks both ways into the app. From the launcher, the dashboard shows 35 duas and both daily
 * alarms are set to a one-day repeat. The splash alone applies the stored theme, language and text
 * size and fills the dua list.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.widget.ListView;
import android.widget.TextView;

import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.Locale;

/** The launcher start. */
public class StartTest extends AppTestCase {

	@Test
	public void launcherStartReachesDashboardWithEveryDuaAndBothAlarms() throws Exception {
		Dashboard dashboard = launch();

		assertEquals("Duaas", ((TextView) dashboard.findViewById(R.id.txtTitle)).getText().toString());
		ListView list = dashboard.findViewById(R.id.listView);
		assertEquals(35, list.getAdapter().getCount());

		Map<String, Long> alarms = scheduledReceivers();
		assertEquals(Long.valueOf(AlarmManager.INTERVAL_DAY), alarms.get(".uc.AlarmMorning"));
		assertEquals(Long.valueOf(AlarmManager.INTERVAL_DAY), alarms.get(".uc.AlarmEvening"));
	}

	@Test
	public void splashFollowsStoredThemeLanguageAndTextSize() {
		// Preferences are written before the splash is built, because it reads them while it is
		// created.
		Pref.setValue(app, Const.THEAM, Const.THM_Blue);
		Pref.setValue(app, Const.LANGUAGE, "1");
		Pref.setValue(app, Const.FONT_SIZE, "18");

		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		assertEquals(R.drawable.splash_blue, drawableOf(splash.findViewById(R.id.rlMain).getBackground()));
		assertEquals("ar", Locale.getDefault().toString());
		// Const.textSize takes the stored "18", and building the splash alone fills all 35 duas.
		assertEquals("18", Const.textSize);
		assertEquals(35, Const.arrDash.size());
	}
}
