/*
 * Shows a grid of picture tiles where the first seven open a full-screen view and the rest show a
 * placeholder that leads to an upgrade dialog. onCreate reads the purchase flag from the
 * "CrackSSB_paid" preferences, hands the static imageId array to ImageAdapter for the grid, and
 * installs one click listener that branches on the tapped position. A low position starts
 * FullImageActivity with that grid index under "id". A higher position shows a non-cancelable
 * dialog whose yes button opens SsbPro and closes this screen.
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

public class Ppdtsample extends Activity {

	GridView grid;
	IInAppBillingService mService;

	SharedPreferences settings;
	Boolean haspurchased;

	String inappid = "com.soltavan.crackssbpro";

	/**
	 * Fifteen tiles: indexes 0-6 are real samples and 7-14 all point to pro_default, so the click
	 * listener's cutoff of 7 depends on this split.
	 */
	static int imageId[] = {R.drawable.ppdt1, R.drawable.ppdt2, R.drawable.ppdt3, R.drawable.ppdt4, R.drawable.ppdt5,
			R.drawable.ppdt6, R.drawable.ppdt7, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,
			R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default, R.drawable.pro_default,R.drawable.pro_default
	};
	
	MainActivity main = new MainActivity();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppdtsamples);
        
      //Populate settings with the paid version status
    	settings  = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
    	// Defaults to false when the key has never been written, so a fresh install reads as not
    	// purchased.
    	haspurchased = settings.getBoolean("purchase_status", false);
    	
        ImageAdapter adapter = new ImageAdapter(this, imageId);
        grid = (GridView)findViewById(R.id.grid_view);
        grid.setAdapter(adapter);
        
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	
            	// Index 7 is the first placeholder; for example the seventh tile (position 6)
            	// opens its sample, while the eighth (position 7) falls through to the dialog.
            	if (position < 7){
                // Sending image id to FullImageActivity
                Intent i = new Intent(getApplicationContext(), FullImageActivity.class);
                // passing array index
                i.putExtra("id", position);
                startActivity(i);
            	}
            	  else{
                      	// Initialize dialog
                      		final Dialog dialog = new Dialog(Ppdtsample.this);
                      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                      		dialog.setContentView(R.layout.paid_dialog);
                      		// With cancel turned off, back or an outside touch does not close the
                      		// dialog, so only its two buttons can.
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
              					
              					// "No" only closes the dialog and leaves the grid as it was.
              					dialog.dismiss();
              					
              				
              				}
              			});
              			
              			button_yes.setOnClickListener(new View.OnClickListener() {
              				@Override
              				public void onClick(View v) {
                              	Intent start_ppdtpaid = new Intent(Ppdtsample.this, SsbPro.class);
                              	startActivity(start_ppdtpaid);
                              	// finish() removes this grid from the back stack, so going back
                              	// from SsbPro does not return here.
                              	dialog.dismiss();
                              	finish();
              				}
              			});
                      	}
                      }
        });
        
    }
	
}
