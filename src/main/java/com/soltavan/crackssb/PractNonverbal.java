/*
 * Free non-verbal practice grid: twenty real question images followed by pro_default placeholders.
 * onCreate reads the purchase flag from "CrackSSB_paid", binds GalImages to the grid through
 * ImageAdapter, and branches each tap on its position. Positions below 20 open
 * PracticeNonVerbalFull with the index under "id". Higher positions show a non-cancelable dialog
 * whose yes button opens SsbPro and finishes this activity. The cutoff of 20 matches the 20-entry
 * image and answer arrays in PracticeNonVerbalFull, which it indexes directly by the value sent.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.android.vending.billing.IInAppBillingService;

public class PractNonverbal extends Activity {
	
	int pictnum=1, page_pos=0;
	GridView grid;
	IInAppBillingService mService;

	SharedPreferences settings;
	Boolean haspurchased;

	String inappid = "com.soltavan.crackssbpro";

	/**
	 * Entries 0-19 are real questions and every later entry is the same placeholder, so the
	 * position check below relies on the real images coming first and in order.
	 */
	static int GalImages[]={R.drawable.nonver1,R.drawable.nonver2,R.drawable.nonver3,R.drawable.nonver4,
		R.drawable.nonver5, R.drawable.nonver6,R.drawable.nonver7, R.drawable.nonver8,
		R.drawable.nonver9,R.drawable.nonver10, R.drawable.nonver11,R.drawable.nonver12,R.drawable.nonver13,
		R.drawable.nonver14,R.drawable.nonver15, R.drawable.nonver16, R.drawable.nonver17, R.drawable.nonver18,
		R.drawable.nonver19, R.drawable.nonver20, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
		R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default
		};
	
	MainActivity main = new MainActivity();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppdtsamples);

		  //Populate settings with the paid version status
  		settings  = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
  		// Defaults to false when the key is missing, so an install that never stored a purchase is
  		// treated as free.
  		haspurchased = settings.getBoolean("purchase_status", false);
		
		ImageAdapter adapter = new ImageAdapter(this, GalImages);
		grid = (GridView) findViewById(R.id.grid_view);
		grid.setAdapter(adapter);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				// Positions 0-19 map one-to-one onto PracticeNonVerbalFull's arrays, which stop at
				// index 19; the 21st tile (position 20) would be out of range there, so it goes to
				// the pro dialog instead.
				if (position<20){
				// Sending image id to PracticeNonVerbalFull
				Intent i = new Intent(getApplicationContext(), PracticeNonVerbalFull.class);
				// passing array index
				i.putExtra("id", position);
				startActivity(i);
				}
				
				else{
					// Initialize dialog
		    		final Dialog dialog = new Dialog(PractNonverbal.this);
		    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    		dialog.setContentView(R.layout.paid_dialog);
		    		// Non-cancelable: back and outside touches are ignored, leaving the two
		    		// buttons as the only way out.
		    		dialog.setCancelable(false);
	
		    	// Initialize dialog texts and buttons
		    		Button button_no = (Button) dialog.findViewById(R.id.dialog_button_no);
		    	
	
		    	// Display the dialog
		        dialog.show();
		        
		        Button button_yes = (Button) dialog.findViewById(R.id.dialog_button_yes);
				// Set click listeners for the buttons
				button_no.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// "No" only closes the dialog; the grid stays open.
						dialog.dismiss();
						
					
					}
				});
				
				button_yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Intent start_nonverbalpaid = new Intent(PractNonverbal.this, SsbPro.class);
                    	startActivity(start_nonverbalpaid);
                    	dialog.dismiss();
                    	// Finishing after starting SsbPro means back from that screen skips this
                    	// grid.
                    	finish();
					}
				});
		        
				}
	    	}
		});
	}
}
