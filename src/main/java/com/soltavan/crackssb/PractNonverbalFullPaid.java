/*
 * Full-screen swipe viewer for the paid non-verbal set: a ViewPager shows one of 65 question
 * images, and a button labelled with the one-based question number opens a dialog with that
 * question's answer letter. onCreate reads the starting index from the "id" extra, selects that
 * page, and installs a page-change listener. The listener keeps pictnum (one-based) and page_pos
 * (zero-based) matched to the visible page. The answer button reads both fields when tapped, so it
 * reflects the page last selected. The adapter's image array and nonverbal_answers are parallel
 * and must keep the same length and order.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class PractNonverbalFullPaid extends Activity{

	/**
	 * Builds a new ImageView each time the pager asks for a page and removes it when the pager
	 * drops it, keeping no cache of its own.
	 */
	private class NonVerbalImage extends PagerAdapter {
		
	    Context context;

		private int[] GalImages = new int[] {
	        R.drawable.nonver1, R.drawable.nonver2, R.drawable.nonver3, R.drawable.nonver4,
	        R.drawable.nonver5, R.drawable.nonver6, R.drawable.nonver7, R.drawable.nonver8,
	        R.drawable.nonver9, R.drawable.nonver10, R.drawable.nonver11, R.drawable.nonver12,
	        R.drawable.nonver13,R.drawable.nonver14,R.drawable.nonver15,R.drawable.nonver16,
	        R.drawable.nonver17,R.drawable.nonver18,R.drawable.nonver19,R.drawable.nonver20,
	        R.drawable.nonver21,R.drawable.nonver22,R.drawable.nonver23,R.drawable.nonver24,
	        R.drawable.nonver25,R.drawable.nonver26,R.drawable.nonver27,R.drawable.nonver28,
	        R.drawable.nonver29, R.drawable.nonver30, R.drawable.nonver31, R.drawable.nonver32,
	        R.drawable.nonver33, R.drawable.nonver34, R.drawable.nonver35, R.drawable.nonver36,
	        R.drawable.nonver37,R.drawable.nonver38,R.drawable.nonver39,R.drawable.nonver40,
	        R.drawable.nonver41,R.drawable.nonver42,R.drawable.nonver43,R.drawable.nonver44,
	        R.drawable.nonver45,R.drawable.nonver46,R.drawable.nonver47,R.drawable.nonver48,
	        R.drawable.nonver49, R.drawable.nonver50, R.drawable.nonver51, R.drawable.nonver52, 
	        R.drawable.nonver53,R.drawable.nonver54,R.drawable.nonver55,
	        R.drawable.nonver56,R.drawable.nonver57,R.drawable.nonver58,R.drawable.nonver59,
	        R.drawable.nonver60,R.drawable.nonver61,R.drawable.nonver62,
	        R.drawable.nonver63,R.drawable.nonver64,R.drawable.nonver65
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
	        // instantiateItem returns the ImageView itself as the page key, so an identity
	        // comparison is enough to match a view to its page.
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
	        // The cast holds because instantiateItem only ever returns ImageViews.
	        container.removeView((ImageView) object);                
	    }

	}

	
	int pictnum, page_pos = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pract_nonverbal);
		
		final Button ansnum = (Button)findViewById(R.id.ans_nonverbal);
		
		// Answer letters for questions 1-65, read by page_pos; entry n must belong to the image at
		// GalImages[n].
		final String[] nonverbal_answers = {
		"C", "D", "A", "B", "D", 
		"D", "D", "B", "C", "D",
		"D", "B", "E", "D", "B",
		"D", "D", "C", "F", "B",
		"D", "A", "C", "B", "C",
		"A", "D", "A", "C", "C",
		"D", "C", "B", "D", "B",
		"D", "A", "C", "C", "A",
		"B", "B", "D", "D", "B",
		"A", "C", "D", "B", "A",
		"A", "B", "B", "D", "A",
		"C", "B", "D", "A", "D",
		"C", "C", "C", "D", "A"
		};
		
		Bundle extras = getIntent().getExtras();		
		// "id" is the zero-based grid index sent by PractNonverbalPaid; for example id 4 gives
		// pictnum 5 and opens on the image for question 5.
		int position = extras.getInt("id");
		pictnum = position+1;
		
		page_pos = position;
		
		ViewPager nonverbalviewpager= (ViewPager)findViewById(R.id.nonverb_view_pager);
		nonverbalviewpager.setBackgroundColor(Color.WHITE);
		
		NonVerbalImage nonverbal_adapter = new NonVerbalImage(PractNonverbalFullPaid.this);
		nonverbalviewpager.setAdapter(nonverbal_adapter); 
		nonverbalviewpager.setCurrentItem(position);
		// The empty-string concatenation turns the number into text, since setText with an int
		// would be treated as a string resource id.
		ansnum.setText(""+pictnum);
		
		ansnum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				//Initialize dialog
				final Dialog dialog = new Dialog(PractNonverbalFullPaid.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.schedule_dialog);
			
				// Initialize dialog texts and buttons
	    		TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
	    		TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
	    		// For example, on the third page pictnum is 3 and page_pos is 2, so the title
	    		// reads "3. Answer" and the body shows nonverbal_answers[2], which is "A".
	    		dialog_title.setText(pictnum+". Answer");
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
	
		 
		 // Only onPageSelected does work; it is what keeps the button label and the answer lookup
		 // on the page the user swiped to.
		 nonverbalviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

		        @Override
		        public void onPageSelected(int position) {
		        	pictnum = position+1;
		        	ansnum.setText(""+pictnum);
		        	// page_pos must change together with pictnum, because the dialog uses one for
		        	// its title and the other for the answer index.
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
