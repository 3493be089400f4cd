/*
 * Opens a full-screen image pager at the position given by the intent's "id" extra, with the
 * IoImage adapter supplying the pages. A banner ad is requested only when the stored purchase flag
 * is false, after the pager is already set up.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FullImageIo extends Activity {
    SharedPreferences settings;
    Boolean haspurchased;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_image);
		
		settings=getSharedPreferences("CrackSSB_paid",MODE_PRIVATE) ;
    	// Read once per creation.
    	haspurchased=settings.getBoolean("purchase_status", false);
    	
    	// get intent data
		Intent i = getIntent();
 
		// Selected image id
		int position = i.getExtras().getInt("id");
		
		
            
		ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setBackgroundColor(Color.BLACK);
		IoImage ioimage = new IoImage(FullImageIo.this, position);
		viewPager.setAdapter(ioimage);
		// A missing "id" extra yields page 0; an intent with no extras at all makes getExtras()
		// return null, and the read above then throws.
		viewPager.setCurrentItem(position);
		
		//BANNER AD
		if (!haspurchased)
    	{
    		AdView mAdView = (AdView) findViewById(R.id.adView);
        	AdRequest adRequest = new AdRequest.Builder().build();
        	mAdView.loadAd(adRequest);
    	}
	}
	
	
	

	}
