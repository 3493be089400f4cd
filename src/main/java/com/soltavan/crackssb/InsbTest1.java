/*
 * Shows eight instrument-panel pictures, one per page, in a full-screen black ViewPager, each
 * paired with a text reading of what the instruments show. onCreate inflates the full_image layout
 * and attaches the inner adapter, which the pager then drives. The pager asks getCount for the
 * page total, calls instantiateItem to build a page from the insb_test1 layout for each position
 * it needs, and calls destroyItem to drop pages that leave its window. The adapter pairs the image
 * array and the description array by position, so entry n of each belongs to the same page.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class InsbTest1 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.full_image);
        
        ViewPager insb_test1_viewpager = findViewById(R.id.view_pager);
        // InsbTest2Samples uses the same layout with the same colour.
        insb_test1_viewpager.setBackgroundColor(Color.BLACK);

        // The adapter uses the activity as a Context only to fetch the layout inflater in its
        // constructor.
        SlideInsbTest1 insb_slider = new SlideInsbTest1(this);
        insb_test1_viewpager.setAdapter(insb_slider);

    }

    /**
     * Non-static inner class, so each adapter instance holds a reference to the enclosing
     * activity.
     */
    class SlideInsbTest1 extends PagerAdapter {
    	
    	/**
    	 * Drawable ids in page order, 8 entries, matching the 8 texts in alleg. instantiateItem
    	 * indexes this array and alleg with the same position, while getCount counts alleg alone,
    	 * so this array needs at least as many entries as alleg.
    	 */
    	private int[] InsbTest1Images = {
                R.drawable.instrument_reading1,R.drawable.instrument_reading2,R.drawable.instrument_reading3,
                R.drawable.instrument_reading4,R.drawable.instrument_reading5,R.drawable.instrument_reading6,
                R.drawable.instrument_reading7,R.drawable.instrument_reading8,
                };
    	
    	String eg1 = "Here the aircraft is level to ground (from attitude indicator), pointing 95 degrees (approx East, from compass), "
    			+ "air speed indicator and altitude indicate zero, not banking (from attitude indicator top arrow coincides on "
    			+ "marking shows degree of banking in 10, 20 and 30 degrees and also from turn coordinator), nor gaining or loosing "
    			+ "altitude (from vertical speed indicator), it is not under or over turning (from turn coordinator). [With speed zero we "
    			+ "can understand that aircraft is on ground]";
    	
    	String eg2 = "Aircraft flying level not banking, airspeed 155, altitude 2680 feet above sea-level, heading south 180 degree, "
    				+ "not climbing or descending.";
    	
    	String eg3 = "Aircraft flying level but banking 30 deg left, left wing down, turning left, airspeed 165 knots, altitude 2880 feet, "
    			+ "not  under or over turning (coordinated turn), heading 130 deg, not climbing or descending.";
    	
    	String eg4 = "Aircraft is nose down 10 deg, right wing lowered, banking right 20 deg, airspeed 215 knots, altitude 1920 feet, "
    			+ "not  under or over turning,turning right, heading 160 deg, descending at a fast rate of 2000 ft/min or more.";
    	
    	String eg5 = "Aircraft is nose up 10 deg, left wing lowered, banking left near 10 deg, airspeed 145 knots, altitude 3160 feet, "
    			+ "not  under or over turning, turning left, heading 85 deg, climbing at a fast rate of 1300 ft/min.";
    	
    	String eg6 = "Aircraft is inverted and nose up 5 deg, not banking, airspeed 210 knots, altitude 1920 feet, not  under or over "
    			+ "turning flying straight, heading 300 deg, descending at a fast rate of 1700 ft/min.";

    	String eg7 = "Aircraft is nose up near 10 deg, left wing lowered, banking more than 30 deg left, airspeed 135 knots, altitude 4640 feet, "
    			+ "over turning, turning left, heading 10 deg, climbing at a fast rate of 2000 ft/min or more.";
    	
    	String eg8 = "Aircraft is nose up near 5 deg, right wing lowered, banking right 20 deg, airspeed 140 knots, altitude 5560 feet,"
    			+ " under turning, turning right, heading 150 deg south-east, climbing at a fast rate of 800 ft/min.";
    	
    	/**
    	 * Page order follows this array: eg1 is page 0 and is shown with instrument_reading1, and
    	 * eg8 is page 7 with instrument_reading8.
    	 */
    	String[] alleg = {eg1,eg2,eg3,eg4,eg5,eg6,eg7,eg8};
    	
    	
        LayoutInflater inflater;

        SlideInsbTest1(Context context){
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            // The page total comes from the descriptions, here 8, so any new description needs a
            // matching drawable id at the same index in InsbTest1Images.
            return  alleg.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page object is the root view of insb_test1.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With attachToRoot false the view gets the container's layout params but is not added
            // to it. It is added explicitly below, and adding it here as well would attach it
            // twice.
            View view = inflater.inflate(R.layout.insb_test1, container, false);
            TextView insb_test1_description = view.findViewById(R.id.insb_test1_description);
            ImageView insb_test1_image = view.findViewById(R.id.insb_test1_image);
            insb_test1_description.setText(alleg[position]);
            insb_test1_image.setImageResource(InsbTest1Images[position]);
            container.addView(view, 0);
            // The returned view becomes the page key that isViewFromObject compares and that
            // destroyItem later receives.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned. The cast holds because every
            // page object this adapter creates is a View.
            container.removeView((View) object);
        }
    }
}
