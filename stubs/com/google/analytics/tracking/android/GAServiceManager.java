package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics v3 (served by no registry here): hits are written at once, so the dispatch
 * period is only kept.
 */
public class GAServiceManager {

	private static final GAServiceManager instance = new GAServiceManager();
	private int dispatchPeriod;

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void setLocalDispatchPeriod(int seconds) {
		dispatchPeriod = seconds;
	}
}
