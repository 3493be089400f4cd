/*
 * Shows the Word Association Test intro and tips, with buttons to a sample set and to the practice
 * list, and runs interstitial ads around them. An ad is loaded in onCreate and reloaded each time
 * one closes. On each restart a non-cancelable countdown dialog runs for four seconds and then
 * shows the ad. This is skipped if the companion app is installed, or if "purchase_status" was
 * true when onCreate read it. After an ad closes, a dialog offers the companion app's store page
 * unless the user ticked to hide it, a choice stored as "downloader" in the same preferences file.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Wat extends Activity
{
/**
 * Read only in onCreate, so a purchase recorded later takes effect only when the activity is
 * created again.
 */
Boolean haspurchased;
InterstitialAd mInterstitialAd;
AlertDialog alertdialog;
CountDownTimer countdown;
/**
 * Becomes true once the hide box is ticked, and is reread from preferences each time an ad closes.
 */
public boolean download_dialog_noshow=false;
SharedPreferences settings;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tat);
		
		settings=getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		haspurchased=settings.getBoolean("purchase_status", false);
		
		mInterstitialAd = new InterstitialAd(this);
			    mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			    // The first ad is requested here; onAdClosed requests the next one, so an ad can
			    // be loading for the following restart.
			    requestNewInterstitial();
				 mInterstitialAd.setAdListener(new AdListener() {
				    	@Override
				    	public void onAdClosed() 
				    	{
				    		requestNewInterstitial();
				    		
				    		// Reads the same preferences file as the settings field that the
				    		// checkbox listener later writes to.
				    		SharedPreferences settings=getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
				    		download_dialog_noshow=settings.getBoolean("downloader", false);
				    		
				    		if(!download_dialog_noshow)
				    		{
				    			final Dialog dialog=new Dialog(Wat.this);
					    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						        dialog.setContentView(R.layout.remove_ads);
						        dialog.setCancelable(true);
						  
						        Button download_confirm=(Button)dialog.findViewById(R.id.download_confirm);
						        Button download_cancel=(Button)dialog.findViewById(R.id.download_cancel);
						        CheckBox no_show=(CheckBox)dialog.findViewById(R.id.checkbox_noshow);
						        
						        dialog.show();
						        
						        download_cancel.setOnClickListener(new OnClickListener() {
						         public void onClick(View v) { 
						        	 dialog.dismiss();
						         }
						        });
						        
						        download_confirm.setOnClickListener(new OnClickListener() {
							         public void onClick(View v) {
							        	 final String appPackageName = "com.example.companionapp";
							        	 Uri uri = Uri.parse("market://details?id=" + appPackageName);
							        	 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
										 try {
											 // If no app handles the market: link a toast is
											 // shown; the dialog is dismissed in either case.
											 startActivity(goToMarket);
										   } catch (ActivityNotFoundException e) {
										     Toast.makeText(getApplicationContext(), "Could not launch market", Toast.LENGTH_SHORT).show();
										   }
		
							        	 dialog.dismiss();
							         }
						        });
						        no_show.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						    		
						    		@Override
						    		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
						    			// Only ticking writes to preferences; unticking leaves a
						    			// stored true in place, so once hidden the dialog stays
						    			// hidden.
						    			if(isChecked){
						    				download_dialog_noshow=true;
						    				Editor editor=settings.edit();
						    				editor.putBoolean("downloader", download_dialog_noshow);
						    				editor.commit();
						    			}
						    		}
						        });
				    		}
				    	}
				    });
		TextView tatintro=(TextView)findViewById(R.id.tatintro);
		TextView tatheading=(TextView)findViewById(R.id.tatheading);
		TextView tattips=(TextView)findViewById(R.id.tattips);
		Button tatsample=(Button)findViewById(R.id.tatsample);
		Button tatpractice=(Button)findViewById(R.id.tatpractice);
		
		// The layout and its ids are shared with the TAT screen; only the text set here makes it a
		// WAT page.
		tatheading.setText("Word Association Test");
		tatintro.setText("In WAT you will be shown 60 words one after the other and you will have to make short sentences on it. You can use the word in any form. For example 'brave' can be used as 'bravery'. In fact the word need not be in your sentence also. You can write a sentence based on whatever comes in your mind looking at that word. Each word will appear for 15 seconds in which you have to see, think and write a sentence. Because of the time constraint you natural self will come out. So it is important that you practice all the WAT's provided.");
		tattips.setText("● Try to make positive sentences.\n\n● Do not write factual statements like Pratibha Patil is th first lady President of India for the word 'president'. Its a test of psychology not knowledge.\n\n● Try to avoid giving advices in your sentences (Avoid use of word 'should'). Keep such sentences as minimum as possible (arround 8-10 in all 60 sentences). For example Active: We should be active in our work.Insteat write like 'He is always active in his work'(Meaning is the same but this way you can reflect your quality.)\n\n \u25CF Do not write Idioms like 'Honesty is the best policy'.\n\n● You should attempt as many as possible. Specially the negetive words.\n\n● Remember the kind of personality portraid in your WAT should match with TAT,SRT and self description. So don't try to fake it.");
		tatsample.setText("  Sample Set  ");
		tatsample.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent inSample=new Intent(Wat.this,WatSample.class);
				startActivity(inSample);
			}
		});
		tatpractice.setText("  Practice WAT  ");
		tatpractice.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent inPractice=new Intent(Wat.this,WatPractice.class);
				startActivity(inPractice);
			}
		});
	}
	/**
	 * Builds a fresh request each time and starts loading it into the single InterstitialAd.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);
	  }
	/**
	 * getPackageInfo throws NameNotFoundException when the package is not installed, which gives
	 * false.
	 */
	private boolean appInstalledOrNot(String packageName) {
	    PackageManager pm = getPackageManager();
	    try {
	        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	        return true;
	    } catch (NameNotFoundException e) {
	    }

	    return false;
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Show a countdown, then the interstitial, unless the companion app is installed or the user has paid
		if(!appInstalledOrNot("com.example.companionapp") && !haspurchased)
		{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Ad displaying in ");
		alertdialog=builder.create();
		alertdialog.setCancelable(false);
		alertdialog.show();
		// Counts 4000 ms in 1000 ms ticks, and the shown number truncates, e.g. 3999 ms left shows
		// 3; onFinish closes the dialog and shows the ad.
		countdown=new CountDownTimer(4000,1000)
		{
			@Override
			public void onTick(long millisUntilFinished)
			{
				alertdialog.setMessage("Ad displaying in "+millisUntilFinished/1000);
			}	
			@Override
			public void onFinish()
			{
				alertdialog.cancel();
				mInterstitialAd.show();
			}
		}.start();
		}
	}
	/**
	 * Leaving the screen ends a countdown still running, and its dialog; coming back starts a new
	 * one.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// countdown stays null until a restart passes the check above, and alertdialog is assigned
		// in that same branch, so it is set whenever countdown is.
		if(countdown!=null)
		{
			countdown.cancel();
			alertdialog.dismiss();
		}
	}
}
