package com.garlano.duaas.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Start of the donation flow: opens the donation screen and closes itself.
 */
public class StartUpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainActivity.class));
		// Calling finish() keeps this activity off the back stack, so pressing back skips it.
		finish();
	}
}
