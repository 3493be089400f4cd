/*
 * Runs a timed tracking test: a full-screen portrait view draws columns of red dots that slide
 * down as a shared offset grows, and the player steers a white ball sideways by holding the left
 * or right half of the screen. Touch events set flags that onDraw reads to move the ball, and each
 * draw checks ball-dot overlap and adds to in_count. A one-shot timer started in onCreate stops
 * the motion after 45 seconds and shows a pass or fail dialog based on that count.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class DrumTest extends Activity implements View.OnTouchListener {
	/**
	 * The drawing view; created in onCreate before it is set as content, and onDestroy reads its
	 * handler and tick runnable.
	 */
	DrumGame drumtest = null;
	/**
	 * Ball's left edge in pixels; the hit tests use left + 25 as its centre because the bitmap is
	 * scaled to 50 by 50.
	 */
	float left = 350;
	/**
	 * True from a finger or pointer going down until an up or cancel; while true every draw shifts
	 * the ball 1.3 px.
	 */
	boolean pressed = false;
	boolean drawn = false;
	/**
	 * Cleared by onPause and by the timer; onResume sets it again until the result is shown. While
	 * false, dots stop falling.
	 */
	boolean running = true;
	/**
	 * X of the most recent down or pointer-down, compared with half the canvas width to pick the
	 * direction; ACTION_MOVE is not handled, so sliding a finger across the middle keeps the old
	 * direction.
	 */
	float touch_x;

	/**
	 * Number of frames in which the ball overlapped a counted dot, so one dot passing can add
	 * several, one per frame while it stays inside the band; more than 1000 passes.
	 */
	int in_count = 0;

	/**
	 * Set only by the timer's result runnable; non-null means the result has been shown, which
	 * onResume uses to keep motion stopped.
	 */
	String title_text;
	String desc_text;

	Timer timer;
	TimerTask timerTask;
	/**
	 * Created on the UI thread, so runnables posted to it from the Timer thread run on the UI
	 * thread.
	 */
	final Handler handler = new Handler();

	/**
	 * Loaded and scaled by the DrumGame constructor, then drawn each frame at the ball's position.
	 */
	private Bitmap ball;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which holds here because the view
		// is only built, not yet set, at this point.
		drumtest = new DrumGame(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(drumtest);
		drumtest.setOnTouchListener(this);
		// The 45-second countdown starts at creation, not at the first frame, and java.util.Timer
		// keeps counting across pauses.
		startTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.running = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Motion resumes only when no result has been produced yet.
		this.running = title_text == null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops a result not yet fired; removing mTick stops the tick loop from
		// reposting itself after the activity is gone.
		timer.cancel();
		drumtest.mHandler.removeCallbacks(drumtest.mTick);
	}

	/**
	 * Creates the Timer that onDestroy cancels and schedules the task built by
	 * initializeTimerTask, so the task must be built before the schedule call.
	 */
	public void startTimer() {
		// set a new Timer
		timer = new Timer();

		// initialize the TimerTask's job
		initializeTimerTask();

		// run the TimerTask once, after 45 seconds
		timer.schedule(timerTask, 45000);
	}

	public void initializeTimerTask() {

		timerTask = new TimerTask() {
			public void run() {

				// Runs on the Timer's own thread. The dialog is posted to the UI handler, and it
				// is skipped if the activity is closing; one due while paused is there on the return.
				if (!isFinishing())
					handler.post(new Runnable() {
						public void run() {

							// Stops dy from advancing; mTick keeps invalidating, so drawing
							// continues with the dots frozen in place.
							running = false;

							// Strictly greater: a count of exactly 1000 fails.
							if (in_count > 1000) {
								title_text = "CONGRATULATIONS";
								desc_text = "You have Cleared the Drum test.";
							} else {
								title_text = "FAILED";
								desc_text = "Sorry, you could not clear. Keep trying.";
							}

							final Dialog dialog = new Dialog(DrumTest.this);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.schedule_dialog);
							// The dialog cannot be closed by the back key or outside touches, only
							// by the OK button; dismissing it leaves the frozen test screen
							// showing.
							dialog.setCancelable(false);

							TextView dialog_title = (TextView) dialog
									.findViewById(R.id.dialog_title);
							dialog_title.setText(title_text);

							TextView dialog_desc = (TextView) dialog
									.findViewById(R.id.dialog_desc);
							dialog_desc.setText(desc_text);

							dialog.show();

							Button okButton = (Button) dialog
									.findViewById(R.id.dialog_button);
							// if the OK button is clicked, close the custom dialog
							okButton.setText("OK");
							okButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Close dialog
									dialog.dismiss();
								}
							});
						}
					});
			}
		};
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Masking drops the pointer index bits so a second finger's down event matches
		// ACTION_POINTER_DOWN.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// For the first finger the action index is 0, so this reads that finger's x.
			int pos = event.getActionIndex();
			touch_x = event.getX(pos);
			pressed = true;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			pos = event.getActionIndex();
			touch_x = event.getX(pos);
			pressed = true;
			break;
		// ACTION_POINTER_UP is not listed, so lifting one of two fingers leaves pressed true and
		// touch_x unchanged.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pressed = false;
			break;
		}
		// Returning true on a down keeps the gesture's later events coming to this listener.
		return pressed;
	}

	/**
	 * Custom view that owns the scroll offset and the tick loop; it reads and writes the outer
	 * activity's ball position, touch state and counter directly.
	 */
	public class DrumGame extends View {

		/**
		 * Vertical offset added to every dot's y: a dot placed at offset k is drawn at y = dy + k,
		 * so the dot at -1400 reaches the top edge when dy is 1400.
		 */
		int dy = 0;

		Paint paint = new Paint();

		// handler that tells the UI thread to update its ui
		Handler mHandler = new Handler();
		// runnable that runs once on every clock tick
		Runnable mTick = new Runnable() {
			@Override
			public void run() {
				// dy stops while paused or after the result, but invalidate still runs, so the
				// ball can still be steered.
				if(running)
					dy += 3;
		
				invalidate();

				// onDraw cancels this pending repost and posts the runnable immediately, so ticks
				// follow draws and the 200 ms delay only fires if no draw happens in between.
				mHandler.postDelayed(this, 200);
			}
		};

		public DrumGame(Context context) {
			super(context);
			// Assigns the activity's ball field; the decoded bitmap is replaced by a 50 by 50
			// copy, the size the +25 centre offset and the 50 px hit band are built around.
			ball = BitmapFactory.decodeResource(getResources(),
					R.drawable.ball);
			ball = Bitmap.createScaledBitmap(ball, 50, 50, true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.BLACK);

			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.FILL);

			// Hand-placed dots near the centre column; they are only drawn, and no hit test counts
			// them.
			canvas.drawCircle(getWidth() / 2 - 50, dy - 1400, 25f, paint);
			canvas.drawCircle(getWidth() / 2 - 70, dy - 1520, 25f, paint);
			canvas.drawCircle(getWidth() / 2 - 75, dy - 1580, 25f, paint);
			canvas.drawCircle(getWidth() / 2 - 70, dy - 1700, 25f, paint);
			canvas.drawCircle(getWidth() / 2 - 60, dy - 1760, 25f, paint);
			canvas.drawCircle(getWidth() / 2 - 45, dy - 1820, 25f, paint);
			canvas.drawCircle(getWidth() / 2 - 20, dy - 1940, 25f, paint);
			canvas.drawCircle(getWidth() / 2, dy - 2000, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 20, dy - 2060, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 60, dy - 2180, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 70, dy - 2240, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 85, dy - 2300, 25f, paint);

			canvas.drawCircle(getWidth() / 2 + 80, dy - 3500, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 50, dy - 3580, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 60, dy - 3720, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 90, dy - 3760, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 40, dy - 4840, 25f, paint);

			canvas.drawCircle(getWidth() / 2 - 50, dy - 790, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 100, dy - 1200, 25f, paint);
			canvas.drawCircle(getWidth() / 2 + 80, dy - 1270, 25f, paint);

			canvas.drawLine(0, dy - 6080, getWidth(), dy - 6080, paint);
			canvas.drawLine(0, dy - 6081, getWidth(), dy - 6081, paint);

			// 101 rows, one every 60 px from offset -6000 up to 0; each band of i picks one or two
			// x formulas so the dots trace diagonal paths, and i / 2 is exact since i is a
			// multiple of 60, e.g. at i = -6000 the first dot is at width/2 - 2900 + 3000 =
			// width/2 + 100.
			for (int i = -6000; i <= 0; i += 60) {

				if (i < -5800) {
					canvas.drawCircle(canvas.getWidth() / 2 - 2900 - i / 2, dy
							+ i, 25f, paint);

					// i / 100 truncates toward zero, so at i = -5940 it gives -59 and this dot
					// sits at width/2 + 209.
					canvas.drawCircle(canvas.getWidth() / 2 + 150 - i / 100, dy
							+ i, 25f, paint);
					// Hit when the dot's centre y lies strictly inside the 50 px band starting at
					// 70% of the height (the ball's top edge) and the ball centre is within 25 px
					// of the dot's x; the else-if counts a row at most once per frame. With height
					// 1000 the band is 700 to 750, and at 3 px per tick a dot stays inside for
					// about 16 ticks.
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 2900 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 2900 - i / 2
									+ 25) {
						in_count++;
					} else if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 150 - i
									/ 100 - 25
							&& left + 25 < canvas.getWidth() / 2 + 150 - i
									/ 100 + 25) {
						in_count++;
					}
				}

				else if (i < -5600) {
					// Mirror of the first band: at i = -5800 this dot is at width/2 + 2900 - 2900
					// = width/2.
					canvas.drawCircle(canvas.getWidth() / 2 + 2900 + i / 2, dy
							+ i, 25f, paint);
					canvas.drawCircle(canvas.getWidth() / 2 - 2680 - i / 2, dy
							+ i, 25f, paint);

					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 2900 + i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 + 2900 + i / 2
									+ 25) {
						in_count++;
					} else if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 2680 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 2680 - i / 2
									+ 25) {
						in_count++;
					}
				}

				else if (i < -5200) {
					canvas.drawCircle(canvas.getWidth() / 2 - 2750 - i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 2750 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 2750 - i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -4800) {
					canvas.drawCircle(canvas.getWidth() / 2 + 2400 + i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 2400 + i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 + 2400 + i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -4400) {
					canvas.drawCircle(canvas.getWidth() / 2 - 2400 - i / 2, dy
							+ i, 25f, paint);
					// Dividing by 1.8f makes this x a float; the hit test below repeats the same
					// float expression.
					canvas.drawCircle(canvas.getWidth() / 2 + 2750 + i / 1.8f,
							dy + i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 2400 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 2400 - i / 2
									+ 25) {
						in_count++;
					} else if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 2750 + i
									/ 1.8f - 25
							&& left + 25 < canvas.getWidth() / 2 + 2750 + i
									/ 1.8f + 25) {
						in_count++;
					}
				} else if (i < -4000) {
					canvas.drawCircle(canvas.getWidth() / 2 + 2750 + i / 1.5f,
							dy + i, 25f, paint);
					canvas.drawCircle(canvas.getWidth() / 2 - 1900 - i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 2750 + i
									/ 1.5f - 25
							&& left + 25 < canvas.getWidth() / 2 + 2750 + i
									/ 1.5f + 25) {
						in_count++;
					} else if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 1900 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 1900 - i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -3800) {
					// At i = -3960, i / 100 truncates to -39, putting the dot at width/2 + 111.
					canvas.drawCircle(canvas.getWidth() / 2 + 150 + i / 100,
							dy + i, 25f, paint);

					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 150 + i / 100
									- 25
							&& left + 25 < canvas.getWidth() / 2 + 150 + i
									/ 100 + 25) {
						in_count++;
					}
				} else if (i < -3600) {
					canvas.drawCircle(canvas.getWidth() / 2 + 2650 + i / 1.5f,
							dy + i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 2650 + i
									/ 1.5f - 25
							&& left + 25 < canvas.getWidth() / 2 + 2650 + i
									/ 1.5f + 25) {
						in_count++;
					}
				} else if (i < -3200) {
					canvas.drawCircle(canvas.getWidth() / 2 - 1600 - i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 1600 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 1600 - i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -2800) {
					canvas.drawCircle(canvas.getWidth() / 2 + 1650 + i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 1650 + i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 + 1650 + i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -2400) {
					canvas.drawCircle(canvas.getWidth() / 2 - 1100 - i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 1100 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 1100 - i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -2000) {
					canvas.drawCircle(canvas.getWidth() / 2 + 1300 + i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 1300 + i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 + 1300 + i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -1600) {
					// This band and the next share one formula, so rows from -1960 to -1260 form
					// one straight diagonal.
					canvas.drawCircle(canvas.getWidth() / 2 - 700 - i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 700 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 700 - i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -1200) {
					canvas.drawCircle(canvas.getWidth() / 2 - 700 - i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 700 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 700 - i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -800) {
					canvas.drawCircle(canvas.getWidth() / 2 + 500 + i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 + 500 + i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 + 500 + i / 2
									+ 25) {
						in_count++;
					}
				} else if (i < -400) {
					canvas.drawCircle(canvas.getWidth() / 2 - 300 - i / 2, dy
							+ i, 25f, paint);
					if (dy + i > canvas.getHeight() * 0.7f
							&& dy + i < canvas.getHeight() * 0.7f + 50
							&& left + 25 > canvas.getWidth() / 2 - 300 - i / 2
									- 25
							&& left + 25 < canvas.getWidth() / 2 - 300 - i / 2
									+ 25) {
						in_count++;
					}
				} else {
					// i / 3 is integer division: at i = -360 the dot is at width/2 - 120, and at i
					// = 0 it sits at the centre.
					canvas.drawCircle(canvas.getWidth() / 2 + i / 3, dy + i,
							25f, paint);
				}

				// The last band's hit test, for the x = width/2 + i/3 dots drawn from i = -400.
				if (i >= -400 && dy + i > canvas.getHeight() * 0.7f
						&& dy + i < canvas.getHeight() * 0.7f + 50
						&& left + 25 > canvas.getWidth() / 2 + i / 3 - 25
						&& left + 25 < canvas.getWidth() / 2 + i / 3 + 25)
					in_count++;

			}

			// The ball moves 1.3 px per draw; a touch exactly at the middle moves it left because
			// the test is strictly greater.
			if (pressed) {
				if (touch_x > canvas.getWidth() / 2)
					left = (float) (left + 1.3);
				else
					left = (float) (left - 1.3);
			}

			// Drawn after the dots so it appears on top; its top is at 70% of the view height,
			// matching the band the hit tests use.
			canvas.drawBitmap(ball, left, getHeight() * 0.7f, null);

			// remove any pending postings of mTick that might not have
			// been executed yet and post mTick to be executed immediately
			mHandler.removeCallbacks(mTick);
			mHandler.post(mTick);

		}
	}
}
