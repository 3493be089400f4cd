/*
 * Free full-screen viewer for the first 20 non-verbal questions: a ViewPager shows the images and
 * a numbered button opens a dialog with the current answer letter. onCreate reads the starting
 * index from the "id" extra and the purchase flag from "CrackSSB_paid". It requests a banner ad
 * only when that flag is false. It then installs a page-change listener that keeps pictnum and
 * page_pos on the visible page, and the answer dialog reads those fields at tap time. The image
 * and answer arrays hold 20 entries each, matching the cutoff in PractNonverbal's grid.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PracticeNonVerbalFull extends Activity{

	/**
	 * Creates a fresh ImageView for each page the pager requests and removes it on destroyItem, so
	 * it keeps no views between uses.
	 */
	private class NonVerbalImage extends PagerAdapter {
		
	    Context context;

		/**
		 * Twenty images whose indexes line up with nonverbal_answers and with the positions below
		 * 20 that PractNonverbal sends.
		 */
		private int[] GalImages = new int[] {
	        R.drawable.nonver1, R.drawable.nonver2, R.drawable.nonver3, R.drawable.nonver4,
	        R.drawable.nonver5, R.drawable.nonver6, R.drawable.nonver7, R.drawable.nonver8,
	        R.drawable.nonver9, R.drawable.nonver10, R.drawable.nonver11, R.drawable.nonver12,
	        R.drawable.nonver13,R.drawable.nonver14,R.drawable.nonver15,R.drawable.nonver16,
	        R.drawable.nonver17,R.drawable.nonver18,R.drawable.nonver19,R.drawable.nonver20
	    };

	    NonVerbalImage(Context context){
	        this.context = context;
	    }
	    
	    @Override
	    public int getCount() {
	        return GalImages.length;
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        // Works because instantiateItem hands back the ImageView itself as the page key.
	        return view == object;
	    }
	    
	    @Override
	    public Object instantiateItem(ViewGroup container, int position) {
	    	ImageView nonverbal_image = new ImageView(context);
	    	nonverbal_image.setPadding(5, 0, 5, 0);
	    	nonverbal_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
	    	nonverbal_image.setImageResource(GalImages[position]);
	        container.addView(nonverbal_image, 0);
	        return nonverbal_image;
	    }

	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	        container.removeView((ImageView) object);                
	    }

	}

	
	int pictnum, page_pos = 0;
	SharedPreferences settings;
	Boolean haspurchased;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pract_nonverbal);
		
		final Button ansnum = (Button)findViewById(R.id.ans_nonverbal);
		
		// Answer letters for questions 1-20, indexed by page_pos; they repeat the first 20 entries
		// of the paid viewer's list.
		final String[] nonverbal_answers = {
		"C", "D", "A", "B", "D", 
		"D", "D", "B", "C", "D",
		"D", "B", "E", "D", "B",
		"D", "D", "C", "F", "B"
		};
		
		Bundle extras = getIntent().getExtras();		
		// For example id 12 gives pictnum 13, opens on the image for question 13, and its answer
		// dialog shows "E".
		int position = extras.getInt("id");
		pictnum = position+1;
		
		page_pos = position;
		
		//For checking if it is Pro version
				 settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
				 // Missing key reads as false, so ads are requested until a purchase has been
				 // stored.
				 haspurchased = settings.getBoolean("purchase_status", false);
		

		ViewPager nonverbalviewpager= (ViewPager)findViewById(R.id.nonverb_view_pager);
		nonverbalviewpager.setBackgroundColor(Color.WHITE);
		
		NonVerbalImage nonverbal_adapter = new NonVerbalImage(PracticeNonVerbalFull.this);
		nonverbalviewpager.setAdapter(nonverbal_adapter); 
		nonverbalviewpager.setCurrentItem(position);
		
		//Load ads only in the free version
		if (!haspurchased){
		     // No ad request is made when the flag is true; the ad view from the layout is simply
		     // left without one.
		     AdView adView= (AdView) findViewById(R.id.piqadView);
		     AdRequest adRequest = new AdRequest.Builder()
		     .build();
		     adView.loadAd(adRequest);
		}
		
		// The number is turned into a string first, because setText with a bare int is taken as a
		// resource id.
		ansnum.setText(""+pictnum);
		ansnum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				//Initialize dialog
				final Dialog dialog = new Dialog(PracticeNonVerbalFull.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.schedule_dialog);
			
				// Initialize dialog texts and buttons
	    		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
	    		TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
	    		dialog_title.setText(pictnum+". Answer");
		    	// page_pos stays within 0-19 here because the pager has only 20 pages.
		    	dialog_desc.setText(nonverbal_answers[page_pos]);

		        
		    	// Display the dialog
		    	dialog.show();
		        
		    	Button button = (Button) dialog.findViewById(R.id.dialog_button);
		    	button.setText("Close");
		    	
				// Set click listener for the button
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							dialog.dismiss();
					}
				});	
			}
		});
	
		 
		 nonverbalviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

		        @Override
		        public void onPageSelected(int position) {
		        	pictnum = position+1;
		        	ansnum.setText(""+pictnum);
		        	// Updated together with pictnum so the dialog's title and answer always refer
		        	// to the same question.
		        	page_pos = position;  	
		        }
				
		       	@Override 
		       	public void onPageScrolled(int position, float positionOffset,
		                int positionOffsetPixels) {}

		       	@Override
		       	public void onPageScrollStateChanged(int state) {}
		    });
	}

}
