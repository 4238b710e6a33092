/*
 * Wraps android.util.Log so each call is dropped unless BuildConfig.DEBUG is set; calls without a
 * tag use "Duaas".
 */
package com.garlano.duaas.util;

import com.garlano.duaas.BuildConfig;

/**
 * The app's log: messages go to the Android log while BuildConfig.DEBUG is set.
 */
public class Log {

	private static final String TAG = "Duaas";

	public static void print(String message) {
		// Concatenating with "" turns a null message into the text "null".
		if (BuildConfig.DEBUG)
			android.util.Log.d(TAG, "" + message);
	}

	public static void print(String tag, String message) {
		if (BuildConfig.DEBUG)
			android.util.Log.d(tag, "" + message);
	}

	/**
	 * The throwable's string is the message and the throwable is passed too, so its stack trace is
	 * logged.
	 */
	public static void print(String tag, Throwable e) {
		if (BuildConfig.DEBUG)
			android.util.Log.d(tag, "" + e, e);
	}

	public static void error(String tag, String message) {
		if (BuildConfig.DEBUG)
			android.util.Log.e(tag, "" + message);
	}

	public static void error(String tag, Throwable e) {
		if (BuildConfig.DEBUG)
			android.util.Log.e(tag, "" + e, e);
	}
}
