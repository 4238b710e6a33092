package com.garlano.duaas;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;
import com.garlano.duaas.util.Log;

/**
 * Application subclass that sets up Google Analytics once per process and exposes the shared
 * tracker, helper and EasyTracker through static getters for activities.
 */
public class DuaasApp extends Application 
{

	private static final String GA_PROPERTY_ID = "UA-00000000-0";

	
	private static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.INFO;

	
	private static final int GA_DISPATCH_PERIOD = 30;

	
	private static final boolean GA_IS_DRY_RUN = false;

	
	
	private static final String TRACKING_PREF_KEY = "trackingPreference";

	/**
	 * These statics stay null until onCreate has run initializeGa, so callers must not use the
	 * getters before the Application is created.
	 */
	private static Tracker mTracker;
	private static GoogleAnalytics mGa;

	private static EasyTracker easyTracker;

	/** The preferences object holds its listeners weakly, so this field keeps the opt-out one. */
	private SharedPreferences.OnSharedPreferenceChangeListener trackingListener;

	/**
	 * Initialize the Google Analytics configuration and helper instances.
	 */
	private void initializeGa() {
	    mGa = GoogleAnalytics.getInstance(this);
	    mTracker = mGa.getTracker(GA_PROPERTY_ID); 
	    Log.print("--------- Analitics Id = "+GA_PROPERTY_ID);
	    easyTracker = EasyTracker.getInstance(this);
	    
	    // Set dispatch period.
	    GAServiceManager.getInstance().setLocalDispatchPeriod(GA_DISPATCH_PERIOD);

	    mGa.setDryRun(GA_IS_DRY_RUN);

	    mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);

	    // The listener below is kept in trackingListener; changing the tracking preference
	    // applies the app opt-out at once, and a missing value counts as false, meaning not opted
	    // out.
	    SharedPreferences userPrefs = PreferenceManager.getDefaultSharedPreferences(this);

	    // Watch for changes to the opt-out setting.
	    userPrefs.registerOnSharedPreferenceChangeListener(
	            trackingListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
	                @Override
	                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	                    if (TRACKING_PREF_KEY.equals(key)) {
	                        GoogleAnalytics.getInstance(getApplicationContext()).setAppOptOut(
	                                sharedPreferences.getBoolean(key, false));
	                    }
	                }
	            });
	}

	@Override
	public void onCreate() 
	{
		
	    // The platform requires the super call before any other work in onCreate.
	    super.onCreate();
	   
	    // Initialize and configure shared tracker.
        initializeGa();
        
    Log.print("----------- Analitics Initialised -----------------");
	}

	 

	/**
	 * Returns the Google Analytics tracker.
	 */
	public static Tracker getGaTracker() {
	    return mTracker;
	}

	/**
	 * Returns the Google Analytics helper instance.
	 */
	public static GoogleAnalytics getGaInstance() {
	    return mGa;
	}
	
	public static EasyTracker getEasyTracker() {
        return easyTracker;
      }
}
