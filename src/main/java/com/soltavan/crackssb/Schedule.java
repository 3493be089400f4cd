/*
 * Shows a schedule screen with five stage buttons, each opening the same schedule_dialog layout
 * filled with a fixed title and description. Every listener builds a fresh Dialog on each tap,
 * sets its content, shows it and wires the OK button to dismiss it. The five blocks differ only in
 * their text, so a change to the dialog layout or its view ids must be made in all five.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class Schedule extends Activity {
	
	InterstitialAd mInterstitialAd;
	
	final Context context = this;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule);

		// Each button maps to one stage: screening, psychology, group testing, conference and
		// medicals, handled in that order below.
		Button button_screen = (Button) findViewById(R.id.screening);
		Button button_psych = (Button) findViewById(R.id.psych);
		Button button_gto = (Button) findViewById(R.id.gto);
		Button button_conf = (Button) findViewById(R.id.conf);
		Button button_medi = (Button) findViewById(R.id.medical);
		
		button_screen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// custom dialog
				final Dialog dialog = new Dialog(Schedule.this);
				// requestWindowFeature must come before setContentView, which adds the dialog's
				// content; with no window title, the layout's own title view is the only heading.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.schedule_dialog);
				// Back key and outside taps are ignored, so the OK button wired below is the only
				// way to close the dialog.
				dialog.setCancelable(false);
				
		 		// set the custom dialog components - text and button
				TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
				// Text set here replaces whatever the layout holds in these views.
				dialog_title.setText("Screening");
				TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
				dialog_desc.setText("Screening test comprises of Intelligence test followed by PP & DT. Based on the performance in these test some of the candidates are cleared for stage 2 testing while others are sent back home. You need to perform well in it. You dont want to be sent back home the next day after travelling so far to your SSB center");				 
		 		dialog.show();

		 		// Button label is set in code to OK for every dialog.
		 		Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
		 		dialog_button.setText("OK");
		 		// Dismissing closes this Dialog instance; the next tap on the stage button builds
		 		// a new one.
		 		dialog_button.setOnClickListener(new OnClickListener() {
		 		 
		 			@Override
		 			public void onClick(View v) {
		 				dialog.dismiss();
		 			}
		 		});
			}
		});
		// Psychology dialog; its text names the same four tests that the Psychology list screen
		// offers.
		button_psych.setOnClickListener(new OnClickListener() {
			@Override
				public void onClick(View v) {
					// custom dialog
					final Dialog dialog = new Dialog(Schedule.this);
					// Same order as the first dialog: window feature before content, then
					// cancelable off.
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 		dialog.setContentView(R.layout.schedule_dialog);
					dialog.setCancelable(false);
					
			 		// set the custom dialog components - text and button
			 		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
					dialog_title.setText("Psychology");
					TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
					dialog_desc.setText("Those candidates who have cleared screening are put through psychological tests which consists of TAT, WAT, SRT and Self Description. After Psychological tests some candidates would have their interviews the same day while the rest would have theirs in the next two GTO days.");				 
			 		dialog.show();
			 		
			 		Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			 		dialog_button.setText("OK");
			 		// Dismiss is the only exit here as well, since the dialog is not cancelable.
			 		dialog_button.setOnClickListener(new OnClickListener() {
			 		 
			 			@Override
			 			public void onClick(View v) {
			 				dialog.dismiss();
			 			}
			 		});
				}
			});
		// Group testing dialog, built with the same steps and layout ids as the others.
		button_gto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// custom dialog
				final Dialog dialog = new Dialog(Schedule.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 		dialog.setContentView(R.layout.schedule_dialog);
		 		// Cancelable off again; without it the back key would close the dialog.
		 		dialog.setCancelable(false);
				
		 		// set the custom dialog components - text and button
		 		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
				dialog_title.setText("Group Testing");
				TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
				dialog_desc.setText("In this the candidates are divided into groups and go through group tests for two days (day 3 & 4). It starts early in the morning and gets finished by noon. Candidates who do not have thier interviews can go out for sight seeing in the city");				 
		 		dialog.show();
		 		
		 		Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
		 		dialog_button.setText("OK");
		 		dialog_button.setOnClickListener(new OnClickListener() {
		 		 
		 			@Override
		 			public void onClick(View v) {
		 				dialog.dismiss();
		 			}
		 		});
			}
		});
		// Conference dialog, built with the same steps and layout ids as the others.
		button_conf.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// custom dialog
				final Dialog dialog = new Dialog(Schedule.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 		dialog.setContentView(R.layout.schedule_dialog);
		 		dialog.setCancelable(false);
		 		
		 		// set the custom dialog components - text and button
		 		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
				dialog_title.setText("Conference");
				TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
				dialog_desc.setText("In conference the candidates are called one by one and are made to sit in front of the board and are asked general question about their stay. The final decision is made and the results are announced by afternoon. Candidates who get recommended are sent through medicals and the rest are sent back home.");				 
		 		dialog.show();

		 		Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
		 		dialog_button.setText("OK");
		 		// Only this button closes the conference dialog.
		 		dialog_button.setOnClickListener(new OnClickListener() {
		 		 
		 			@Override
		 			public void onClick(View v) {
		 				dialog.dismiss();
		 			}
		 		});
			}
		});
		// Medicals dialog, the last of the five, built with the same steps and layout ids.
		button_medi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// custom dialog
				final Dialog dialog = new Dialog(Schedule.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 		dialog.setContentView(R.layout.schedule_dialog);
		 		dialog.setCancelable(false);
				
		 		// set the custom dialog components - text and button
		 		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
				dialog_title.setText("Medicals");
				TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
				dialog_desc.setText("Recommended candidates are sent through medical tests which usually takes upto 5 days. Those who fail can appeal to the nearest military hospital within 45 days.");				 
		 		dialog.show();

		 		Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
		 		dialog_button.setText("OK");
		 		// Only this button closes the medicals dialog.
		 		dialog_button.setOnClickListener(new OnClickListener() {
		 		 
		 			@Override
		 			public void onClick(View v) {
		 				dialog.dismiss();
		 			}
		 		});

			}
		});
	}
	
	@Override
	protected void onStop() {
		// Only forwards to the default onStop; any open dialog is left as it is.
		super.onStop();
		
	}
	
}
