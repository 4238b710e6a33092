/*
 * Shows one dua per ViewPager page, plays that page's raw audio clip through the static shared
 * player Const.mp, and offers sharing, footer navigation and a slide-up popup menu. onCreate reads
 * the start page from the intent extra "Position", builds the controls and calls playSong, which
 * replaces the player and rewires the play, repeat, next and previous buttons each time the
 * selected page changes. onResume builds the pager adapter from the static Const lists and jumps
 * to Const.PAGE_POSITION, so the first playSong runs before the pager has any pages. Two handlers
 * loop by re-posting message 0: RefreshHandler moves the seek bar while audio plays, and
 * addRefresh reloads the interstitial ad once a minute. Show_Add decides whether a loaded
 * interstitial is actually shown.
 */
package com.garlano.duaas.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.garlano.duaas.DuaasApp;
import com.garlano.duaas.R;
import com.garlano.duaas.adaptor.DetailAdapter;
import com.garlano.duaas.uc.Footer;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

import java.util.List;

/**
 *
 * Class for showing Dua Detail
 */
public class Detail extends FragmentActivity implements AdListener {

	/**
	 * Screen name sent to analytics; onPageSelected appends the page index, so page 3 is reported
	 * as "Duaas Detail3".
	 */
	private static final String SCREEN_LABEL = "Duaas Detail";
	/**
	 * Ad unit ID read once, when onCreate builds the interstitial.
	 */
	public static  String InitiateAddID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	private SeekBar songProgressBar;
	private ImageView btnPrev, btnPlay, btnNext, btnRepeat;

	/**
	 * Milliseconds between seek bar updates; 250 gives four updates per second while audio plays.
	 */
	long REFRESH = 250;
	// Handler to update the progress bar
	@SuppressLint("HandlerLeak")
	Handler RefreshHandler = new Handler()
	{
		// Each tick reads the shared player's position and duration and puts the computed progress
		// on a bar whose max playSong sets to 100.
		@Override
		public void handleMessage(Message msg) {

			if(msg.what == 0)
			{
				// The next tick is posted before the player is read, so the loop keeps running on
				// every pass until removeMessages(0) is called on pause, completion, back or
				// header back.
				sendEmptyMessageDelayed(0, REFRESH);

				long totalDuration = Const.mp.getDuration();
				long currentDuration = Const.mp.getCurrentPosition();
				int progress = Const.utils.getProgressPercentage(currentDuration, totalDuration);
				Log.print("------------ Progress ----::" +progress );
				if(songProgressBar != null)
					songProgressBar.setProgress(progress);
				else
				Log.print("---------------- songProgressBar is null --------------");
			}
		}
	};
	
	private InterstitialAd interstitial;
	/**
	 * 60 * 1000 ms, so the interstitial is reloaded once a minute.
	 */
	long AddRefreshTime = (60 * 1000L);

	Handler addRefresh = new Handler() { //prepares a new ad and displays it every so often
		@Override
		public void handleMessage(Message msg) {
			// Reloads with the same AdRequest built in onCreate; whether the ad appears is decided
			// later in onReceiveAd. The loop is started by onResume and stopped by onPause and
			// both back paths.
			if (msg.what == 0) { //loads an ad
				interstitial.setAdListener(Detail.this);
				interstitial.loadAd(adr);
				
				sendEmptyMessageDelayed(0,AddRefreshTime);
				
				Log.print(" -------- Add REfresh -----------");
			}
		}
	};

	/**
	 * Static popup state shared by every Detail instance: 0 means hidden and 1 means shown. The
	 * menu key toggles it and each footer button resets it to 0.
	 */
	private static int IS_OPEN = 0;

	/**
	 * When true during onResume, resources, theme and font are reapplied and the activity is
	 * restarted; restartActivity clears it.
	 */
	public static boolean RELOAD = false;
	/**
	 * True while the screen is in the foreground (set in onStart, onCreate and onResume) and false
	 * after onPause or onStop, so an interstitial that finishes loading in the background is not
	 * shown.
	 */
	public static boolean Show_Add = true;
	// GUI controls
	private View rlMain;
	private LinearLayout objPopupMenu;
	private Header	header;
	private Footer footer;
	private AdView ad;
	
