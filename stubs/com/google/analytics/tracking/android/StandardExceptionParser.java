package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Collection;

/**
 * Stand-in for Google Analytics v3 (served by no registry here): describes a throwable, where it was
 * thrown and on which thread.
 */
public class StandardExceptionParser {

	public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
	}

	public String getDescription(String threadName, Throwable t) {
		StackTraceElement[] trace = t.getStackTrace();
		String where = trace.length > 0 ? " at " + trace[0] : "";
		return t.getClass().getSimpleName() + ": " + t.getMessage() + where + " on thread " + threadName;
	}
}
