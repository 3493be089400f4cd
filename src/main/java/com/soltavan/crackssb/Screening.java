/*
 * Lists three screening topics and opens a topic screen for each tap, choosing a paid Verbal
 * screen when the stored purchase flag is set. An interstitial ad is loaded on creation and
 * reloaded after each close, and closing it may also show a dialog promoting a partner app. On
 * returning to the screen, unpaid users without that app get a four-second countdown dialog that
 * ends by showing the interstitial, and onStop cancels that countdown.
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
import com.google.android.gms.ads.InterstitialAd;

public class Screening  extends Activity{
	private GeneralListAdapter adapter;
	InterstitialAd mInterstitialAd;
	AlertDialog alertdialog;
	CountDownTimer countdown;
	/**
	 * Mirrors the stored downloader flag and is read again from preferences each time an ad
	 * closes.
	 */
	public boolean download_dialog_noshow=false;
	SharedPreferences settings;
	/**
	 * Read once in onCreate from the CrackSSB_paid preferences, so a purchase recorded later is
	 * not seen by the click handler or onRestart until the activity is created again.
	 */
	Boolean haspurchased;
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.list_layouts);
	settings = this.getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
	haspurchased=settings.getBoolean("purchase_status",false);
	mInterstitialAd = new InterstitialAd(this);
    // set the ad unit ID
    mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

    requestNewInterstitial();
	mInterstitialAd.setAdListener(new AdListener() {
		
		@Override
		public void onAdClosed(){
			// Loads the next ad at once, so a later countdown in onRestart has one to show.
			requestNewInterstitial();
			// Read again on every close, so a box ticked in an earlier dialog suppresses this one.
			download_dialog_noshow=settings.getBoolean("downloader", false);
			if(!download_dialog_noshow){
				final Dialog dialog = new Dialog(Screening.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.remove_ads);
				dialog.setCancelable(true);

				final Button confirm=(Button)dialog.findViewById(R.id.download_confirm);
				final Button cancel=(Button)dialog.findViewById(R.id.download_cancel);
				final CheckBox checkbox=(CheckBox)dialog.findViewById(R.id.checkbox_noshow);
				dialog.show();
				cancel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
										}
				});
				
				confirm.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Uri uri=Uri.parse("market://details?id="+"com.example.partnerapp");
						Intent openlurl= new Intent(Intent.ACTION_VIEW, uri);
						// With no market app to handle the URI, startActivity throws and a toast
						// reports it; the dialog is dismissed either way.
						try{
						startActivity(openlurl);
						}
						catch(ActivityNotFoundException a){
							Toast.makeText(getApplicationContext(), "Could not launch market", Toast.LENGTH_SHORT).show();
						}
						dialog.dismiss();
							
					}
				});
				checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Only a tick is stored; unticking writes nothing, so once the flag is
						// true it stays true.
						if(isChecked){
							download_dialog_noshow=true;
					   		SharedPreferences.Editor editor=settings.edit();
					   		editor.putBoolean("downloader", download_dialog_noshow);
					   		editor.commit();
						}
						
					}
				});
								
			}
		}	
		});
	
	final ListView listView = (ListView) findViewById(R.id.list);
	final String[] layouts_names = new String[] {"Verbal", "Non Verbal", "PP & DT"};
	adapter = new GeneralListAdapter(this, layouts_names);
	listView.setAdapter(adapter);
	
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
		int position, long id) {
		// Positions follow the order of layouts_names: 0 is Verbal, 1 is Non Verbal and 2 is PP &
		// DT.
		if (position==0){
			
			if(!haspurchased){
			Intent myintent = new Intent(Screening.this,
			Verbal.class);
			startActivity(myintent);
			}
			else{
				Intent myintent = new Intent(Screening.this,
						VerbalPaid.class);
						startActivity(myintent);
			}
		}
		else if(position==1)
		{
			
		
			Intent myintent = new Intent(Screening.this,
			Nonverbal.class);
			startActivity(myintent);
			
		}
		else if(position==2){
			
			Intent myintent = new Intent(Screening.this,
					Ppdt.class);
					startActivity(myintent);
		}
		}

	});
}
private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder().build();
    mInterstitialAd.loadAd(adRequest);
}
/**
 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
 * exception maps to false.
 */
private boolean appInstalledOrNot(String packageName) {
	PackageManager pm = getPackageManager();
	try {
		pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		return true;
	} catch (PackageManager.NameNotFoundException e) {
	}
	
	return false;
}

protected void onRestart(){
	super.onRestart();
	// The countdown and ad run only for users who neither have the partner app installed nor have
	// purchased.
	if(!appInstalledOrNot("com.example.partnerapp")){
		if(!haspurchased){
		// count down a few seconds before showing the interstitial
		AlertDialog.Builder builder= new AlertDialog.Builder(this);
		builder.setMessage("Ad displaying in ");
		// Not cancelable, so the user cannot close it before onFinish cancels it.
		builder.setCancelable(false);
		alertdialog=builder.create();
		alertdialog.show();
	// Ticks every 1000 ms over 4000 ms; integer division drops the fraction, so 2500 ms left shows
	// as 2.
	countdown = new CountDownTimer(4000, 1000) {

	     public void onTick(long millisUntilFinished) {
	    	 alertdialog.setMessage("Ad displaying in "+millisUntilFinished / 1000);
	     }

	     public void onFinish() {
	    	    alertdialog.cancel();
	    	    mInterstitialAd.show();
	     }
	  }.start();
		

			}			
		}
		
	}

/**
 * Leaving the screen ends a countdown still running, and its dialog; onRestart starts a new one
 * on coming back.
 */
@Override
protected void onStop(){
	super.onStop();
	// alertdialog is created just before countdown in onRestart, so a non-null countdown means the
	// dialog exists too.
	if(countdown!=null){
		countdown.cancel();
		alertdialog.dismiss();
	}
}

}
