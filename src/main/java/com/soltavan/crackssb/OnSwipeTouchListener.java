package com.soltavan.crackssb;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reads the touches on a view as gestures: a fling calls the hook of its direction (along the
 * larger of its horizontal and vertical travel), a tap onClick, a double tap onDoubleClick and a
 * long press onLongClick. The hooks do nothing here; a screen overrides those it needs.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void onSwipeUp() {
	}

	public void onSwipeDown() {
	}

	public void onSwipeLeft() {
	}

	public void onSwipeRight() {
	}

	public void onClick() {
	}

	public void onDoubleClick() {
	}

	public void onLongClick() {
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// Claims the gesture, so the rest of its events come here.
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			onClick();
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			onDoubleClick();
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			onLongClick();
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			float dx = e2.getX() - e1.getX();
			float dy = e2.getY() - e1.getY();
			if (Math.abs(dx) > Math.abs(dy)) {
				if (dx > 0)
					onSwipeRight();
				else
					onSwipeLeft();
			} else if (dy > 0) {
				onSwipeDown();
			} else {
				onSwipeUp();
			}
			return true;
		}
	}
}
