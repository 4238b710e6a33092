/*
 * Shows the user's stored preferences and writes each change back through Pref at once, mirroring
 * some of them into static Const fields that other screens read. These are language, text size,
 * font, the translation toggle, rotation lock, notifications and theme. Each toggle keeps its
 * current state on the view itself, in its id or tag, and flips it on click. Changing language or
 * theme, or leaving with back, sets Dashboard.RELOAD and Detail.RELOAD so those screens rebuild.
 * Turning notifications on schedules two daily alarms through scheduleAlarm, and turning them off
 * cancels them. All setup in onCreate runs inside one try block that logs failures and reports
 * them to analytics.
 */
package com.garlano.duaas.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.garlano.duaas.DuaasApp;
import com.garlano.duaas.R;
import com.garlano.duaas.uc.AlarmEvening;
import com.garlano.duaas.uc.AlarmMorning;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

import java.util.Calendar;
import java.util.Date;

public class Settings extends Activity {
	private TextView txtLanguage, txtFont, txtTheam, txtTextSize;
	private ImageView img_leftTextSize, img_RightTextSize, imgManageTrans,
			imgScreen, imgNotification;
	/**
	 * Theme display names, indexed by the stored theme preference; showTheam reloads them.
	 */
	String[] theam;
	private Header header;
	private View rlMain;

	@Override
	public void onStart() {
		super.onStart();
		DuaasApp.getGaTracker().send(MapBuilder.createAppView().build());
		DuaasApp.getEasyTracker().activityStart(this);
	}

