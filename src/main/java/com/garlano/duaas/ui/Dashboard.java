/*
 * Home screen that lists the entries held in Const.arrDash through a DashAdapter and opens Detail
 * with the tapped row's position. The header's right icon opens Settings, and the three footer
 * buttons share a link, open StartUpActivity or open Info. A popup menu is shown or hidden by the
 * options-menu key; its open state lives in the static IS_OPEN and is closed before any
 * navigation. Shared state sits in Const (CONTEXT, mp, utils, arrDash, index). The static RELOAD
 * flag makes onResume re-apply resources and restart the screen. Launched at exactly 07:00 or
 * 18:00, onCreate jumps straight to Detail.
 */
package com.garlano.duaas.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.garlano.duaas.DuaasApp;
import com.garlano.duaas.R;
import com.garlano.duaas.adaptor.DashAdapter;
import com.garlano.duaas.uc.Footer;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.uc.Utilities;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

import java.util.Calendar;

public class Dashboard extends Activity {

	public static String InitiateAddID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String SCREEN_LABEL = "Home Screen";

	private ListView listView;
	private DashAdapter adapter = null;
	private Header header;
	private Footer footer;
	private InterstitialAd interstitial;
	/**
	 * This screen's root view, which takes the theme's background.
	 */
	private View rlMain;
	private LinearLayout objPopupMenu;
	/**
	 * Popup state: 0 means hidden and 1 means shown. Because it is static, every Dashboard
	 * instance shares it, so a relaunched screen keeps the previous instance's value until back
	 * press or a toggle resets it.
	 */
	private static int IS_OPEN = 0;
	/**
	 * Read from the "Notification" extra. Any value above 0 makes onCreate load resources before
	 * the theme is applied. Each timed launch resets it to 0.
	 */
	private int mode = 0;
	/**
	 * Public and static, and read in onResume. When it is true, the screen reloads resources,
	 * theme and font, then restarts itself. restartActivity clears it first so the new instance
	 * does not restart again.
	 */
	public static boolean RELOAD = false;
	private String index_pos;

	/**
	 * Sends an app-view hit for the screen name set in onCreate, then starts EasyTracker tracking.
	 * onStop makes the matching activityStop call.
	 */
	public void onStart() {
		super.onStart();
		DuaasApp.getGaTracker().send(MapBuilder.createAppView().build());
		DuaasApp.getEasyTracker().activityStart(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every setup step sits in this try. The first exception skips the remaining steps, is
		// logged and is reported to analytics as a non-fatal exception.
		try {
			// Shared helpers reach the current screen through Const.CONTEXT, so it is set again in
			// onResume when this screen returns to the front.
			Const.CONTEXT = this;
			mode = getIntent().getIntExtra("Notification", 0);
			index_pos = getIntent().getStringExtra("INDEX");

			setContentView(R.layout.dashboard);
			header = (Header) findViewById(R.id.header_Dashboard);
			footer = (Footer) findViewById(R.id.footer_Dashboard);
			objPopupMenu = (LinearLayout) findViewById(R.id.popup_menu);
			if (mode > 0)
				Utils.getResource(this);
			rlMain = findViewById(R.id.rlMain);
			// Needs both rlMain and header, so it runs only after both views are found.
			Utils.setTheam(this, rlMain, header);
			DuaasApp.getGaTracker().set(Fields.SCREEN_NAME, SCREEN_LABEL);
			AppRater.app_launched(this);
			setHeader();
			setFooter();
			// Releases the previous player before replacing it, so Const.mp never points to a
			// released player.
			if (Const.mp != null)
				Const.mp.release();
			Const.mp = new MediaPlayer();
			Const.utils = new Utilities();
			listView = (ListView) findViewById(R.id.listView);
			// When the list data is not loaded yet, the list stays empty here. onResume then loads
			// it with Utils.getResource and attaches the adapter.
			if (Const.arrDash != null) {
				adapter = new DashAdapter(this, Const.arrDash);
				listView.setAdapter(adapter);
			}

			listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View rowView,
						int position, long arg3) {
					Log.print("----------- position :: " + position);
					// Closes an open popup before leaving, so Detail does not open over a visible
					// menu.
					if (IS_OPEN == 1) {
						IS_OPEN = 0;
						objPopupMenu.setVisibility(View.GONE);
						objPopupMenu.startAnimation(AnimationUtils
								.loadAnimation(Dashboard.this,
										R.anim.popup_hide));
					}
					Intent in = new Intent(Dashboard.this, Detail.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					// Detail receives the tapped row's index under "Position". The timed launches
					// below pass 0 and 1 under the same key.
					in.putExtra("Position", position);
					startActivity(in);
				}
			});
			Log.print("----------- index_pos:: " + index_pos);
			Log.print("----------- Pref index:: "
					+ Pref.getValue(this, Const.PREF_INDEX, ""));

			Calendar calendar = Calendar.getInstance();
			Log.print("----------- Calendar HOUR_OF_DAY :: "
					+ calendar.get(Calendar.HOUR_OF_DAY));
			Log.print("----------- Calendar MINUTE      :: "
					+ calendar.get(Calendar.MINUTE));

				// At exactly 07:00 or 18:00, open the matching detail entry directly
				if (calendar.get(Calendar.HOUR_OF_DAY) == 7
						&& calendar.get(Calendar.MINUTE) == 0) {
					Log.print("----------- Prefe If :: ");
					Intent in = new Intent(this, Detail.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					in.putExtra("Position", 0);
					startActivity(in);
					// After a timed launch, mode is cleared and the index is stored as 0 both in
					// Const.index and in preferences. For example, a launch at 18:00 sends
					// Position 1 but still stores index "0".
					mode = 0;
					Const.index = 0;
					Pref.setValue(this, Const.PREF_INDEX, "0");

				} else if (calendar.get(Calendar.HOUR_OF_DAY) == 18
						&& calendar.get(Calendar.MINUTE) == 0) {
					Log.print("----------- Prefe Else :: ");
					Intent in = new Intent(this, Detail.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

					in.putExtra("Position", 1);
					startActivity(in);
					mode = 0;
					Const.index = 0;
					Pref.setValue(this, Const.PREF_INDEX, "0");

				}
		} catch (Exception e) {
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName(), e);
			DuaasApp.getEasyTracker().send(
					MapBuilder.createException(
							new StandardExceptionParser(this, null)
									.getDescription(Thread.currentThread()
											.getName(), e), false).build());
		}
	}

