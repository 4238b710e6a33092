package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner (the SDK is served by no registry here): a plain view that
 * fetches and shows no ad.
 */
public class AdView extends View implements Ad {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs here, while AdMob's AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		android.util.Log.i("Ads", "banner load");
	}
}
