/*
 * Runs a timed tilt-and-react exercise on a full-screen portrait canvas. Orientation sensor
 * readings move a ball, while CustomDrawableView redraws itself every frame, moving a white
 * 200-by-300 rectangle toward random targets and showing red and yellow circles at random times; a
 * background thread plays a beep after a random delay. Swipes right and left clear the red and
 * yellow circles and a tap silences the beep, each rescheduling the next one. in_count_white
 * changes while the ball is inside or outside the moving rectangle, and a one-shot Timer shows
 * pass or fail 90 seconds after start, then clears mooving to freeze input and scheduling.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SMA extends Activity  implements SensorEventListener {

    CustomDrawableView mCustomDrawableView = null;
    ShapeDrawable mDrawable = new ShapeDrawable();
    /**
     * Ball state: positions are the pixel coordinates of the ball bitmap's top-left corner,
     * accelerations are raw orientation angles copied in onSensorChanged, and velocities
     * accumulate across sensor events.
     */
    public float xPosition, xAcceleration, xVelocity = 0.0f;
    public float yPosition, yAcceleration, yVelocity = 0.0f;
    /**
     * Largest allowed ball coordinates, set once in onCreate to the screen size minus the 50-pixel
     * bitmap so the ball stays fully on screen.
     */
    public float xmax, ymax;
    private Bitmap mBitmap;
    private SensorManager sensorManager = null;
    /**
     * Fixed time step used in every velocity and position update; it does not depend on the real
     * interval between sensor events.
     */
    public float frameTime = 0.19f;
    /**
     * Score compared with 800 when the result dialog appears; changed only in onDraw, so each
     * scoring redraw moves it by one.
     */
    int in_count_white=0;
    int in_count_red=0;
    int in_count_yellow=0;
    int beep_count=0;
    int maxVolume=50;
    /**
     * Wall-clock times in milliseconds after which the red and yellow circles appear; recomputed
     * in onDraw whenever the matching new_time flag is true.
     */
    long t_red = 0L;
    long t_yellow;
    long t_beep = 0L;
    long last_update;
    /**
     * Test start, taken when the activity object is created; startTimer measures the 90-second
     * limit from here, so a pause does not extend it.
     */
    long t_start = System.currentTimeMillis();
    /**
     * point_reached asks onDraw for a new rectangle target; activity_closed is true between
     * onPause and the next onResume; mooving stays true until the result is shown, and taps,
     * swipes, new beeps, new targets and onResume restarts all check it.
     */
    boolean point_reached = false;
    boolean activity_closed = false;
    boolean mooving = true;
    /**
     * Set once a circle is drawn or a beep starts, cleared by the matching swipe or tap; while any
     * is set, being inside the rectangle adds no points.
     */
    boolean circle_drawn_red = false;
    boolean circle_drawn_yellow = false;
    boolean beep_started = false;
    /**
     * When true, onDraw picks a fresh random appearance time for that circle from last_update;
     * starting true makes the first frame schedule both circles.
     */
    boolean new_time_red = true;
    boolean new_time_beep = true;
    boolean new_time_yellow = true;
    Thread thread;
    Timer timer;
    TimerTask timerTask;
    Random random = new Random();
    int rect_x,rect_y;
    String title_text;
    String desc_text;
    /**
     * Created on the thread that builds the activity, so Runnables posted from the Timer thread
     * run on the main thread.
     */
    final Handler handler = new Handler();
	MediaPlayer beep;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Base time for the first circle schedules computed in onDraw.
        last_update = System.currentTimeMillis();
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
         // SENSOR_DELAY_GAME sets how often onSensorChanged, and therefore updateBall, runs.
         sensorManager.registerListener(this,
         sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
         SensorManager.SENSOR_DELAY_GAME);
        
        mCustomDrawableView = new CustomDrawableView(this);

       
        setContentView(mCustomDrawableView);
        // Starts the first beep countdown as soon as the view is in place.
        playsound();
        mCustomDrawableView.setOnTouchListener(new OnSwipeTouchListener(SMA.this) {	
        	
        	public void onClick() {
        		super.onClick();
        		// A tap counts only while a beep is playing and the test runs: it stops the sound,
        		// counts it and starts the next random countdown.
        		if ((beep_started) && (mooving)){
        			beep.stop();
            		beep_started = false;
            		beep_count++;
            		playsound();
        		}       		
        	}
        	
            public void onDoubleClick() {
                super.onDoubleClick();
            }
            public void onLongClick() {
                super.onLongClick();
            }          
            public void onSwipeUp() {
                super.onSwipeUp();
            }          
            public void onSwipeDown() {
                super.onSwipeDown();
            }          
            public void onSwipeLeft() {
                super.onSwipeLeft();
                // A left swipe answers the yellow circle: it disappears on the next frame and
                // reappears 0 to 29 seconds after now.
                if ((circle_drawn_yellow) && (mooving)){
                	new_time_yellow = true;
                    last_update = System.currentTimeMillis();
                	circle_drawn_yellow = false;
                    in_count_yellow++;
                }
            }          
            public void onSwipeRight() {
                super.onSwipeRight();
                // Same for the red circle; both swipes set last_update, but each raises only its
                // own new_time flag, so the other circle's schedule is untouched.
                if ((circle_drawn_red) && (mooving)){
                	new_time_red = true;
                    last_update = System.currentTimeMillis();
                	circle_drawn_red = false;
                    in_count_red++;
                }
            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        xmax = display.getWidth() - 50;
        ymax = display.getHeight() - 50;
        startTimer();
    }
    
    public void playsound() {
		// Each call starts one new thread that waits and then plays at most one beep; beep_started
		// stays true until a tap or onPause clears it.
		thread = new Thread() {
			@Override
			public void run() {
				if (interrupted())
					return;
				try {
					// nextInt(20) + 10 gives 10 to 29 seconds; for example 7 becomes 17 and then
					// 17000 ms.
					t_beep = random.nextInt(20) + 10;
					t_beep = t_beep * 1000;
					sleep(t_beep);
	            } 
				catch (InterruptedException e) {
	            	// An interrupted sleep still reaches the finally block, so the beep can play
	            	// early if the flags allow.
	            	e.printStackTrace();
				}
	            finally {
	            	// Sound starts only if no beep is already playing, the test is running, and
	            	// the screen has not been paused; onPause waits for the lock.
	            	synchronized (SMA.this) {
	            	if ((!beep_started) && (mooving) && (!activity_closed)){
		            	// The previous player is freed before beep is replaced.
		            	if (beep != null)
		            		beep.release();
		            	beep = MediaPlayer.create(SMA.this, R.raw.beep);
		        		beep.start();
		            	// With maxVolume 50 this is 1 - ln(40)/ln(50) ≈ 1 - 3.689/3.912 ≈ 0.057, a
		            	// quiet beep on both channels.
		            	float volume=(float) (1-(Math.log(maxVolume-10)/Math.log(maxVolume)));
		    		    beep.setVolume(volume, volume);
		    		    beep_started = true;
	            	}
	            	}
		        }
			}
		};
		thread.start();
    }
    
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Orientation values[1] is pitch and values[2] is roll, so tilting the phone steers
            // the ball.
            yAcceleration = event.values[1];
            xAcceleration = event.values[2];
            updateBall();
        }
    }
    private void updateBall() {
        // Velocity carries over between events with no damping, and positions are subtracted: with
        // an angle of 10, velocity grows by 1.9 and position drops by 0.18 per event. The clamps
        // below hold the position but leave velocity as is.
        xVelocity += (xAcceleration * frameTime);
        yVelocity += (yAcceleration * frameTime);
        xPosition -= (xVelocity/2) * frameTime;
        yPosition -= (yVelocity/2) * frameTime;
 
        if (xPosition > xmax) {
            xPosition = xmax;
        } else if (xPosition < 0) {
            xPosition = 0;
        }
 
        if (yPosition > ymax) {
            yPosition = ymax;
        } else if (yPosition < 0) {
            yPosition = 0;
        }
    }
 
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
 
    }

    /** This is the custom drawing view **/
    public class CustomDrawableView extends View {
        Rect rectangle;
        /**
         * First target (400, 300) is fixed; later targets are random within the canvas minus the
         * rectangle size, so the rectangle stays on screen.
         */
        int dx = 400;
        int dy = 300;
        Paint paint = new Paint();
        Paint paint_circle = new Paint();
 
		public CustomDrawableView(Context context) {
            super(context);
            
            // Load the ball image
            mBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                    getResources(), R.drawable.ball), 50, 50, true);
            
    	  	// Rectangle starts at (10, 10); these are activity fields read by onDraw's movement
    	  	// and scoring.
    	  	rect_x = 10;
    	  	rect_y = 10;
        }
 
        @Override
        protected void onDraw(Canvas canvas) {
        	paint.setColor(Color.WHITE);
        	paint_circle.setStyle(Paint.Style.FILL);
        	canvas.drawColor(Color.BLACK);
        	// On the first frame, or the first after a right swipe, the next red appearance time
        	// is picked.
        	if (new_time_red) {
        		t_red = last_update + (random.nextInt(30)*1000);
        		new_time_red = false;
        	}
        	
        	// Once the time passes, the circle is drawn every frame until the matching swipe; red
        	// sits 50 px in from the bottom-right corner, yellow 50 px in from the top-right.
        	if ((System.currentTimeMillis() > t_red)){
            	paint_circle.setColor(Color.RED);
           	  	canvas.drawCircle(canvas.getWidth()-50, canvas.getHeight()-50, 25, paint_circle);
           	  	circle_drawn_red = true;
         	}        	
        	if (new_time_yellow) {
        		t_yellow = last_update + (random.nextInt(30)*1000);
        		new_time_yellow = false;
        	}
        	if ((System.currentTimeMillis() > t_yellow)){
            	paint_circle.setColor(Color.YELLOW);
           	  	canvas.drawCircle(canvas.getWidth()-50, 50, 25, paint_circle);
           	  	circle_drawn_yellow = true;
         	}
         	// Drawn at its top-left corner, the same point the rectangle test below checks.
         	canvas.drawBitmap(mBitmap, xPosition, yPosition, null);
         	paint.setStyle(Paint.Style.STROKE);
            // The rectangle is 200 by 300 pixels, anchored at (rect_x, rect_y).
            rectangle = new Rect(rect_x, rect_y, rect_x+200, rect_y+300);
            canvas.drawRect(rectangle , paint);
            
        	// New targets only while the test runs, so after the result the rectangle stops at its
        	// last target.
        	if ((point_reached) && (mooving)){
        		dx = random.nextInt(canvas.getWidth()-200);
        		dy = random.nextInt(canvas.getHeight()-300);
        		point_reached = false;
        	}
        	
            // Moves one pixel per frame on both axes, so always diagonally; if either coordinate
            // equals its target no branch matches and the target counts as reached. From (10, 10)
            // toward (400, 300) it moves 290 frames to (300, 300), then picks a new target.
            if ((dx>rect_x) && (dy>rect_y)){
          	  	rect_x++;
          	  	rect_y++;
            	// Scoring happens only in this down-right branch, using the rectangle built before
            	// this move: a point is added if the ball is inside with no circle or beep
            	// pending, removed if outside, unchanged if inside while something is pending.
            	if ((rectangle.contains(Math.round(xPosition),Math.round(yPosition))) && (!circle_drawn_yellow) && (!circle_drawn_red) && (!beep_started)){
            		in_count_white++;
            	}
                else if(!rectangle.contains(Math.round(xPosition),Math.round(yPosition))){
                	in_count_white--;
                }                         	
            }
            else if ((dx<rect_x) && (dy<rect_y)){
          	  	rect_x--;
          	  	rect_y--;
            }
            else if ((dx>rect_x) && (dy<rect_y)){
          	  	rect_x++;
          	  	rect_y--;
            }
            else if ((dx<rect_x) && (dy>rect_y)){
          	  	rect_x--;
          	  	rect_y++;
            }
            else{
            	point_reached = true;
            }
            // Requests the next onDraw at once, which keeps the animation and circle timers
            // running without a separate loop.
            invalidate();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the listener that onStop removed.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
        // Back from a pause during the test: the result timer and the beeps go on.
        if ((activity_closed) && (mooving)){
        	activity_closed = false;
        	startTimer();
        	// A new countdown starts only if the previous beep thread has finished; a thread still
        	// sleeping from before the pause plays the beep itself.
        	if (!thread.isAlive())
        		playsound();
        }
    }
 
    @Override
    protected void onStop() {
        // Sensor updates stop while the activity is not visible.
        sensorManager.unregisterListener(this);
        super.onStop();
    }
 // fire the timer once to show the test result
    public void startTimer() {
    	// A new Timer each call, because a cancelled Timer cannot schedule again. The delay is the
    	// time left until t_start + 90 s, floored at 0: resuming 40 s after start gives 50000 ms,
    	// resuming after 100 s fires at once.
    	timer = new Timer();
    	
    	//initialize the TimerTask's job
    	initializeTimerTask();
    	// the TimerTask runs once, 90000ms after the start
    	timer.schedule(timerTask,Math.max(0, t_start+60000+30000-System.currentTimeMillis()));
    	}

    /**
     * With no pending timer this does nothing; nulling the field makes a repeated call do nothing
     * too.
     */
    public void stoptimertask() {
    	  if (timer != null) {
    	   timer.cancel();
    	   timer = null;
    	   }
    	  }
    
    @Override
    protected void onPause() {
    	// Holds the same lock as playsound's finally block, so a beep cannot start between the
    	// flags changing and the player being released.
    	synchronized (this) {
    		stoptimertask();
       	 	super.onPause();   
       	 	activity_closed = true;
       	 	// Clearing beep_started here lets the countdown restarted in onResume play a fresh
       	 	// beep.
       	 	if (beep != null) {
       	 		beep.release();
       	 		beep = null;
       	 		beep_started = false;
       	 	}
    	}
    }

    @Override
    protected void onDestroy() {
    	 {
    		 // Cancels the pending result and frees the player as the activity goes away.
    		 super.onDestroy();
    	 	stoptimertask();
       	 	super.onPause();   
       	 	activity_closed = true;
       	 	if (beep != null) {
       	 		beep.release();
       	 		beep = null;
       	 	}
    	 }
    }    
    
    public void initializeTimerTask() {


        // Runs on the Timer's own thread, so it only posts to handler and leaves all view work to
        // the main thread.
        timerTask = new TimerTask() {
    	public void run() {

    	//use a handler to show the result dialog on the UI thread
    	handler.post(new Runnable() {
    		public void run() {
    			// Pass needs a net count above 800 scoring frames; exactly 800 fails.
    			if (in_count_white>800){
    				title_text = "CONGRATULATIONS";
    				desc_text = "You have Cleared the SMA test.";
    			}
    			else {
    				title_text = "FAILED";
    				desc_text = "Sorry, you could not clear. Keep trying.";
    			}
    			final Dialog dialog = new Dialog(SMA.this);
    			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    			dialog.setContentView(R.layout.schedule_dialog);
    			// Not cancelable, so only the OK button closes the result.
    			dialog.setCancelable(false);
    			
    	 		// set the custom dialog components - text and button
    			TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
    			dialog_title.setText(title_text);
    			TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
    			dialog_desc.setText(desc_text);
    			
    	 		 
    	 		dialog.show();

    	 		Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
    	 		dialog_button.setText("OK");
    	 		dialog_button.setOnClickListener(new OnClickListener() {
    	 		 
    	 			public void onClick(View v) {
    	 				dialog.dismiss();
    	 			}
    	 		});
    	 		
    	 		// Clearing mooving ends the test for every check that reads it, and the current
    	 		// beep is stopped and released.
    	 		mooving = false;
    	 		if (beep != null) {
    	 		beep.stop();
    	 		beep.release();
    	 		}
        		}
        	});
        }
    };
}
    
    	@Override
    	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait is requested again on any configuration change this method receives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
