/*
 * Pager adapter that turns a fixed list of 38 PGT drawables into swipeable pages, one Piq image
 * view per page. The pager asks getCount for the page total, builds pages on demand in
 * instantiateItem and removes them in destroyItem, matching pages to views by identity.
 */
package com.soltavan.crackssb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class PgtImage extends PagerAdapter{

	Context context;
	int position;
	/**
	 * The position argument is only stored; the page shown comes from the position passed to
	 * instantiateItem.
	 */
	PgtImage(Context context,int position){
		this.context=context;
		this.position=position;
	}
	/**
	 * Array order is page order: page 0 shows pgt1 and page 37 shows pgt38.
	 */
	private int[] GalImages = new int[] {				//Array for images
		R.drawable.pgt1,
		R.drawable.pgt2,
		R.drawable.pgt3,
		R.drawable.pgt4,
		R.drawable.pgt5,
		R.drawable.pgt6,
		R.drawable.pgt7,
		R.drawable.pgt8,
		R.drawable.pgt9,
		R.drawable.pgt10,
		R.drawable.pgt11,
		R.drawable.pgt12,
		R.drawable.pgt13,
		R.drawable.pgt14,
		R.drawable.pgt15,
		R.drawable.pgt16,
		R.drawable.pgt17,
		R.drawable.pgt18,
		R.drawable.pgt19,
		R.drawable.pgt20,
		R.drawable.pgt21,
		R.drawable.pgt22,
		R.drawable.pgt23,
		R.drawable.pgt24,
		R.drawable.pgt25,
		R.drawable.pgt26,
		R.drawable.pgt27,
		R.drawable.pgt28,
		R.drawable.pgt29,
		R.drawable.pgt30,
		R.drawable.pgt31,
		R.drawable.pgt32,
		R.drawable.pgt33,
		R.drawable.pgt34,
		R.drawable.pgt35,
		R.drawable.pgt36,
		R.drawable.pgt37,
		R.drawable.pgt38

	};

	@Override
	public int getCount(){
		return GalImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the image views themselves, so a reference comparison is enough.
		return view == object;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Piq instances must be ImageViews, because destroyItem casts the page to ImageView.
		Piq imageView = new Piq(context);
		// Five pixels of left and right padding separate neighbouring images while swiping; top
		// and bottom padding stay at zero.
		int padding = 5;
		imageView.setPadding(padding, 0, padding, 0);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageResource(GalImages[position]);
		container.addView(imageView, 0);
		return imageView;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((ImageView) object);
	}
}
