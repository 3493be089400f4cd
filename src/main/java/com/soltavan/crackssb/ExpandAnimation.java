package com.soltavan.crackssb;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Unfolds a hidden view or folds a shown one by growing or shrinking its height over the given
 * time. At the end the view is left VISIBLE or GONE with its height back to wrap_content.
 */
public class ExpandAnimation extends Animation
{
	private final View view;
	private final boolean expand;
	private final int fullHeight;

	public ExpandAnimation(View view, int durationMs)
	{
		this.view = view;
		setDuration(durationMs);
		expand = view.getVisibility() != View.VISIBLE;
		int width = ((View) view.getParent()).getWidth();
		view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		fullHeight = view.getMeasuredHeight();
		if (expand) {
			view.getLayoutParams().height = 0;
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		if (interpolatedTime < 1) {
			view.getLayoutParams().height = (int) (fullHeight * (expand ? interpolatedTime : 1 - interpolatedTime));
		} else {
			view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.setVisibility(expand ? View.VISIBLE : View.GONE);
		}
		view.requestLayout();
	}
}
