package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3 (served by no registry here): keeps the fields that set() gives and adds
 * them to each hit that send() takes; an opted-out instance drops the hit.
 */
public class Tracker {

	static final String TAG = "GAv3";

	private final GoogleAnalytics analytics;
	private final Map<String, String> fields = new HashMap<String, String>();

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		fields.put("&tid", trackingId);
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> params) {
		if (analytics.appOptOut)
			return;
		Map<String, String> hit = new HashMap<String, String>(fields);
		hit.putAll(params);
		Log.println(analytics.logLevel == Logger.LogLevel.INFO ? Log.INFO : Log.VERBOSE, TAG,
				(analytics.dryRun ? "dry run hit " : "hit ") + hit);
	}
}
