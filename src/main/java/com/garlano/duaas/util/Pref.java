/*
 * Reads and writes string values in the default SharedPreferences; Const's settings are kept here
 * as strings.
 */
package com.garlano.duaas.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings kept in the app's default SharedPreferences.
 */
public class Pref {

	public static String getValue(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void setValue(Context context, String key, String value) {
		// commit writes synchronously, so a getValue right after sees the value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}
