/*
 * Pager adapter that builds one zoomable Piq page for each drawable in OrImages.imageId. It adds
 * each page to the pager's container when the pager asks for it and removes it when the pager
 * drops it.
 */
package com.soltavan.crackssb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager over the six obstacle race pictures of OrImages, in the same order, one zoomable page each.
 */
public class OrImage extends PagerAdapter {

	Context context;
	int position;

	OrImage(Context context, int position) {
		this.context = context;
		this.position = position;
	}

	@Override
	public int getCount() {
		return OrImages.imageId.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its own view, as instantiateItem returns it.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Piq imageView = new Piq(context);
		// Five pixels each side, not dp, so the gap between pages looks narrower on denser
		// screens.
		int padding = 5;
		imageView.setPadding(padding, 0, padding, 0);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageResource(OrImages.imageId[position]);
		// The pager matches pages through isViewFromObject, not through child order, so inserting
		// at index 0 is harmless.
		container.addView(imageView, 0);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