	/**
	 * One request object, reused for every interstitial reload in addRefresh.
	 */
	private AdRequest adr;

	@Override
	public void onStart() {
		super.onStart();
		// Sends an app-view hit, then starts activity tracking, which onStop ends with
		// activityStop.
		DuaasApp.getGaTracker().send(MapBuilder.createAppView().build());	DuaasApp.getEasyTracker().activityStart(this);

		Show_Add = true;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All setup shares one try; any exception is logged and reported as non-fatal, and fields
		// assigned after the failing step stay null.
		try {

			// playSong resolves the audio resource and creates the player through Const.CONTEXT,
			// so it has to be set before the first playSong call.
			Const.CONTEXT = this;
			Show_Add = true;
			// A missing extra defaults to 0, the first page.
			Const.PAGE_POSITION = this.getIntent().getIntExtra("Position",0);
			Log.print("----------------- Position Const.PAGE_POSITION 1::: "+Const.PAGE_POSITION);
			setContentView(R.layout.detail);
			ad= (AdView)findViewById(R.id.adView);
			objPopupMenu = (LinearLayout)findViewById(R.id.popup_menu);
			//Log Tracking
			DuaasApp.getGaTracker().set("&cd", SCREEN_LABEL);
			
			// Create the interstitial.
		    interstitial = new InterstitialAd(this, InitiateAddID);
		    // With this activity as listener, onReceiveAd decides whether the loaded interstitial
		    // is shown.
		    interstitial.setAdListener(this);

		    // Create ad request.
		    adr = new AdRequest();
		    
		    // Begin loading your interstitial.
		    interstitial.loadAd(adr);
			
			rlMain = findViewById(R.id.rlMain);
			header = (Header)findViewById(R.id.header_Detail);
			// Theme is applied before setHeader fills in the title and click handlers.
			Utils.setTheam(this, rlMain, header);
			setHeader();

			footer = (Footer)findViewById(R.id.footer_Detail);
			setFooter();
			
			songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);

			btnPrev 	= (ImageView) findViewById(R.id.btnPrev);
			btnPlay 	= (ImageView) findViewById(R.id.btnPlay);
			btnNext 	= (ImageView) findViewById(R.id.btnNext);
			btnRepeat 	= (ImageView) findViewById(R.id.btnRepeat);

			mViewPager = (ViewPager)findViewById(R.id.viewpager);

			// playSong releases the shared player, so an instance has to exist before the first
			// call.
			if(Const.mp == null)
				Const.mp = new MediaPlayer();

			// Loads the start page's clip and wires the player buttons; the pager has no adapter
			// yet because onResume sets it.
			playSong(Const.PAGE_POSITION);

			mViewPager.setOnPageChangeListener(new OnPageChangeListener(){

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(int pageNo) {

					Log.print("-------------- PAge Change listner onPageSelected ::::" +pageNo);

					// The page is stored both in Const and in this activity's intent, so
					// restartActivity reopens the same page.
					Const.PAGE_POSITION = pageNo;
					Detail.this.getIntent().putExtra("Position",pageNo);

					if(Const.mp == null)
						Const.mp = new MediaPlayer();
 
					Log.print("----------- getChildCount ::: " +mViewPager.getChildCount());
					
					//screen name per dua page
					DuaasApp.getGaTracker().set("&cd", SCREEN_LABEL + pageNo);
					
					// Every page change releases the previous player and loads the new page's
					// clip, so audio stops on a swipe and the play button goes back to its play
					// image.
					playSong(pageNo);
				}

			});

			mViewPager.onStartTemporaryDetach();
		} 	catch (Exception e) {
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e.toString());
			Log.print(getClass().getSimpleName(),e);
			
