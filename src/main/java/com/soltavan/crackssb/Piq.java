package com.soltavan.crackssb;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Page of the picture pagers: an image that two fingers zoom (pinch) and one finger pans while it
 * is zoomed. Unzoomed, or panned to the edge, it leaves the horizontal drag to the pager, so
 * swipes still turn the pages.
 */
public class Piq extends ImageView
{
	private static final float MAX_ZOOM = 4f;

	private final ScaleGestureDetector pinch;
	private float zoom = 1f, panX, panY, lastX, lastY;

	public Piq(Context context)
	{
		super(context);
		pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
				// Keeps the point between the fingers where it is.
				panX = detector.getFocusX() - (detector.getFocusX() - panX) * next / zoom;
				panY = detector.getFocusY() - (detector.getFocusY() - panY) * next / zoom;
				zoom = next;
				settle();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		pinch.onTouchEvent(event);
		// Two fingers pinch: the pager must not take them for a swipe.
		if (event.getPointerCount() > 1)
			getParent().requestDisallowInterceptTouchEvent(true);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& !pinch.isInProgress() && zoom > 1f) {
			panX += event.getX() - lastX;
			panY += event.getY() - lastY;
			settle();
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	/** Horizontal room left to pan: only a zoomed picture has any. */
	@Override
	public boolean canScrollHorizontally(int direction)
	{
		return direction < 0 ? panX < 0 : panX > getWidth() * (1 - zoom);
	}

	/** Keeps the zoomed picture covering the view, and redraws it. */
	private void settle()
	{
		panX = Math.max(getWidth() * (1 - zoom), Math.min(0, panX));
		panY = Math.max(getHeight() * (1 - zoom), Math.min(0, panY));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.save();
		canvas.translate(panX, panY);
		canvas.scale(zoom, zoom);
		super.onDraw(canvas);
		canvas.restore();
	}
}
