/*
 * Shows the app's four-entry main menu and opens the matching screen, choosing a paid or free
 * variant from a purchase flag stored in shared preferences. When that flag is false, a banner ad
 * is loaded on creation. An interstitial ad is preloaded in onCreate. On each return to the screen
 * (onRestart), if the companion package is missing and nothing was purchased, a four-second
 * countdown dialog runs and then the interstitial is shown. Closing the interstitial reloads the
 * next one and may open a promotional dialog; onStop cancels any running countdown.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Introduction extends Activity
{

	private GeneralListAdapter adapter;
	public boolean download_dialog_noshow = false;
	SharedPreferences settings;
	/**
	 * Read once in onCreate, so a purchase made while this activity lives is not seen until it is
	 * recreated.
	 */
	Boolean haspurchased;
	AlertDialog alertdialog;
	/**
	 * Null until onRestart first starts a countdown; onStop checks it before cancelling.
	 */
	CountDownTimer countdown;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layouts);
		
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		haspurchased = settings.getBoolean("purchase_status", false);
		// The banner stays hidden for buyers because its visibility is only switched on here.
		if(!haspurchased){
			AdView mAdView = (AdView) findViewById(R.id.adView);
			mAdView.setVisibility(View.VISIBLE);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		    }
		
		mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Loaded up front so an ad is ready when the countdown in onRestart finishes and calls
        // show().
        requestNewInterstitial();

	     mInterstitialAd.setAdListener(new AdListener() {
	         @Override
	         public void onAdClosed() {
	           // An interstitial is shown once per load, so a fresh request is made here for the
	           // next countdown.
	           requestNewInterstitial();
	           
	           // Re-read on every close so a "don't show again" choice saved during an earlier
	           // close takes effect.
	           download_dialog_noshow = settings.getBoolean("downloader", false);
	           if(!download_dialog_noshow)
	 		  {
	        	//setting custom layout to dialog.
	                  final Dialog dialog = new Dialog(Introduction.this);
	                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	                  dialog.setContentView(R.layout.remove_ads);
	                  dialog.setCancelable(true);
	                  final Button dialogconfirm = (Button) dialog.findViewById(R.id.download_confirm);
	                  final Button dialogcancel = (Button) dialog.findViewById(R.id.download_cancel);
	                  final CheckBox dialogcheckbox = (CheckBox) dialog.findViewById(R.id.checkbox_noshow);


	                // Shown before the listeners are attached; both run on the main thread, so no
	                // click can arrive in between.
	                dialog.show();
	                //if decline button is clicked, close the custom dialog
	                dialogcancel.setOnClickListener(new View.OnClickListener() {
	                    @Override
	                    public void onClick(View v) {
	                    // Close dialog
	                    dialog.dismiss();
	                    }
	                });
	                dialogconfirm.setOnClickListener(new View.OnClickListener() {
	                    @Override
	                    public void onClick(View v) {
	                    	// Opens the store page for the same package onRestart checks for; with
	                    	// no store app installed the catch shows a toast instead.
	                    	Uri marketUri = Uri.parse("market://details?id=com.example.companion");
	                        Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
	                            try{
	                                startActivity(marketIntent);
	                            }
	                            catch(ActivityNotFoundException e){
	                                Toast.makeText(getApplicationContext(), "Could not launch market", Toast.LENGTH_SHORT).show();
	                            }
	                    // Close dialog
	                    dialog.dismiss();
	                    }
	                });
	                
	                dialogcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		                    // Only a check is persisted; unchecking writes nothing, so once true
		                    // the stored flag stays true.
		                    if(isChecked){
		                    	download_dialog_noshow = true;
		                    	SharedPreferences.Editor editor = settings.edit();
		         	    	   editor.putBoolean("downloader", download_dialog_noshow);
		         	    	   // commit() writes synchronously, so the next onAdClosed reads the
		         	    	   // new value.
		         	    	   editor.commit();
		                   }
						}
					});
	                
	 		  }
	         }
	     });
	    
		ListView l = (ListView) findViewById(R.id.list);
		String[] strings = new String[] { "Selection Centers", "Schedule",
				"OLQ's", "PIQ" };
		adapter = new GeneralListAdapter(this, strings);
		l.setAdapter(adapter);
		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow the strings array: 0 Selection Centers, 1 Schedule, 2 OLQ's, 3
				// PIQ.
				if (position == 1){
					Intent intent = new Intent(Introduction.this, Schedule.class);
					startActivity(intent);
					}
				
				else if(position == 0){
					// Centers and PIQ each have a paid variant chosen by the purchase flag;
					// Schedule and OLQ's do not.
					if(!haspurchased){
					Intent intent = new Intent(Introduction.this, Centers.class);
					startActivity(intent);
					}
					else{
						Intent intent = new Intent(Introduction.this, CentersPaid.class);
						startActivity(intent);
					}
				}
				else if(position == 2){
					Intent intent = new Intent(Introduction.this, Olq.class);
					startActivity(intent);
					}
				else if(position == 3){
					if(!haspurchased){
					Intent intent = new Intent(Introduction.this, Piqlout.class);
					startActivity(intent);
					}
					else{
						Intent intent = new Intent(Introduction.this, PiqloutPaid.class);
						startActivity(intent);
					}
				}
			}
		});

	}
	
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	            .build();

	    mInterstitialAd.loadAd(adRequest);
	  }
	
	 /**
	  * Returns true only when the package manager knows the package.
	  */
	 private boolean appInstalledOrNot(String packageName) {
	        PackageManager pm = getPackageManager();
	        try {
	            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	            return true;
	        } catch (PackageManager.NameNotFoundException e) {
	            return false;
	        }
	    }
	
	@Override
	protected void onRestart() {
	    super.onRestart();  // Always call the superclass method first
	    // Buyers and users who have the companion package installed skip the countdown and the ad.
	    if(!appInstalledOrNot("com.example.companion")){
	    	if(!haspurchased){
	    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Ad displaying in ");
                alertdialog = builder.create();
                // Not cancelable, so the only way the countdown dialog closes is through onFinish
                // or onStop.
                alertdialog.setCancelable(false);
                alertdialog.show();
                // 4000 ms total with 1000 ms ticks; integer division makes 3999 ms show as "3".
                countdown = new CountDownTimer(4000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    	alertdialog.setMessage("Ad displaying in "+millisUntilFinished / 1000 );
                    }

                    public void onFinish() {
                    	alertdialog.cancel();
                    	
                    	// Shows the interstitial loaded earlier; closing it runs the onAdClosed
                    	// listener set in onCreate.
                    	mInterstitialAd.show();
                    }
                 }.start();
                }
                
            }                  

	}

	/**
	 * Leaving the screen ends a countdown still running, and its dialog; onRestart starts a new
	 * one on coming back.
	 */
	@Override
	protected void onStop() {
	    super.onStop();
	    if(countdown != null){
	    	countdown.cancel();
	    	// alertdialog is assigned just before countdown, so it is non-null whenever countdown
	    	// is.
	    	alertdialog.dismiss();
	    }
	}
}