			// Passing false marks the report as non-fatal.
			DuaasApp.getEasyTracker().send(MapBuilder.createException(
				new StandardExceptionParser(this, null) // Context and optional collection of package names 
			 // to be used in reporting the exception.
				.getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
				e), // The uncaught exception.
					false).build());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the ad reload loop; onResume posts it again.
		addRefresh.removeMessages(0);
		Show_Add = false;
	}
	@Override
	protected void onResume() 
	{
		try {
			Log.print("--------------- onResume -----------------");
			Show_Add = true;
			// Reloads the shared lists when either of these two is null before the adapter is
			// built.
			if(Const.arrDash == null 	|| Const.arrDetail == null)
				Utils.getResource(this);


			// Font and theme are reapplied on this instance, then restartActivity replaces it; the
			// rest of onResume still runs on this instance first.
			if(RELOAD)
			{
				Utils.getResource(this);
				Utils.setTheam(this, rlMain, header);
				Utils.setAppFont(rlMain,this);
				header.txtTitle.setText(getResources().getString(R.string.app_name));
				restartActivity();
			}
			Const.CONTEXT = this;

			// The green theme selects the green header images and any other value selects blue.
			if(Pref.getValue(this,Const.THEAM,Const.THM_GREEN).equals(Const.THM_GREEN))
			{
				header.rlMain.setBackgroundResource(R.drawable.bg_header);
				header.imgLeft.setBackgroundResource(R.drawable.btn_back);
			}
			else
			{
				header.rlMain.setBackgroundResource(R.drawable.bg_header_blue);
				header.imgLeft.setBackgroundResource(R.drawable.btn_back_blue);
			}

			Log.print("----------- onResume() Detail:: " +Pref.getValue(this, Const.SCREEN_ROTATION, Const.SCREEN_NO)+ " :::"+Const.SCREEN_NO);
			// The SCREEN_NO setting locks orientation with NOSENSOR; any other value unlocks it.
			if(Pref.getValue(this, Const.SCREEN_ROTATION, Const.SCREEN_NO).equals(Const.SCREEN_NO))
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
			else
				Utils.unlockScreenOrientation(this);

			// The banner ad gets a fresh request on every resume.
			ad.loadAd(new AdRequest());

			// The adapter is only rebuilt when all three lists are loaded; otherwise the pager
			// keeps whatever adapter it had, or none.
			if(Const.arrDash != null && Const.arrDesc != null && Const.arrDetail != null )
				mViewPager.setAdapter(new DetailAdapter(this, Const.arrDash));

			Log.print("----------------- Position onResume Adapter Const.PAGE_POSITION::: "+Const.PAGE_POSITION);
			//Refresh Timer
			addRefresh.sendEmptyMessageDelayed(0, AddRefreshTime);

			//Show the current page
			mViewPager.setCurrentItem(Const.PAGE_POSITION);
		} catch (Exception e) {
			e.printStackTrace();
			Log.print(getClass().getSimpleName(),e);
			Log.error(getClass().getSimpleName(), e);
			
			DuaasApp.getEasyTracker().send(MapBuilder.createException(
				new StandardExceptionParser(this, null) // Context and optional collection of package names 
			 // to be used in reporting the exception.
				.getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
				e), // The uncaught exception.
					false).build());
		}
		// The superclass call runs after the body, including when the body threw.
		super.onResume();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		DuaasApp.getEasyTracker().activityStop(this);

		Show_Add = false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The menu key toggles the custom popup instead of a system menu: state 0 slides it in
		// with popup_show, state 1 hides it with popup_hide.
		if(IS_OPEN == 0)
		{
			Log.print("------------- Open MEnu----------");
			objPopupMenu.setVisibility(View.VISIBLE);
			Animation bottomUp = AnimationUtils.loadAnimation(this,R.anim.popup_show);
			objPopupMenu.startAnimation(bottomUp);

			IS_OPEN = 1;
		}
		else if(IS_OPEN == 1)
		{
			Log.print("------------- Hide Menu ----------");
			IS_OPEN = 0;
			objPopupMenu.setVisibility(View.GONE);
			Animation bottomDown = AnimationUtils.loadAnimation(this,R.anim.popup_hide);
			objPopupMenu.startAnimation(bottomDown);
		}
		// Returning false keeps the system options menu from being displayed.
		return false;
	}

	// =============================================================================================================//	
	// Restart Activity																								//
	//==============================================================================================================//

	private void restartActivity(){
		// Cleared before the restart so the new instance's onResume does not restart again.
		RELOAD = false;
		Intent intent = getIntent();
		// The reused intent carries the Position extra last written by onPageSelected.
		this.finish();
		this.startActivity(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Shared resources are reloaded after a configuration change.
		Utils.getResource(this);
	}

	@Override
	public void onBackPressed() {
		// The player lives in Const rather than in this activity, so it is stopped and the
		// progress loop removed before leaving.
		if(Const.mp != null)
		{
			Const.mp.stop();
			RefreshHandler.removeMessages(0);
		}
		addRefresh.removeMessages(0);
		super.onBackPressed();
	}

	// =============================================================================================================//	
	//																				//
	// Setting Frament Header																		//
	//																				//
	//==============================================================================================================//`	
	private void setHeader() {
		header.txtTitle.setText(getResources().getString(R.string.app_name));
		header.imgLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.print("------------- Back ----------"+String.valueOf(getClass()));
				// Same cleanup as onBackPressed: stop audio, progress loop and ad loop before
				// finishing.
				if(Const.mp != null)
				{
					Const.mp.stop();
					RefreshHandler.removeMessages(0);
				}
				addRefresh.removeMessages(0);
				finish();
			}
		});
		// Settings opens on top of this screen; onResume reapplies theme, rotation and RELOAD
		// handling when it returns.
		header.imgRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.print("------------- Settings ----------"+String.valueOf(getClass()));
				Intent in = new Intent(Detail.this, Settings.class);
				startActivity(in);
			}
		});
	}
	// =============================================================================================================//	
	//																			 	//	
	// Setting Footer Button's Listener																				//	
	//																				//
	//==============================================================================================================//`	

	public void setFooter() {
		// Each footer handler first hides the popup if it is open, then runs its action; this one
		// opens the share dialog.
		footer.rl1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IS_OPEN == 1)
				{
					Log.print("------------- Hide Menu ----------");
					IS_OPEN = 0;
					objPopupMenu.setVisibility(View.GONE);
					Animation bottomDown = AnimationUtils.loadAnimation(Detail.this,R.anim.popup_hide);
					objPopupMenu.startAnimation(bottomDown);
				}
				showShare();
			}
		});
		footer.rl2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IS_OPEN == 1)
				{
					Log.print("------------- Hide Menu ----------");
					IS_OPEN = 0;
					objPopupMenu.setVisibility(View.GONE);
					Animation bottomDown = AnimationUtils.loadAnimation(Detail.this,R.anim.popup_hide);
					objPopupMenu.startAnimation(bottomDown);
				}
				// Clears Const.DonateAmt before returning to StartUpActivity; CLEAR_TOP finishes
				// the activities above an existing StartUpActivity in the task.
				Const.DonateAmt ="";
				Intent in = new Intent(Detail.this, StartUpActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
						Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});
		footer.rl3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(IS_OPEN == 1)
				{
					Log.print("------------- Hide Menu ----------");
					IS_OPEN = 0;
					objPopupMenu.setVisibility(View.GONE);
					Animation bottomDown = AnimationUtils.loadAnimation(Detail.this,R.anim.popup_hide);
					objPopupMenu.startAnimation(bottomDown);
				}
				Intent in = new Intent(Detail.this, Info.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
						Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});
	}
	//ViewPage
	private ViewPager mViewPager;

	/**
	 * Text shared with every target except the "face" one; playSong rebuilds it for each page.
	 */
	public 	String shareMessage = "";
	/**
	 * Builds the share text for page songIndex, releases the shared player and creates a new one
	 * for the raw resource "audio_" + (songIndex + 1), then resets the controls and rewires their
	 * listeners. Because the listeners read Const.mp when clicked, they act on whichever player is
	 * current.
	 */
	public void playSong(int songIndex)
	{
		//Set ShareMessage

		try 
		{
			shareMessage = "";

			// Joins item description, description, translation and transcription, separated by
			// blank lines; with the lists missing the text stays empty.
			if(Const.arrDash != null && Const.arrDesc != null)
			{
				shareMessage +=Const.arrDash.get(songIndex).itemDesc +" \n\n "+Const.arrDesc.get(songIndex).desc +" \n\n "+Const.arrDetail.get(songIndex).translation;
				shareMessage += " \n\n "+Const.arrDetail.get(songIndex).transcription;
			}

			Log.print("------- Share Message ::"+shareMessage);

			if(Const.mp == null)
				Const.mp = new MediaPlayer();


			if(Const.mp != null)
			{
				// Resource names start at 1 while pages start at 0, so page 4 loads "audio_5".
				int ResId =  Const.CONTEXT.getResources().getIdentifier("audio_"+(songIndex+1), "raw", Detail.this.getPackageName());

				Const.mp.release();

				// create returns a new prepared player that replaces the shared one, which was
				// released above.
				Const.mp = MediaPlayer.create(Const.CONTEXT, ResId);

				Const.mp.setVolume(100, 100);

				// control
				{
					//Setting Local Values
					{
						if(btnPlay != null)
						{
							// The new player has not started, so the button shows play and its tag
							// is reset.
							btnPlay.setTag("0");
							btnPlay.setImageResource(R.drawable.btn_play);	
						}
						if(songProgressBar != null)
						{
							songProgressBar.setProgress(0);
							songProgressBar.setMax(100);
							// Disabled, so the bar only displays progress and the user cannot
							// seek.
							songProgressBar.setEnabled(false);
						}
						if(btnRepeat != null)
						{
							 // REPEAT is stored as "0" or "1"; the tag mirrors it so the click
							 // handler can toggle without reading preferences. A non-numeric value
							 // throws and lands in the generic catch below.
							 int isRepeat = Integer.parseInt(Pref.getValue(this, Const.REPEAT, "0"));
							 //Setting Repeat icon
							btnRepeat.setTag(String.valueOf(isRepeat));
							if(isRepeat == 0)
								btnRepeat.setImageResource(R.drawable.btn_repeat);	
							else
								btnRepeat.setImageResource(R.drawable.btn_repeat_hover);	
						
							//Repeat
							btnRepeat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
								
										// Tag 0 turns looping on and saves "1"; any other value
										// turns it off and saves "0". The change applies to the
										// current player and is saved so playSong applies it to
										// later players.
										int val = Integer.parseInt((String) v.getTag());
									
										if(val == 0)
										{
											Log.print("---------------- Repeat on -------------------");
											btnRepeat.setTag("1");
											((ImageView)v).setImageResource(R.drawable.btn_repeat_hover);
											
											Pref.setValue(Detail.this, Const.REPEAT, "1");
											Const.mp.setLooping(true);
										}
										else
										{
											Log.print("---------------- Repeat off -------------------");
											btnRepeat.setTag("0");
											((ImageView)v).setImageResource(R.drawable.btn_repeat);
											Pref.setValue(Detail.this, Const.REPEAT, "0");
											Const.mp.setLooping(false);
										}
								}
							});	
						}

						//Next Button
						if(btnNext != null)
						{
							btnNext.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									Log.print("-------------- btnNext ::Clicked ------------------- ");
									// Moves forward only while the current index is below the list
									// size.
									if(mViewPager.getCurrentItem() < Const.arrDash.size())
										mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
								}
							});	
						}
						//Play/Pause Button
						if(btnPlay != null)
						{
							btnPlay.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// check for already playing
									Log.print("--------------btnPlay ::Clicked --:: "+v.getTag());
									// Toggles on the player's own state: if playing, pause and
									// stop the progress loop; otherwise start and begin the loop.
									if(Const.mp != null)
										if(Const.mp.isPlaying())
										{
											if(Const.mp != null)
											{
												Const.mp.pause();
												btnPlay.setImageResource(R.drawable.btn_play);
												RefreshHandler.removeMessages(0);

											}
										}
										else
										{
											// Resume song
											if(Const.mp != null){
												Const.mp.start();
												// Changing button image to pause button
												btnPlay.setImageResource(R.drawable.btn_pause);
												// The first seek bar update comes REFRESH ms after
												// start.
												RefreshHandler.sendEmptyMessageDelayed(0,REFRESH);
											}
										}

								}
							});	
						}

						//Prev

						if(btnPrev != null)
						{
							btnPrev.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									Log.print("-------------- btnPrev ::Clicked ------------------- ");
									// Moves back only when not already on the first page.
									if(mViewPager.getCurrentItem() > 0)
										mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
								}
							});	
						}

						// Listening to song completion event
						Const.mp.setOnCompletionListener(new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mediaPlayer) {
								// Fires only when a clip ends without looping: stops the progress
								// loop and resets the bar and the play image.
								RefreshHandler.removeMessages(0);
								
								if(songProgressBar != null)
									songProgressBar.setProgress(0);

								if(btnPlay != null)
									btnPlay.setImageResource(R.drawable.btn_play);
							}
						});
						// Applies the saved repeat setting to each new player, since a freshly
						// created player does not loop.
						if(Pref.getValue(this, Const.REPEAT, "0").equals("1"))
							Const.mp.setLooping(true);
						else
							Const.mp.setLooping(false);
					}
				}
			}
		} 
		catch (IllegalArgumentException e)
		{
			// All three catch blocks log and report the exception as non-fatal, so a failed load
			// leaves the screen open with the controls as far as they were set.
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName(),e);
			
			DuaasApp.getEasyTracker().send(MapBuilder.createException(
				new StandardExceptionParser(this, null) // Context and optional collection of package names 
			 // to be used in reporting the exception.
				.getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
				e), // The uncaught exception.
					false).build());
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName(),e);
			
			DuaasApp.getEasyTracker().send(MapBuilder.createException(
				new StandardExceptionParser(this, null) // Context and optional collection of package names 
			 // to be used in reporting the exception.
				.getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
				e), // The uncaught exception.
					false).build());
		}			
		catch (Exception e) 
		{
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName(),e);
			
			DuaasApp.getEasyTracker().send(MapBuilder.createException(
				new StandardExceptionParser(this, null) // Context and optional collection of package names 
			 // to be used in reporting the exception.
				.getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
				e), // The uncaught exception.
					false).build());
		}
		
	}
	/**
	 * Dialog with three share targets; each passes a keyword to initShareIntent and then closes
	 * the dialog.
	 */
	private void showShare() {
		final Dialog alert = new Dialog(this);
		alert.setTitle("Share with");
		alert.setContentView(R.layout.share);
		final ImageView txtFB = (ImageView) alert.findViewById(R.id.txtFB);
		final ImageView txtTwitter = (ImageView) alert.findViewById(R.id.txtTwitter);
		final ImageView txtGmail = (ImageView) alert.findViewById(R.id.txtGmail);
		
		txtFB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				initShareIntent("face");
				alert.dismiss();
			}
		});
		txtTwitter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				initShareIntent("twit");
				alert.dismiss();
			}
		});
		txtGmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				initShareIntent("gmail");
				alert.dismiss();
			}
		});
		alert.show();

	}
	private void initShareIntent(String type) {
		boolean found = false;

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("*/*");

		// gets the list of intents that can be loaded.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()){
			for (ResolveInfo info : resInfo) {
				if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type) ) {
					if(type.equals("face")) { 
						share.setType("text/plain");
						share.putExtra(Intent.EXTRA_TEXT,  " "+"https://play.google.com/store/apps/details?id=com.ecard" ); 
					}
					else{
						share.setType("*/*");
						share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.Email_Subject));	
						share.putExtra(Intent.EXTRA_TEXT, shareMessage+"");

					}
					// Pinning the package limits the chooser below to the matched app.
					share.setPackage(info.activityInfo.packageName);
					found = true;
					break;
				}
			}
			if (!found)
				return;

			startActivity(Intent.createChooser(share, "Select"));
		}
	}

	/**
	 * Empty callbacks required by AdListener; only onPresentScreen and onReceiveAd do anything.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
		
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		
	}
	@Override
	public void onPresentScreen(Ad ad) {
		Log.print(" ------------ onPresentScreen ------------ ");
	}
	@Override
	public void onReceiveAd(Ad ad) {
		Log.print(" ------------ Show_Add :: "+Show_Add);
		// Shows the interstitial only when it is loaded and the screen is in the foreground;
		// otherwise it waits for the next reload.
		if (interstitial.isReady() && Show_Add)
		{
			interstitial.show();
		}
	}

}
