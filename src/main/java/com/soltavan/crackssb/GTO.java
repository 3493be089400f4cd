/*
 * Lists the nine GTO test names and opens the screen for the tapped one, choosing the paid or free
 * Lecturate screen from the purchase flag read at tap time. It also keeps one interstitial ad
 * loaded. When the user returns to this menu with the checked package absent and no recorded
 * purchase, a four-second countdown dialog leads into showing the ad, and onStop ends any running
 * countdown. Closing the ad reloads it and, unless the don't-show box was ticked, offers a dialog
 * with a store link.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GTO extends Activity{
    AlertDialog alertdialog;
    CountDownTimer countdown;
    InterstitialAd mInterstitialAd;
    SharedPreferences settings;
    /**
     * Mirrors the "downloader" preference: it is re-read each time an ad closes and set to true
     * when the box is ticked.
     */
    public boolean download_dialog_noshow= false;
    /**
     * Refreshed only on list taps, so until the first tap onRestart treats the user as not paid.
     */
    Boolean haspurchased = false;
   private GeneralListAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layouts);
		// Each index must match its branch below; tapping index 5, Lecturate, takes the
		// position==5 branch.
		String[] gtoTests={"GD","GPE","PGT","OR","HGT","Lecturate","IO","CT","FGT"};
		ListView gtoList = (ListView)findViewById(R.id.list);
		adapter= new GeneralListAdapter(this, gtoTests);
		gtoList.setAdapter(adapter);
		gtoList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long id) {
				// Re-read on every tap, so a purchase made after this menu opened already leads to
				// the paid Lecturate screen.
				settings=getSharedPreferences("CrackSSB_paid",MODE_PRIVATE) ;
		    	haspurchased=settings.getBoolean("purchase_status", false);
				if(position==0){
					Intent gd=new Intent(GTO.this, Gd.class);
					startActivity(gd);	
				}
				else if(position==1){
					Intent gpe=new Intent(GTO.this, GPE.class);
					startActivity(gpe);	
				}
				else if(position==2){
					Intent pgt=new Intent(GTO.this, PGT.class);
					startActivity(pgt);	
				}
				else if(position==3){
					Intent or=new Intent(GTO.this, OR.class);
					startActivity(or);	
				}
				else if(position==4){
					Intent hgt=new Intent(GTO.this, HGT.class);
					startActivity(hgt);	
				}
				else if(position==5){
					if(!haspurchased){
					Intent lct=new Intent(GTO.this, Lecturate.class);
					startActivity(lct);	
					}
					else{
						Intent lct=new Intent(GTO.this, LecturatePaid.class);
						startActivity(lct);	
					}
				}
				else if(position==6){
					Intent io=new Intent(GTO.this, IO.class);
					startActivity(io);	
				}
				else if(position==7){
					Intent ct=new Intent(GTO.this, CT.class);
					startActivity(ct);	
				}
				else{
					// Index 8, FGT, lands here, and so would any position past the last checked
					// branch.
					Intent fgt=new Intent(GTO.this, FGT.class);
					startActivity(fgt);	
				}
			}
			
		});
		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		// One ad object is reused for the life of the activity, and its unit id must be set before
		// the first load request.
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Create ad request.
		requestNewInterstitial();
		

		mInterstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
		    	// An interstitial can be shown once per load, so the next one is requested as soon
		    	// as this one closes.
		    	requestNewInterstitial();
		    	SharedPreferences paidprefs = getSharedPreferences("CrackSSB_paid" , MODE_PRIVATE);
   			 	download_dialog_noshow = paidprefs.getBoolean("downloader" , false);
   			 	if(!download_dialog_noshow){
   					final Dialog dialog = new Dialog(GTO.this);
   				    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
   				    dialog.setContentView(R.layout.remove_ads);
   				    // Back also closes it, in the same way as the cancel button.
   				    dialog.setCancelable(true);
   				    Button downloadbtn = (Button) dialog.findViewById(R.id.download_confirm);
   					Button download_cancelbtn = (Button) dialog.findViewById(R.id.download_cancel);
   					CheckBox noshowcheckbox=(CheckBox) dialog.findViewById(R.id.checkbox_noshow);
   						
   					dialog.show();
   					download_cancelbtn.setOnClickListener(new OnClickListener() {
   						
   						@Override
   						public void onClick(View v) {
   							dialog.dismiss();
   						}
   					});
   							
   					downloadbtn.setOnClickListener(new OnClickListener() {
   						@Override
   						public void onClick(View v) {
   							
   								// If no app handles the market: link, startActivity throws
   								// ActivityNotFoundException and a toast is shown instead; the
   								// dialog closes in both cases.
   								Uri uri = Uri.parse("market://details?id=com.example.bonkers");
   				                try {
   				                		startActivity(new Intent(Intent.ACTION_VIEW, uri));
   				                } catch (ActivityNotFoundException e) {
   				                    
   				                	Toast.makeText(getApplicationContext(), "Could not launch market", Toast.LENGTH_SHORT).show();
   				                }
   							
   							dialog.dismiss();
   						}
   					});
   					noshowcheckbox
   					.setOnCheckedChangeListener(new OnCheckedChangeListener() {
   						@Override
   						public void onCheckedChanged(CompoundButton buttonView,
   								boolean isChecked) {
   							// Only ticking is saved, and unticking writes nothing, so once stored
   							// the dialog stays hidden on later ad closes. commit writes before the
   							// listener returns.
   							if (isChecked == true) {
   								download_dialog_noshow = true;
   								SharedPreferences setdownloaddialogvalues = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
   								SharedPreferences.Editor editor = setdownloaddialogvalues.edit();
   								editor.putBoolean("downloader" , true);
   								editor.commit();
   							}
   						}
   					});
   				}
		    	
		    }
		});
	                                  
	}
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
	 * to false.
	 */
	private boolean  appInstalledOrNot(String packageName) {
	    PackageManager pm = getPackageManager();
	    boolean app_installed = false;
	    try {
	           pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	           app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	           app_installed = false;
	    }
	    return app_installed ;
	}
	@Override
	protected void onRestart() {
	    super.onRestart();
	    // The local holds true when the package is installed; the countdown runs only when the
	    // package is absent and no purchase is recorded.
	    boolean uninstall=appInstalledOrNot("com.example.bonkers");
	    if(!uninstall&&!haspurchased){
	    	AlertDialog.Builder Builder = new AlertDialog.Builder(this);
	    	Builder.setMessage("Ad displaying in ");
	    	alertdialog = Builder.create();
	    	// Not cancelable, so back cannot skip the countdown.
	    	alertdialog.setCancelable(false);
	    	alertdialog.show();
	    	countdown = new CountDownTimer(4000, 1000) {

	            @Override
	            public void onTick(long millisUntilFinished) {
	            	// Shows whole seconds left, rounded down: a tick with 2,950 ms left shows "Ad
	            	// displaying in 2".
	            	alertdialog.setMessage("Ad displaying in " + millisUntilFinished / 1000);
	            }

	            @Override
	            public void onFinish() {
	            	alertdialog.cancel();
	              	mInterstitialAd.show();
	            }
	    	}.start();
	 	}
	    
	}
	/**
	 * Leaving the menu ends a countdown still running, with its dialog. onRestart starts a new one
	 * on coming back.
	 */
	@Override
	protected void onStop() {
	    super.onStop();
	    // countdown is assigned only in the branch that also creates alertdialog, so a non-null
	    // countdown means the dialog exists too.
	    if(countdown!=null){
	    	countdown.cancel();
	    	alertdialog.dismiss();
	    }
	}
}
