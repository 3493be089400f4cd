/*
 * Opens a full-screen image pager built by the PgtImage adapter, using the full_image_gto layout
 * rather than full_image. A banner ad is requested after the pager is set up, and only for users
 * without a recorded purchase.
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

public class FullImagePgt extends Activity {
    SharedPreferences settings;
    Boolean haspurchased;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_image_gto);
		
		settings=getSharedPreferences("CrackSSB_paid",MODE_PRIVATE) ;
    	// Read once per creation.
    	haspurchased=settings.getBoolean("purchase_status", false);
    	
    	// get intent data
		Intent i = getIntent();
 
		// Selected image position
		int position = i.getExtras().getInt("pos");
		
		
            
		ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setBackgroundColor(Color.BLACK);
		PgtImage pgtimage = new PgtImage(FullImagePgt.this, position);
		viewPager.setAdapter(pgtimage);
		// The index comes from the "pos" extra, not "id"; a caller that puts it under another key
		// gets 0 and opens on the first page.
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