	private static final String SCREEN_LABEL = "Setting Screen";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failure here, such as a stored value that is not numeric or an index past the end of
		// its array, skips every later step, leaving later views without text or listeners.
		try {

			// Set again in onResume so the shared static points at this screen whenever it is
			// showing.
			Const.CONTEXT = this;
			setContentView(R.layout.settings);
			header = (Header) findViewById(R.id.header_Settings);
			rlMain = findViewById(R.id.rlMain);
			Utils.setTheam(this, rlMain, header);
			Utils.setAppFont(rlMain, Settings.this);
			setHeader();
			theam = getResources().getStringArray(R.array.TheamName);
			Const.Language = getResources().getStringArray(R.array.Language);
			Const.fontTypeNAme = getResources()
					.getStringArray(R.array.FontName);
			DuaasApp.getGaTracker().set(Fields.SCREEN_NAME, SCREEN_LABEL);
			txtLanguage = (TextView) findViewById(R.id.txtLanguage);
			imgScreen = (ImageView) findViewById(R.id.imgScreen);
			imgNotification = (ImageView) findViewById(R.id.imgNotification);
			txtTheam = (TextView) findViewById(R.id.txtTheam);
			txtTextSize = (TextView) findViewById(R.id.txtTextSize);
			img_leftTextSize = (ImageView) findViewById(R.id.img_leftTextSize);
			img_RightTextSize = (ImageView) findViewById(R.id.img_RightTextSize);

			// The stored index must fit Const.Language; otherwise the out-of-range exception lands
			// in the catch below.
			int lang = Integer.parseInt(Pref.getValue(Settings.this,
					Const.LANGUAGE, "0"));
			// Seeds the preselected item of showLanguageDialog.
			Const.Lang_POS = lang;
			txtLanguage.setText(Const.Language[lang]);
			txtLanguage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showLanguageDialog();
				}
			});
			// text size is kept between 12 and 20
			int current_size = Integer.parseInt(Pref.getValue(
					Settings.this,
					Const.FONT_SIZE,
					"16"));
			Log.print("--------- current_size ::" + current_size);
			txtTextSize.setText(current_size + "");
			// Both arrows carry the same tag, so whichever one is tapped reads the current size;
			// each click then updates both tags.
			img_leftTextSize.setTag(current_size + "");
			img_RightTextSize.setTag(current_size + "");
			img_leftTextSize.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int cur = Integer.parseInt(v.getTag().toString());
					// Example: at 16, a left tap shows 15, sets both tags and Const.textSize to
					// "15" and stores "15"; at 12 the tap does nothing.
					if (cur > 12) {
						txtTextSize.setText((cur - 1) + "");
						img_leftTextSize.setTag((cur - 1) + "");
						img_RightTextSize.setTag((cur - 1) + "");
						// Updating Const.textSize as well as the pref lets MainActivity pick up
						// the new size without reading preferences.
						Const.textSize = (cur - 1) + "";

						Pref.setValue(Settings.this,
								Const.FONT_SIZE,
								(cur - 1) + "");
					}
				}
			});
			img_RightTextSize.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int cur = Integer.parseInt(v.getTag().toString());
					// Mirror of the left arrow: at 20 the tap does nothing, below it the size goes
					// up by one.
					if (cur < 20) {
						txtTextSize.setText((cur + 1) + "");
						img_leftTextSize.setTag((cur + 1) + "");
						img_RightTextSize.setTag((cur + 1) + "");
						Const.textSize = (cur + 1) + "";
						Pref.setValue(Settings.this,
								Const.FONT_SIZE,
								(cur + 1) + "");
					}
				}
			});

			txtFont = (TextView) findViewById(R.id.txtFont);
			int font = Integer.parseInt(Pref.getValue(Settings.this,
					Const.FONT, "0"));
			txtFont.setText(Const.fontTypeNAme[font]);
			txtFont.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showFont();
				}
			});
			imgManageTrans = (ImageView) findViewById(R.id.imgManageTrans);

			// the view id holds the current toggle state
			int trans = Integer.parseInt(Pref.getValue(Settings.this,
					Const.HIDE_TRANSLATION, Const.SHOW_TRANS));
			// Only 0 shows unchecked; any other stored number shows checked.
			if (trans == 0)
				imgManageTrans.setImageResource(R.drawable.img_uncheck);
			else
				imgManageTrans.setImageResource(R.drawable.img_checked);

			// From here the view's id is the toggle state, so R.id.imgManageTrans no longer finds
			// it; the field is the way to reach it.
			imgManageTrans.setId(trans);

			imgManageTrans.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Only 0 and 1 flip; any other id leaves the toggle and the preference
					// unchanged. Because the stored value is parsed with parseInt in onCreate,
					// HIDE_TRANS and SHOW_TRANS must be numeric strings.
					if (v.getId() == 0) {
						v.setId(1);
						((ImageView) v).setImageResource(R.drawable.img_checked);
						Pref.setValue(Settings.this,
								Const.HIDE_TRANSLATION, Const.HIDE_TRANS);
					} else if (v.getId() == 1) {
						v.setId(0);
						((ImageView) v).setImageResource(R.drawable.img_uncheck);
						Pref.setValue(Settings.this,
								Const.HIDE_TRANSLATION, Const.SHOW_TRANS);
					}

				}
			});

			// Parsed the same way, so SCREEN_NO and SCREEN_YES must be numeric strings as well; 0
			// shows the off switch.
			int screen = Integer.parseInt(Pref.getValue(Settings.this,
					Const.SCREEN_ROTATION, Const.SCREEN_NO));

			if (screen == 0)
				imgScreen.setImageResource(R.drawable.img_swt_off);
			else
				imgScreen.setImageResource(R.drawable.img_swt_on);
			// These read the same preference with two different defaults, so their output differs
			// only while it is still unset.
			Log.print("----------- onCreate() Settings:: "
					+ Pref.getValue(Settings.this,
							Const.SCREEN_ROTATION,
							Const.SCREEN_YES));
			
			Log.print("----------- onCreate() Settings:: "
					+ Pref.getValue(
							Settings.this,
							Const.SCREEN_ROTATION,
							Const.SCREEN_NO));
			Log.print("----------- onCreate() Settings:: "
					+ screen);
			imgScreen.setId(screen);

			imgScreen.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Unlike the translation toggle, any nonzero id counts as on, so a tap on it
					// always turns rotation off.
					if (v.getId() == 0) {
						Pref.setValue(Settings.this,
								Const.SCREEN_ROTATION,
								Const.SCREEN_YES);
						v.setId(1);
						((ImageView) v).setImageResource(R.drawable.img_swt_on);
						// Applies at once; onResume and onConfigurationChanged apply it again from
						// the stored value.
						Utils.unlockScreenOrientation(Settings.this);
					}

					else {
						Pref.setValue(Settings.this,
								Const.SCREEN_ROTATION,
								Const.SCREEN_NO);
						v.setId(0);
						((ImageView) v)
								.setImageResource(R.drawable.img_swt_off);
						Utils.lockScreenOrientation(Settings.this);
					}

				}
			});

			// Notifications count as on ("1") until the user turns them off.
			int notification = Integer.parseInt(Pref.getValue(Settings.this,
					Const.NOTI_ACTIVE, "1"));
			if (notification == 0)
				imgNotification.setImageResource(R.drawable.img_swt_off);
			else
				imgNotification.setImageResource(R.drawable.img_swt_on);
			imgNotification.setTag(String.valueOf(notification));
			imgNotification.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag is always a "0" or "1" string set above, so the cast and parse hold.
					int tag = Integer.parseInt((String) v.getTag());

					if (tag == 0) {
						v.setTag("1");
						((ImageView) v).setImageResource(R.drawable.img_swt_on);
						Pref.setValue(Settings.this,
								Const.NOTI_ACTIVE, "1");
						// Turning on replaces both daily alarms instead of adding new ones.
						scheduleAlarm(Settings.this);
					}

					else {
						v.setTag("0");
						((ImageView) v)
								.setImageResource(R.drawable.img_swt_off);
						Pref.setValue(Settings.this,
								Const.NOTI_ACTIVE, "0");
						// Cancelling needs PendingIntents that match the scheduled ones: same
						// receiver class and request code, 1 for morning and 2 for evening as
						// Splash and scheduleAlarm use, with flags left out.
						AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
						Intent intMor = new Intent(Settings.this,
								AlarmMorning.class);
						PendingIntent piMorning = PendingIntent.getBroadcast(
								Settings.this, 1, intMor, 0);
						alarmManager.cancel(piMorning);
						Intent intEve = new Intent(Settings.this,
								AlarmEvening.class);
						PendingIntent piEve = PendingIntent.getBroadcast(
								Settings.this, 2, intEve, 0);
						alarmManager.cancel(piEve);
					}

				}
			});
			// Defaults to the green theme; the parsed number indexes the theam array.
			int intTheam = Integer.parseInt(Pref.getValue(
					Settings.this,
					Const.THEAM,
					Const.THM_GREEN));
			txtTheam.setText(theam[intTheam] + "");
			txtTheam.setTag(intTheam + "");
			txtTheam.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTheam();
				}
			});
		} catch (Exception e) {
			// The error is printed, logged and sent to analytics as non-fatal, and the screen
			// stays open with whatever setup finished.
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e.toString());
			Log.print(getClass().getSimpleName(), e);
			DuaasApp
					.getEasyTracker()
					.send(MapBuilder
							.createException(
									new StandardExceptionParser(this,
											null)
											.getDescription(Thread
													.currentThread()
													.getName(),
													e),
											false)
											.build());

		}

	}

	@Override
	protected void onResume() {
		Utils.getResource(Settings.this);
		// Font and theme are applied again so the screen reflects the current stored values when
		// it returns.
		Utils.setAppFont(rlMain, Settings.this);
		Utils.setTheam(this, rlMain, header);
		Log.print("----------- onResume() Settings:: "
				+ Pref.getValue(Settings.this,
						Const.SCREEN_ROTATION,
						"")
				+ " :::"
				+ Const.SCREEN_NO);
		// An unset preference counts as SCREEN_NO and pins orientation, as in MainActivity.
		if (Pref.getValue(Settings.this, Const.SCREEN_ROTATION,
				Const.SCREEN_NO).equals(Const.SCREEN_NO)) {
			Log.print("----------- onResume() Settings:: If");
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		} else {
			Log.print("----------- onResume() Settings:: Else");
			Utils.unlockScreenOrientation(this);
		}
		Const.CONTEXT = this;
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		DuaasApp.getEasyTracker().activityStop(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		Log.print("----------- onConfigurationChanged() Settings:: "
				+ Pref.getValue(Settings.this,
						Const.SCREEN_ROTATION,
						Const.SCREEN_NO)
				+ " :::"
				+ Const.SCREEN_NO);
		try {
			// Uses the Utils lock and unlock helpers instead of the fixed no-sensor request in
			// onResume.
			if (Pref.getValue(Settings.this,
					Const.SCREEN_ROTATION, Const.SCREEN_NO).equals(
					Const.SCREEN_NO))
				Utils.lockScreenOrientation(this);
			else
				Utils.unlockScreenOrientation(this);
			Utils.getResource(Settings.this);
		} catch (Exception e) {
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName(), e);
			DuaasApp
					.getEasyTracker()
					.send(MapBuilder
							.createException(
									new StandardExceptionParser(this,
											null)
											.getDescription(Thread
													.currentThread()
													.getName(),
													e),
											false)
											.build());

		}
		// The handling above runs before the superclass sees the new configuration.
		super.onConfigurationChanged(newConfig);
	}

	private void setHeader() {

		header.txtTitle.setText(getResources()
				.getString(R.string.action_settings));
		header.imgRight.setVisibility(View.INVISIBLE);

		header.imgLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

	}

	private void showLanguageDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
		builder.setTitle("Select Language");
		// The chosen index is used for both Const.Language and Const.Language_code, so the two
		// arrays must be in the same order.
		builder.setSingleChoiceItems(
				Const.Language,
				Const.Lang_POS,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						Log.print(" arg1 ::"
								+ which);
						Const.Lang_POS = which;
						Pref.setValue(
								Settings.this,
								Const.LANGUAGE,
								which + "");
						txtLanguage
								.setText(Const.Language[which]);

						// Applies the locale, marks Dashboard and Detail for rebuild, then
						// restarts this screen so its own strings redraw in the new language.
						Utils.setLanguage(Settings.this,
								Const.Language_code[which]);
						Dashboard.RELOAD = true;
						Detail.RELOAD = true;
						restartActivity();

						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	private void restartActivity() {
		// Reusing the launching intent relaunches this same screen with its original extras after
		// finish.
		Intent intent = getIntent();

		finish();
		startActivity(intent);
	}

	private void showTheam() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
		builder.setTitle("Select Theam");
		theam = getResources().getStringArray(R.array.TheamName);
		// The preselected item comes from Const.Theam_POS, not from the tag set in onCreate.
		builder.setSingleChoiceItems(theam, Const.Theam_POS,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Log.print(" arg1 ::" + which);
						Const.Theam_POS = which;
						txtTheam.setTag(which + "");
						txtTheam.setText(theam[which]);

						// Index 0 is green and every other index is blue. Example: which = 1 gives
						// tag "1" and stores THM_Blue. Backgrounds and the back icon are swapped
						// in place, so no restart is needed.
						if (txtTheam.getTag().equals("0")) {
							Pref.setValue(Settings.this,
									Const.THEAM,
									Const.THM_GREEN);
							getApplication().setTheme(R.style.AppTheme);
							rlMain.setBackgroundResource(R.drawable.bg_app);
							header.rlMain
									.setBackgroundResource(R.drawable.bg_header);
							header.imgLeft
									.setImageResource(R.drawable.btn_back);
							Dashboard.RELOAD = true;
							Detail.RELOAD = true;
						} else {
							Pref.setValue(Settings.this,
									Const.THEAM,
									Const.THM_Blue);
							getApplication().setTheme(R.style.AppThemeBlue);
							rlMain.setBackgroundResource(R.drawable.bg_app_blue);
							header.rlMain
									.setBackgroundResource(R.drawable.bg_header_blue);
							header.imgLeft
									.setImageResource(R.drawable.btn_back_blue);
							Dashboard.RELOAD = true;
							Detail.RELOAD = true;
						}
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	private void showFont() {
		// A plain dialog with four fixed entries; each click stores its index 0 to 3 in the FONT
		// preference and Const.POSITION, shows the name and applies the font to this screen.
		final Dialog alert = new Dialog(Settings.this);
		alert.setContentView(R.layout.font_list);
		final TextView txtArial = (TextView) alert.findViewById(R.id.txtArial);
		final TextView txtTahoma = (TextView) alert.findViewById(R.id.txtTahoma);
		final TextView txtTimes = (TextView) alert.findViewById(R.id.txtTimes);
		final TextView txtSegoe = (TextView) alert.findViewById(R.id.txtSegoe);

		// Each entry is drawn in its own font as a preview.
		txtArial.setTypeface(Typeface.createFromAsset(getAssets(),
				"arial.ttf"));
		txtTahoma.setTypeface(Typeface.createFromAsset(getAssets(),
				"tahoma.ttf"));
		txtTimes.setTypeface(Typeface.createFromAsset(getAssets(),
				"times.ttf"));
		txtSegoe.setTypeface(Typeface.createFromAsset(getAssets(),
				"segoe.ttf"));

		txtArial.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.print("------------ tahoma.ttf --------------");
				Const.POSITION = 0;
				// onCreate looks this index up in Const.fontTypeNAme, so the entry order must
				// match R.array.FontName.
				Pref.setValue(Settings.this, Const.FONT, "0");
				txtFont.setText(txtArial.getText().toString());
				Utils.setAppFont(rlMain, Settings.this);
				alert.dismiss();

			}
		});

		txtTahoma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.print("------------ tahoma.ttf --------------");
				Const.POSITION = 1;
				Pref.setValue(Settings.this, Const.FONT, "1");
				txtFont.setText(txtTahoma.getText().toString());
				Utils.setAppFont(rlMain, Settings.this);
				alert.dismiss();

			}

		});

		txtTimes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.print("------------ tahoma.ttf --------------");
				Const.POSITION = 2;
				Pref.setValue(Settings.this, Const.FONT, "2");
				txtFont.setText(txtTimes.getText().toString());
				Utils.setAppFont(rlMain, Settings.this);
				alert.dismiss();

			}
		});

		txtSegoe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Log.print("------------ tahoma.ttf --------------");
				Const.POSITION = 3;
				Pref.setValue(Settings.this, Const.FONT, "3");
				txtFont.setText(txtSegoe.getText().toString());
				Utils.setAppFont(rlMain, Settings.this);
				alert.dismiss();

			}
		});
		alert.show();

	}

	public void onBackPressed() {
		// Flags are set on every exit by back, so font and text-size changes, which set no flags,
		// still reach those screens.
		Dashboard.RELOAD = true;
		Detail.RELOAD = true;
		super.onBackPressed();
	}

	/**
	 * Called when notifications are turned on.
	 */
	public void scheduleAlarm(Context context){

		// Morning reminder at 7:00, repeating daily
		AlarmManager am =( AlarmManager ) context.getSystemService( Context.ALARM_SERVICE );
		Intent intent1 = new Intent(context, AlarmMorning.class);

		// Request code 1 is Splash's morning alarm; FLAG_CANCEL_CURRENT replaces it, so scheduling
		// again does not add a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent1, PendingIntent.FLAG_CANCEL_CURRENT);

		Calendar c = Calendar.getInstance();

		// The time comes from today's date; when 7:00 has already passed, the first trigger moves
		// to tomorrow, as in Splash.
		Date curr = new Date();
		// Date.setHours and setMinutes use the local time zone. Example: at 08:30 today's 7:00 has
		// passed, so the first trigger is tomorrow at 7:00; at 06:00 it is today.
		curr.setHours(07);
		curr.setMinutes(00);
		c.setTime(curr);
		c.set(Calendar.SECOND, 00);
		if (c.getTimeInMillis() < System.currentTimeMillis())
			c.add(Calendar.DAY_OF_MONTH, 1);
		Log.print("------------- Morning millies "+c.getTimeInMillis());
		// INTERVAL_DAY repeats every 24 hours from the first trigger, and RTC_WAKEUP wakes the
		// device to deliver it.
		am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

		// Evening reminder at 18:00, repeating daily
		Intent intentEvening = new Intent(context, AlarmEvening.class);

		// Request code 2 is Splash's evening alarm, which this replaces.
		PendingIntent piEvening = PendingIntent.getBroadcast(context, 2,intentEvening, PendingIntent.FLAG_CANCEL_CURRENT);

		Calendar cEve = Calendar.getInstance();

		Date eve = new Date();
		// Example: at 20:00 the first evening trigger is tomorrow at 18:00; at 17:00 it is today.
		eve.setHours(18);
		eve.setMinutes(00);
		cEve.setTime(eve);
		cEve.set(Calendar.SECOND, 00);
		if (cEve.getTimeInMillis() < System.currentTimeMillis())
			cEve.add(Calendar.DAY_OF_MONTH, 1);
		Log.print("------------- Evening millies "+cEve.getTimeInMillis());
		// Same daily repeat and wake-up as the morning alarm, but under request code 2, so both
		// alarms stay scheduled side by side.
		am.setRepeating(AlarmManager.RTC_WAKEUP, cEve.getTimeInMillis(), AlarmManager.INTERVAL_DAY, piEvening);
	}
}
