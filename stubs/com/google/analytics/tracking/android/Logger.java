package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics v3 (served by no registry here): the level at which hits are logged.
 */
public interface Logger {

	enum LogLevel {
		/**
		 * Only INFO here; GA v3 also has VERBOSE, WARNING and ERROR.
		 */
		INFO
	}

	void setLogLevel(LogLevel level);
}