	protected void onResume() {

		Const.CONTEXT = this;
		Log.print("----------- onResume() Pref index:: "
				+ Pref.getValue(this, Const.PREF_INDEX, "") + " ::index_pos::"
				+ index_pos);

		Log.print("----------- onResume() Dashboard:: " + RELOAD);
		if (RELOAD) {
			Utils.getResource(this);
			Utils.setTheam(this, rlMain, header);
			Utils.setAppFont(rlMain, this);
			// After re-applying resources, the screen is recreated with the same intent so the new
			// instance builds its views with them.
			restartActivity();
		}
		// Covers the case where onCreate found no list data: resources are loaded here and a fresh
		// adapter is attached.
		if (Const.arrDash == null) {
			Utils.getResource(this);
			adapter = new DashAdapter(this, Const.arrDash);
			listView.setAdapter(adapter);
		}

		Log.print(" --------- onResume() Pref 1 :: "
				+ Pref.getValue(this, Const.PREF_INDEX, ""));

		Log.print("----------- onResume() Dashboard:: "
				+ Pref.getValue(this, Const.SCREEN_ROTATION, Const.SCREEN_NO)
				+ " :::" + Const.SCREEN_NO);
		// SCREEN_NO, also the default when nothing is stored, pins orientation with no sensor; any
		// other value hands orientation back to Utils.unlockScreenOrientation.
		if (Pref.getValue(this, Const.SCREEN_ROTATION, Const.SCREEN_NO).equals(
				Const.SCREEN_NO))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		else
			Utils.unlockScreenOrientation(this);

		// Called last, after the orientation request, so the orientation is already set when the
		// base resume runs.
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		DuaasApp.getEasyTracker().activityStop(this);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		restartActivity();
	}

	private void setHeader() {
		header.txtTitle.setText(getResources().getString(R.string.Duaas));
		// INVISIBLE, not GONE, so the icon keeps its space and the title stays in place.
		header.imgLeft.setVisibility(View.INVISIBLE);
		header.imgRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.print("------------- Settings ----------"
						+ getClass());
				Intent in = new Intent(Dashboard.this, Settings.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});
	}

	/**
	 * Clears RELOAD before finishing. It relaunches with getIntent(), so extras such as
	 * "Notification" and "INDEX" carry into the new instance.
	 */
	private void restartActivity() {
		RELOAD = false;
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (IS_OPEN == 0) {
			Log.print("------------- Open MEnu----------");
			objPopupMenu.setVisibility(View.VISIBLE);
			objPopupMenu.startAnimation(AnimationUtils.loadAnimation(
					Dashboard.this, R.anim.popup_show));
			IS_OPEN = 1;
		} else if (IS_OPEN == 1) {
			Log.print("------------- Hide Menu ----------");
			IS_OPEN = 0;
			objPopupMenu.setVisibility(View.GONE);
			objPopupMenu.startAnimation(AnimationUtils.loadAnimation(
					Dashboard.this, R.anim.popup_hide));

		}

		return false;
	}

	@Override
	public void onBackPressed() {
		IS_OPEN = 0;
		objPopupMenu.setVisibility(View.GONE);
		objPopupMenu.startAnimation(AnimationUtils.loadAnimation(
				Dashboard.this, R.anim.popup_hide));
		super.onBackPressed();
	}

	/**
	 * Each footer button first closes the popup if IS_OPEN is 1, then starts its own action.
	 */
	public void setFooter() {
		footer.rl1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (IS_OPEN == 1) {
					Log.print("------------- Hide Menu ----------");
					IS_OPEN = 0;
					objPopupMenu.setVisibility(View.GONE);
					objPopupMenu.startAnimation(AnimationUtils.loadAnimation(
							Dashboard.this, R.anim.popup_hide));
				}
				Intent sendIntent = new Intent();
				// Sends a plain-text link through a system chooser, so the user picks the target
				// app.
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								" https://play.google.com/store/apps/details?id=com.ecard");
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "Share With"));

			}
		});
		footer.rl2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (IS_OPEN == 1) {
					Log.print("------------- Hide Menu ----------");
					IS_OPEN = 0;
					objPopupMenu.setVisibility(View.GONE);
					objPopupMenu.startAnimation(AnimationUtils.loadAnimation(
							Dashboard.this, R.anim.popup_hide));
				}
				// Clears the shared donation amount before StartUpActivity opens. Unlike the list
				// and header launches, this intent has no NEW_TASK flag.
				Const.DonateAmt = "";
				Intent in = new Intent(Dashboard.this, StartUpActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});
		footer.rl3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (IS_OPEN == 1) {
					Log.print("------------- Hide Menu ----------");
					IS_OPEN = 0;
					objPopupMenu.setVisibility(View.GONE);
					objPopupMenu.startAnimation(AnimationUtils.loadAnimation(
							Dashboard.this, R.anim.popup_hide));
				}
				Intent in = new Intent(Dashboard.this, Info.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});
	}

}
