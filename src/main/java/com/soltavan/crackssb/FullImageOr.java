/*
 * Opens a full-screen image pager at the position in the intent's "id" extra, with the OrImage
 * adapter supplying the pages. The banner ad is loaded after the pager is set up, and only when
 * the stored purchase flag is false.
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

public class FullImageOr extends Activity {
	
    SharedPreferences settings;
    Boolean haspurchased;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_image);
		
		settings=getSharedPreferences("CrackSSB_paid",MODE_PRIVATE) ;
    	haspurchased=settings.getBoolean("purchase_status", false);
		
    	// get intent data
		Intent i = getIntent();
 
		// Selected image id
		int position = i.getExtras().getInt("id");
		
		
            
		ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setBackgroundColor(Color.BLACK);
		OrImage orimage = new OrImage(FullImageOr.this, position);
		viewPager.setAdapter(orimage);
		// A missing "id" extra gives 0, so the pager opens on its first page.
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
