/*
 * Shows the About screen: the version string from resources, an email line that opens a mail app,
 * and a header whose back button finishes the activity. Font, theme and orientation are applied in
 * onCreate and again in each onResume, so settings changed elsewhere show on return. onStart and
 * onStop pair the analytics tracking calls.
 */
package com.garlano.duaas.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.analytics.tracking.android.MapBuilder;
import com.garlano.duaas.DuaasApp;
import com.garlano.duaas.R;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

/**
 * 
 * Class for Showing Application Info
 *
 */

public class Info extends Activity{
	
	/**
	 * Screen name set on the analytics tracker in onCreate.
	 */
	private static final String SCREEN_LABEL = "Info Screen";
	private View rlMain;
	private Header 	header;
	private TextView txtAppVersion, txtEmail;
	
	@Override
	public void onStart() {
		super.onStart();
		// Sends an app-view hit and starts activity tracking, ended by activityStop in onStop.
		DuaasApp.getGaTracker().send(MapBuilder.createAppView().build());	DuaasApp.getEasyTracker().activityStart(this);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);

		rlMain= findViewById(R.id.rlMain);
		header = (Header) findViewById(R.id.headerInfo);
		setHeader();
		Utils.setAppFont(rlMain,this);
		Utils.setTheam(this, rlMain, header);
		
        DuaasApp.getGaTracker().set("&cd", SCREEN_LABEL);
		
		txtAppVersion 		= (TextView)findViewById(R.id.txtAppVersion);
		txtEmail 			= (TextView)findViewById(R.id.txtEmail);		
		
		txtAppVersion.setText("Version number : "+getResources().getString(R.string.Info_AppVersion));
		
		txtEmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto: URI is handled by email apps, addressed to the
				// Info_Email string.
				startActivity(new Intent(Intent.ACTION_SENDTO,
						Uri.parse("mailto:" + getString(R.string.Info_Email))));
			}
		});	
		
	}
	
		private void setHeader() {
		header.txtTitle.setText("About");
		header.imgLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Info.this.finish();
			}
		});
		// INVISIBLE, not GONE, so the hidden button still takes its space in the header.
		header.imgRight.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onResume() {
		Utils.setAppFont(rlMain,this);
		Utils.setTheam(this, rlMain, header);
		
		// Same rule as Detail: SCREEN_NO locks orientation with NOSENSOR, any other value unlocks
		// it.
		if(Pref.getValue(this, Const.SCREEN_ROTATION, Const.SCREEN_NO).equals(Const.SCREEN_NO))
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		else
			Utils.unlockScreenOrientation(this);
		
		super.onResume();
	}
	@Override
	public void onStop() {
		super.onStop();
		DuaasApp.getEasyTracker().activityStop(this);

	}
}
