/*
 * PagerAdapter that serves the ten io drawables as ViewPager pages, each built as a fit-centred,
 * padded Piq view and removed again when the pager drops it.
 */
package com.soltavan.crackssb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class IoImage extends PagerAdapter {
	
	/**
	 * Page order and count come from this array; getCount returns its length, and instantiateItem
	 * indexes it directly by page position.
	 */
	private int[] GalImages = new int[] {
			R.drawable.io1,
			R.drawable.io2,
			R.drawable.io3,
			R.drawable.io4,
			R.drawable.io5,
			R.drawable.io6,
			R.drawable.io7,
			R.drawable.io8,
			R.drawable.io9,
			R.drawable.io10,
			
	};
	
	Context context;
	int position;
	
	IoImage(Context context, int position){
		
		this.context = context;
		this.position = position;
	}

	@Override
	public int getCount() {
		return GalImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view is itself the key object returned by instantiateItem, so identity
		// comparison is enough.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	     Piq imageView = new Piq(context);
	     int padding = 5;
	     imageView.setPadding(padding, 0, padding, 0);
	     imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	     imageView.setImageResource(GalImages[position]);
	     // Inserted at index 0; the pager finds pages through isViewFromObject, so child order
	     // does not matter.
	     container.addView(imageView, 0);
	     return imageView;
	  }
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	     // Removes the same view instantiateItem added, which was passed back as the key object.
	     container.removeView((ImageView) object);
	  }


}
