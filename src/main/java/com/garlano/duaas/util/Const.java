/*
 * Holds the string keys and values of settings stored through Pref, plus static fields that the
 * screens and Utils read and write between activities, such as the dua lists, the font, the shared
 * MediaPlayer and the notification alarm parts.
 */
package com.garlano.duaas.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import com.garlano.duaas.bean.DashBean;
import com.garlano.duaas.bean.DetailBean;
import com.garlano.duaas.uc.Utilities;

import java.util.ArrayList;

/**
 * Preference keys, their values and the state the screens share.
 */
public class Const {

	// Preference keys
	public static final String LANGUAGE = "language";
	/**
	 * The FONT value is an index into the font file list in Utils, parsed with Integer.parseInt.
	 */
	public static final String FONT = "font";
	public static final String FONT_SIZE = "font_size";
	public static final String THEAM = "theam";
	public static final String HIDE_TRANSLATION = "hide_translation";
	public static final String SCREEN_ROTATION = "screen_rotation";
	public static final String NOTI_ACTIVE = "noti_active";
	public static final String REPEAT = "repeat";
	public static final String PREF_INDEX = "pref_index";

	// Preference values
	public static final String THM_GREEN = "0";
	/**
	 * Values are compared as strings, and THM_GREEN is the default when no theme is stored.
	 */
	public static final String THM_Blue = "1";
	public static final String SHOW_TRANS = "0";
	public static final String HIDE_TRANS = "1";
	public static final String SCREEN_NO = "0";
	public static final String SCREEN_YES = "1";

	/** Language codes in the order of the Language array. */
	public static final String[] Language_code = { "en", "ar" };

	public static Context CONTEXT;
	public static String textSize = "16";
	public static Typeface font;
	public static String[] Language;
	public static String[] fontTypeNAme;
	public static int Lang_POS = 0;
	public static int Theam_POS = 0;
	public static int POSITION = 0;
	public static int PAGE_POSITION = 0;
	public static int index = 0;
	public static String DonateAmt = "";
	public static boolean SET_ALARM = false;

	/**
	 * Utils.getResource fills the three lists in parallel from resource arrays, so entry i of each
	 * belongs to the same dua and its id is i.
	 */
	public static ArrayList<DashBean> arrDash;
	public static ArrayList<DetailBean> arrDesc;
	public static ArrayList<DetailBean> arrDetail;

	/**
	 * A single player shared across screens; the tests expect the reader to replace it when the
	 * page changes.
	 */
	public static MediaPlayer mp;
	public static Utilities utils;

	public static AlarmManager amNotification;
	public static Intent intentNotification;
	public static PendingIntent piNotification;
}
