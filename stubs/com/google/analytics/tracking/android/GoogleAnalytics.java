package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3 (served by no registry here): one instance per application, handing out
 * trackers and holding the opt-out. Hits go to the log; nothing leaves the machine.
 */
public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Context context;
	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
	private final Logger logger = new Logger() {
		@Override
		public void setLogLevel(LogLevel level) {
			logLevel = level;
		}
	};
	Logger.LogLevel logLevel = Logger.LogLevel.INFO;
	boolean dryRun = false;
	boolean appOptOut = false;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app)
			instance = new GoogleAnalytics(app);
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(this, trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	public Logger getLogger() {
		return logger;
	}

	public void setAppOptOut(boolean optOut) {
		appOptOut = optOut;
	}
}
