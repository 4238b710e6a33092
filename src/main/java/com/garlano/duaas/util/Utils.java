package com.garlano.duaas.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlano.duaas.R;
import com.garlano.duaas.bean.DashBean;
import com.garlano.duaas.bean.DetailBean;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.ui.Dashboard;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Helpers the screens share: dua lists, font, theme, language, orientation and notifications.
 */
public class Utils {

	/** Font files in assets, in the order of the FontName array and of Const.FONT's values. */
	private static final String[] FONTS = { "arial.ttf", "tahoma.ttf", "times.ttf", "segoe.ttf" };

	/**
	 * Fills the dua lists from the current resources and loads the stored font.
	 */
	public static void getResource(Context context) {
		Resources res = context.getResources();
		// Every array here must be at least as long as Home_list. A shorter one throws
		// ArrayIndexOutOfBoundsException in the loop.
		String[] titles = res.getStringArray(R.array.Home_list);
		String[] titlesArabic = res.getStringArray(R.array.Home_list_arabic);
		String[] desc = res.getStringArray(R.array.Detail_list);
		String[] translation = res.getStringArray(R.array.Detail_traslation);
		String[] transcription = res.getStringArray(R.array.Detail_transcription);

		ArrayList<DashBean> dash = new ArrayList<DashBean>();
		ArrayList<DetailBean> descs = new ArrayList<DetailBean>();
		ArrayList<DetailBean> details = new ArrayList<DetailBean>();
		// Each item's id is its position in the arrays, so item i of all three lists describes the
		// same dua.
		for (int i = 0; i < titles.length; i++) {
			DashBean dashBean = new DashBean();
			dashBean.itemId = i;
			dashBean.itemDesc = titles[i];
			dashBean.itemDesc_arabic = titlesArabic[i];
			dash.add(dashBean);

			DetailBean descBean = new DetailBean();
			descBean.descId = i;
			descBean.desc = desc[i];
			descs.add(descBean);

			DetailBean detailBean = new DetailBean();
			detailBean.descId = i;
			detailBean.translation = translation[i];
			detailBean.transcription = transcription[i];
			details.add(detailBean);
		}
		// These assignments replace any earlier lists, so calling this again after a language
		// change reloads them from the new resources.
		Const.arrDash = dash;
		Const.arrDesc = descs;
		Const.arrDetail = details;
		Const.font = getFont(context);
	}

	private static Typeface getFont(Context context) {
		// The stored value is an index into FONTS. A value of 4 or more throws
		// ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
		int font = Integer.parseInt(Pref.getValue(context, Const.FONT, "0"));
		return Typeface.createFromAsset(context.getAssets(), FONTS[font]);
	}

	/**
	 * Sets the stored font on every TextView under the view.
	 */
	public static void setAppFont(View view, Context context) {
		// The font is read again from preferences so that a changed setting applies here.
		Const.font = getFont(context);
		applyFont(view, Const.font);
	}

	private static void applyFont(View view, Typeface font) {
		if (view instanceof TextView) {
			((TextView) view).setTypeface(font);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Recursing into child groups reaches TextViews at any depth. Views that are neither
			// kind are left unchanged.
			for (int i = 0; i < group.getChildCount(); i++)
				applyFont(group.getChildAt(i), font);
		}
	}

	/**
	 * Applies the stored theme to the screen's background and its header.
	 */
	public static void setTheam(Context context, View rlMain, Header header) {
		// Any stored value other than THM_GREEN takes the blue branch, THM_Blue included.
		if (Pref.getValue(context, Const.THEAM, Const.THM_GREEN).equals(Const.THM_GREEN)) {
			rlMain.setBackgroundResource(R.drawable.bg_app);
			header.rlMain.setBackgroundResource(R.drawable.bg_header);
			header.imgLeft.setImageResource(R.drawable.btn_back);
		} else {
			rlMain.setBackgroundResource(R.drawable.bg_app_blue);
			header.rlMain.setBackgroundResource(R.drawable.bg_header_blue);
			header.imgLeft.setImageResource(R.drawable.btn_back_blue);
		}
	}

	/**
	 * Makes the language the default locale and the resources' configuration.
	 */
	public static void setLanguage(Context context, String language) {
		// The locale is built from a language code such as "en" or "ar", without a country.
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Resources res = context.getResources();
		Configuration config = res.getConfiguration();
		config.setLocale(locale);
		// Only strings read after this call follow the new language. Views already inflated keep
		// their text.
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	/**
	 * Stores the language of the locale string as the chosen language when the app offers it.
	 */
	public static void setCurrentLang(Context context, String locale) {
		// For example, "en_US" gives "en". A string without an underscore is used whole.
		String language = locale.split("_")[0];
		// The stored value is the index, so "ar" is saved as "1". If no code matches, the stored
		// language stays as it was.
		for (int i = 0; i < Const.Language_code.length; i++) {
			if (Const.Language_code[i].equals(language))
				Pref.setValue(context, Const.LANGUAGE, i + "");
		}
	}

	/** Holds the screen in its current orientation. */
	public static void lockScreenOrientation(Activity activity) {
		// Any orientation other than landscape, including undefined, locks the screen to portrait.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Lets the sensor turn the screen. */
	public static void unlockScreenOrientation(Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	/**
	 * Posts notification id; a tap opens the Dashboard with the extra "Notification" set to id.
	 */
	@SuppressWarnings("deprecation")
	public static void sendNotification(Context context, int id, String title, String text) {
		Intent intent = new Intent(context, Dashboard.class);
		intent.putExtra("Notification", id);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Using id as the request code gives each id its own PendingIntent. FLAG_UPDATE_CURRENT
		// replaces the extras of an existing one.
		PendingIntent pi = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(pi)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with the same id replaces that notification instead of adding another.
		manager.notify(id, notification);
	}
}
