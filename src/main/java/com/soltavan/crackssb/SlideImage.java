/*
 * Pager adapter that shows seven drawables, one ImageView per page. instantiateItem builds a
 * padded, centred view for the page index, adds it to the container and returns the view itself as
 * the page key. That is why isViewFromObject compares by identity and destroyItem removes that
 * same object.
 */
package com.soltavan.crackssb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class SlideImage extends  PagerAdapter{
	Context context;
	int position;
	private int[] GalImages = new int[] {
			R.drawable.ppdt1,
			R.drawable.ppdt2,
			R.drawable.ppdt3,
			R.drawable.ppdt4,
			R.drawable.ppdt5,
			R.drawable.ppdt6,
			R.drawable.ppdt7
	};
	
	SlideImage(Context context,int position){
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
		int padding = 5;
		imageView.setPadding(padding, 0, padding, 0);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// position runs from 0 to 6, since getCount returns the array length.
		imageView.setImageResource(GalImages[position]);
		container.addView(imageView, 0);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((ImageView) object);
	}
}
