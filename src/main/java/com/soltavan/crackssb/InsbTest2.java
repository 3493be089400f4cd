/*
 * Practice screen that pages through ten picture questions and shows the answer to the current one
 * in a dialog. A ViewPager with the inner adapter displays one ImageView per picture. The
 * page-change listener copies the selected position into page_pos and its one-based form into
 * pictnum, then updates the button label. The button's click handler reads those two fields, so
 * they are the shared state linking paging to the answer dialog.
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

public class InsbTest2 extends Activity{

	/**
	 * One-based question number, shown on the button and in the dialog title. Both places that set
	 * it keep it equal to page_pos + 1.
	 */
	int pictnum;
	/**
	 * Zero-based index of the selected page, used to pick the answer.
	 */
	int page_pos=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pract_nonverbal);
		
		final Button ansnum = findViewById(R.id.ans_nonverbal);
		// Answers in page order, indexed directly by page_pos, so the array needs one entry per
		// picture in GalImages (ten each). On the third page, for instance, page_pos is 2 and the
		// dialog shows "A".
		final String[] nonverbal_answers = {"B","D","A","C","B","B","B","A","C","A"}; 
		// These starting values match page 0, which is selected just below with setCurrentItem(0)
		// before the listener is attached.
		pictnum=1;
		page_pos=0;
		ViewPager insb_test2_viewpager = findViewById(R.id.nonverb_view_pager);
        insb_test2_viewpager.setBackgroundColor(Color.WHITE);
        Insbtest2practice insb_test2_pager = new Insbtest2practice
        		(InsbTest2.this);
        insb_test2_viewpager.setAdapter(insb_test2_pager);
        insb_test2_viewpager.setCurrentItem(0);
        // Concatenating with an empty string turns the int into text. Passing the bare int would
        // select the setText overload that takes a string resource id.
        ansnum.setText(""+pictnum);
        ansnum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on every click, so it reflects the page selected at that
				// moment. For example, on page position 4 the title is "5. Answer" and the message
				// is "B".
				final Dialog dialog=new Dialog(InsbTest2.this);
        		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		dialog.setContentView(R.layout.schedule_dialog);
        		
        		TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        		dialog_title.setText(pictnum+". Answer");
        		
        		TextView dialog_msg = dialog.findViewById(R.id.dialog_desc);
        		dialog_msg.setText(nonverbal_answers[page_pos]);
        		dialog.show();

        		
        		Button close =  dialog.findViewById(R.id.dialog_button);
        		close.setText("Close");
        		
        		close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});

        insb_test2_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Position 0 gives label 1. Both fields are updated together so the dialog title
				// and the chosen answer stay in step.
				pictnum = position + 1;
				ansnum.setText("" + pictnum);
				page_pos=position;
			}
			
			// The scroll callbacks are required by the interface but are left empty here.
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
	}

	
	private class Insbtest2practice extends PagerAdapter {
        Context context;
        private int[] GalImages = new int[] {
                R.drawable.position1,R.drawable.position2,R.drawable.position3,R.drawable.position4,
                R.drawable.position5,R.drawable.position6,R.drawable.position7,R.drawable.position8,
                R.drawable.position9,R.drawable.position10

        };


        Insbtest2practice(Context context){
            this.context=context;
        }

        @Override
        public int getCount() {
            return GalImages.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imgView = new ImageView(context);
            // The padding is in pixels and is applied to the left and right sides only.
            int padding = 5;
            imgView.setPadding(padding, 0, padding, 0);
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgView.setImageResource(GalImages[position]);
            // The returned view is the page key compared in isViewFromObject and passed back to
            // destroyItem.
            container.addView(imgView, 0);
            return imgView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }


}
