/*
 * Reads a donation amount from a text field and hands it to a purchase flow started from the base
 * class. The amount is kept in the shared static Const.DonateAmt, so the success handler can read
 * it back after the purchase screen returns. onActivityResult sends the purchase request code to
 * the success path, which shows a toast and closes the screen, or to the failure path, which shows
 * a toast and stays. onStart and onStop bracket the screen with analytics start and stop calls,
 * and onResume applies the stored rotation preference before the screen is shown.
 */
package com.garlano.duaas.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.garlano.duaas.DuaasApp;
import com.garlano.duaas.R;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.ui.base.BlundellActivity;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

public class MainActivity extends BlundellActivity {

	private TextView txtDonate;
	private Button btnDonate;
	private Header header;
	private View rlMain;

	@Override
	public void onStart() {
		super.onStart();
		DuaasApp.getGaTracker().send(MapBuilder.createAppView().build());
		DuaasApp.getEasyTracker().activityStart(this);
	}

	private static final String SCREEN_LABEL = "Donate Initialise Screen";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		rlMain = findViewById(R.id.rlMain);
		header = (Header) findViewById(R.id.headerPayment);
		setHeader();
		Utils.setTheam(MainActivity.this, rlMain, header);
		DuaasApp.getGaTracker().set(Fields.SCREEN_NAME, SCREEN_LABEL);
		txtDonate = (TextView) findViewById(R.id.txtDonate);
		// Const.textSize is a numeric string that Settings writes (12 to 20); a value that does
		// not parse makes parseFloat throw here.
		float size = Float.parseFloat(Const.textSize);
		txtDonate.setTextSize(size);
		btnDonate = (Button) findViewById(R.id.btnDonate);
		btnDonate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty, but the stored amount is the untrimmed
				// text.
				if (!txtDonate.getText().toString().trim().equals("")) {
					// Must be set before navigating, because dealWithSuccessfulPurchase reads it
					// for its toast.
					Const.DonateAmt = txtDonate.getText().toString();
					navigate().toPurchasePassportActivityForResult();
				} else
					popToast("Please enter amount to donate");
			}
		});
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Results for any other request code are ignored after the super call.
		if (REQUEST_PURCHASE == requestCode) {
			if (RESULT_OK == resultCode) {
				dealWithSuccessfulPurchase();
			} else {
				dealWithFailedPurchase();
			}
		}
	}

	@Override
	protected void onResume() {

		// SCREEN_NO pins the orientation; any other stored value unlocks rotation.
		if (Pref.getValue(MainActivity.this, Const.SCREEN_ROTATION,
				Const.SCREEN_NO).equals(Const.SCREEN_NO))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		else
			Utils.unlockScreenOrientation(this);

		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		DuaasApp.getEasyTracker().activityStop(this);
	}

	private void setHeader() {

		header.txtTitle.setText("Duaas Companion");
		header.imgLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		header.imgRight.setVisibility(View.INVISIBLE);

	}

	private void dealWithSuccessfulPurchase() {

		Log.print("-------------- Passport purchased");
		popToast("you have donate " + Const.DonateAmt + " USD sucessfully");
		// The screen closes only on success; on failure the user stays to try again.
		finish();
	}

	private void dealWithFailedPurchase() {

		Log.print("-------------- Passport purchase failed");
		popToast("Failed to Donate amount");
	}

}
