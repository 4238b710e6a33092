/*
 * Shows the splash screen, sets up shared app state and daily reminders, then opens the dashboard.
 * onCreate stores the activity in Const.CONTEXT, applies the saved theme and a matching
 * background, applies a saved language index or keeps the system locale, reads the saved text
 * size, loads resources and schedules alarms. An exception in that setup is logged and reported to
 * analytics, but the delayed hand-off to Dashboard still runs. onStart and onStop pair the
 * EasyTracker activity start and stop calls.
 */
package com.garlano.duaas;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.garlano.duaas.uc.AlarmEvening;
import com.garlano.duaas.uc.AlarmMorning;
import com.garlano.duaas.uc.Header;
import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.util.Const;
import com.garlano.duaas.util.Log;
import com.garlano.duaas.util.Pref;
import com.garlano.duaas.util.Utils;

import java.util.Calendar;
import java.util.Locale;

public class Splash extends Activity {

	/**
	 * onCreate sets this as the tracker's "&cd" screen field, and onStart runs after onCreate, so
	 * the app view sent there carries this label.
	 */
	private static final String SCREEN_LABEL = "Start up Splaash Screen"; 

 private View rlMain;
	Header header=null;
	
	@Override
	 public void onStart() {
	  super.onStart();  
	  
	   // Report the app view and start activity tracking.
	  DuaasApp.getGaTracker().send(MapBuilder.createAppView().build());
	  DuaasApp.getEasyTracker().activityStart(this);
	 }

