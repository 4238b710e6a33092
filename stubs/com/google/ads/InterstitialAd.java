package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's interstitial (the SDK is served by no registry here): every load
 * succeeds on the main thread, and show() shows nothing.
 */
public class InterstitialAd implements Ad {

	private final String adUnitId;
	private AdListener listener;
	private boolean ready = false;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * AdMob may instead report onFailedToReceiveAd.
	 */
	public void loadAd(AdRequest request) {
		android.util.Log.i("Ads", "interstitial load " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				if (listener != null)
					listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		android.util.Log.i("Ads", "interstitial shown");
	}
}
