/*
 * Shows a full-screen, swipeable gallery of drawable images, opening at the page passed in the
 * launching intent. onCreate reads the purchase flag from shared preferences, loads a banner ad
 * only for users who have not paid, then builds the pager with an inner adapter. The adapter reads
 * that same flag from the enclosing activity each time it builds a page, so paid users see the
 * full image set while others see a placeholder on the later pages.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FullImageActivity extends Activity {
	SharedPreferences settings;
    /**
     * Boxed, but set from getBoolean before the adapter is created, so the unboxing in
     * instantiateItem always finds a value.
     */
    Boolean haspurchased;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_image);
		
		// The flag is read once per creation, so a purchase made while this screen is open shows
		// only after it is recreated.
		settings=getSharedPreferences("CrackSSB_paid",MODE_PRIVATE) ;
    	haspurchased=settings.getBoolean("purchase_status", false);
    	
    	//BANNER AD
    	if (!haspurchased)
    	{
    		AdView mAdView = (AdView) findViewById(R.id.adView);
        	
        	AdRequest adRequest = new AdRequest.Builder().build();
        	mAdView.loadAd(adRequest);
           
    	}
    	
    	
		// get intent data
		Intent i = getIntent();
 
		// Selected image id
		int position = i.getExtras().getInt("id");
		
		
            
		// A missing "id" extra gives 0, the first page; ViewPager clamps a value past the end, so
		// an id of 20 opens the last of the 15 pages.
		ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setBackgroundColor(Color.BLACK);
		SlideImagePaid slideimgpaid = new SlideImagePaid(FullImageActivity.this, position);
		
		
		viewPager.setAdapter(slideimgpaid);
		viewPager.setCurrentItem(position);
	}
	
	/**
	 * The pager asks getCount for the page range, instantiateItem for each page's view and
	 * destroyItem when a page leaves its kept window; the returned ImageView itself is the key
	 * that isViewFromObject matches by identity.
	 */
	private class SlideImagePaid extends PagerAdapter{
        
        
        /**
         * Fifteen entries, index for index with GalImages: the first seven images match and the
         * last eight differ. Both arrays must keep the same length, because getCount reads only
         * GalImages while paid users index this one.
         */
        private int[] GalImagesPaid = new int[] {
                R.drawable.ppdt1,
                R.drawable.ppdt2,
                R.drawable.ppdt3,
                R.drawable.ppdt4,
                R.drawable.ppdt5,
                R.drawable.ppdt6,
                R.drawable.ppdt7,
          	  
          	  
                R.drawable.ppdt_tat_1,
                R.drawable.ppdt_tat_2,
                R.drawable.ppdt_tat_3,
                R.drawable.ppdt_tat_4,
                R.drawable.ppdt_tat_5,
                R.drawable.ppdt_tat_6,
                R.drawable.ppdt_tat_7,
                R.drawable.ppdt_tat_8
  
  
  
                
        };
        
        private int[] GalImages = new int[] {
                R.drawable.ppdt1,
                R.drawable.ppdt2,
                R.drawable.ppdt3,
                R.drawable.ppdt4,
                R.drawable.ppdt5,
                R.drawable.ppdt6,
                R.drawable.ppdt7,
          	  
          	  
                R.drawable.pro_default,
                R.drawable.pro_default,
                R.drawable.pro_default,
                R.drawable.pro_default,
                R.drawable.pro_default,
                R.drawable.pro_default,
                R.drawable.pro_default,
                R.drawable.pro_default
  
  
  
                
        };
        
        
        int position;
        Context context;
        
        SlideImagePaid(Context context, int position){
            this.context=context;
            this.position=position;
        }
        
        @Override
        public int getCount() {
            return GalImages.length;
        }

        
	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        return view == object;
	    }
	    
	    @Override
	    public Object instantiateItem(ViewGroup container, int position) {
	        ImageView imageView = new ImageView(context);
	        // Padding is in pixels, 5 on the left and right only, leaving a thin gap between
	        // neighbouring images while swiping.
	        int padding = 5;
	        imageView.setPadding(padding, 0, padding, 0);
	        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	        // Example: position 9 shows ppdt_tat_3 when paid and pro_default otherwise; positions
	        // 0 to 6 look the same either way.
	        if(!haspurchased)
             	imageView.setImageResource(GalImages[position]);
            else
            	imageView.setImageResource(GalImagesPaid[position]);
	   	    container.addView(imageView, 0);
	        return imageView;
	    }
	    
	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	    	container.removeView((ImageView) object);
	    }
	}

	}