	@Override
	public void onStop() {
		super.onStop();
		DuaasApp.getEasyTracker().activityStop(this);
	}
	 
	 
	 
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.splash);
		
		try	{
			
	      Const.CONTEXT = Splash.this;
	      
	      header = new Header(Splash.this);
	      
	      
	      rlMain = findViewById(R.id.rlMain);
	      Utils.setTheam(Splash.this, rlMain,header);
	      
	      // A missing theme counts as green; any stored value other than THM_GREEN gets the blue
	      // splash.
	      if(Pref.getValue(Splash.this, Const.THEAM, Const.THM_GREEN).equals(Const.THM_GREEN)){
	      	rlMain.setBackgroundResource(R.drawable.splash);
	      }
	      else
	      	rlMain.setBackgroundResource(R.drawable.splash_blue);
	      
	      
	      Log.print(" ----------- Const.LANGUAGE, :::" +Pref.getValue(Splash.this, Const.LANGUAGE, ""));
	      DuaasApp.getGaTracker().set("&cd", SCREEN_LABEL);
	      
	      // An empty stored language means none was chosen, so the system locale is left in place
	      // and only logged.
	      if(Pref.getValue(Splash.this, Const.LANGUAGE, "").equals("")){
	    	  Locale systemLocale = Locale.getDefault();
	          Log.print(" ----------- Locale :::" +systemLocale);
	      }
	      else{
	    	  // The stored value is an index into Const.Language_code; a non-numeric or
	    	  // out-of-range value throws, and the catch below then skips the text size, resource
	    	  // and alarm steps.
	    	  String strLang=Pref.getValue(Splash.this, Const.LANGUAGE, "0");
	    	  int code=Integer.parseInt(strLang);
	    	  Utils.setLanguage(Splash.this, Const.Language_code[code]);
	      }
	      
	      
         Const.textSize = Pref.getValue(Splash.this, Const.FONT_SIZE, "16");  
         
         // This reads the default locale only after any saved language has been applied above.
         Utils.setCurrentLang(Splash.this, Locale.getDefault().toString()); 
         
         Utils.getResource(Splash.this);
         
         scheduleAlarm(Splash.this);
		}
		catch(Exception e){
			e.printStackTrace();
	    	  Log.error(getClass().getSimpleName(), e);
	  		  Log.print(getClass().getSimpleName(), e);
			  // The exception is reported as non-fatal, because the second argument is false.
			  DuaasApp.getEasyTracker().send(MapBuilder
					    .createException(new StandardExceptionParser(this, null) 
					            .getDescription(Thread.currentThread().getName(), e),  
					              false)
					    .build());
		}
		
        // Open the dashboard after a short delay.
        Thread t = new Thread(new Runnable() { 

          @Override
          public void run() {
                try {
                	
                     // Sleeping on a worker thread keeps the UI thread free for two seconds; an
                     // interrupt skips both the launch and finish, leaving the splash open.
                     Thread.sleep(2000);

                     Intent intent = new Intent(Splash.this, Dashboard.class);
                     startActivity(intent);
                     // Finishing removes the splash from the back stack, so pressing back on the
                     // dashboard does not return here.
                     finish();
                } catch (InterruptedException e) {
                     e.printStackTrace();
                }
          }

     });

        // The thread starts even when the setup above threw.
        t.start();
	}
	
	 @Override
     public void onConfigurationChanged(Configuration newConfig) {
		 // Resources are reloaded before the change is passed to the superclass.
		 Utils.getResource(Splash.this);
    	super.onConfigurationChanged(newConfig);        		
    } 
		  
	 
	  /**
	   * Schedules two daily repeating wake-up alarms, at 07:00 and 18:00 local time, which
	   * broadcast to AlarmMorning and AlarmEvening.
	   */
	  public void scheduleAlarm(Context context) {
		  try {
			  
			  AlarmManager am = (AlarmManager) context
	                  .getSystemService(ALARM_SERVICE);
			  
			  // Morning 
	          Calendar morningCalendar = Calendar.getInstance();
	          morningCalendar.set(Calendar.HOUR_OF_DAY, 7);
	          morningCalendar.set(Calendar.MINUTE, 0);
	          morningCalendar.set(Calendar.SECOND, 0);
	          // If 07:00 has already passed today, for example on a launch at 09:30, the first
	          // trigger moves to 07:00 tomorrow so it does not fire at once.
	          if (morningCalendar.getTimeInMillis() < System.currentTimeMillis()) {
	              morningCalendar.add(Calendar.DAY_OF_MONTH, 1);
	          }
	          // Request codes 1 and 2 keep the two PendingIntents distinct; each launch rebuilds a
	          // matching intent, so setRepeating replaces the earlier alarm instead of adding a
	          // duplicate.
	          int intMorningID = 1;
	          Intent morningIntent = new Intent(Splash.this, AlarmMorning.class);
	          PendingIntent morningPI = PendingIntent.getBroadcast(Splash.this, intMorningID, morningIntent,
	                  PendingIntent.FLAG_UPDATE_CURRENT);
	          am.setRepeating(AlarmManager.RTC_WAKEUP, morningCalendar.getTimeInMillis(),
	                  AlarmManager.INTERVAL_DAY, morningPI);
	          
	          // Evening
	          Calendar eveningCalendar = Calendar.getInstance();
	          eveningCalendar.set(Calendar.HOUR_OF_DAY, 18);
	          eveningCalendar.set(Calendar.MINUTE, 0);
	          eveningCalendar.set(Calendar.SECOND, 0);
	          if (eveningCalendar.getTimeInMillis() < System.currentTimeMillis()) {
	              eveningCalendar.add(Calendar.DAY_OF_MONTH, 1);
	          }
	          int intEveningID = 2;
	          Intent eveningIntent = new Intent(Splash.this, AlarmEvening.class);
	          PendingIntent eveningPI = PendingIntent.getBroadcast(Splash.this, intEveningID, eveningIntent,
	                  PendingIntent.FLAG_UPDATE_CURRENT);
	          am.setRepeating(AlarmManager.RTC_WAKEUP, eveningCalendar.getTimeInMillis(),
	                  AlarmManager.INTERVAL_DAY, eveningPI);
	          
		  }
		  catch(Exception e) {
			 // A scheduling failure clears Const.SET_ALARM.
			 Const.SET_ALARM = false;
			 e.printStackTrace();
			 Log.print(context.getClass().getSimpleName(),e);
	    	 Log.error(context.getClass().getSimpleName(),e);
		  }
	  }    
}
