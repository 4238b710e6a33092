package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics v3 (served by no registry here): the application's tracker that also
 * reports each activity start as an app view under the activity's name.
 */
public class EasyTracker extends Tracker {

	private static EasyTracker instance;
	private final Context context;

	private EasyTracker(Context context) {
		super(GoogleAnalytics.getInstance(context), "easy");
		this.context = context;
	}

	public static synchronized EasyTracker getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app)
			instance = new EasyTracker(app);
		return instance;
	}

	public void activityStart(Activity activity) {
		set(Fields.SCREEN_NAME, activity.getClass().getCanonicalName());
		send(MapBuilder.createAppView().build());
	}

	public void activityStop(Activity activity) {
		// Hits are written as they are sent, so nothing is left to dispatch.
	}
}
