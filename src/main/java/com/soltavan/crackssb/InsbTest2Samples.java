/*
 * Full-screen black slideshow of four sample pictures for the aircraft position test. onCreate
 * attaches the inner adapter to the pager in the full_image layout. The pager then calls getCount
 * for the page total, and calls instantiateItem and destroyItem to create and drop one padded
 * ImageView per page as the user swipes.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class InsbTest2Samples extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.full_image);
        
        ViewPager insb_test2_viewpager = findViewById(R.id.view_pager);
        insb_test2_viewpager.setBackgroundColor(Color.BLACK);
        
        Insbtest2sampleslider insb_test2_slider = new Insbtest2sampleslider
        		(InsbTest2Samples.this);
        insb_test2_viewpager.setAdapter(insb_test2_slider);
    }
    
    private class Insbtest2sampleslider extends PagerAdapter {
        Context context;
        /**
         * Drawable ids in page order. getCount returns this array's length, 4, so adding an id
         * here adds a page with no other change.
         */
        private int[] InsbTest2SampleImages = new int[] {
                R.drawable.insb_test2_sample,R.drawable.insb_test2_sample2,R.drawable.insb_test2_sample3,
                R.drawable.insb_test2_sample4
                };


        Insbtest2sampleslider(Context context){
            this.context=context;
        }

        @Override
        public int getCount() {
            return InsbTest2SampleImages.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built in code rather than inflated, which is why the adapter keeps the
            // context passed to its constructor.
            ImageView imgView = new ImageView(context);
            int padding = 5;
            imgView.setPadding(padding, 0, padding, 0);
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgView.setImageResource(InsbTest2SampleImages[position]);
            // Index 0 inserts the view ahead of the container's existing children. The returned
            // view is the key that destroyItem later removes.
            container.addView(imgView, 0);
            return imgView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }

}
