package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Timed picture test. Each picture shows for 30 s, then the writing image shows for 4 min. After
 * the last entry of the chosen set, a buzzer sounds and the stop-writing image shows.
 */
public class TatSlideShow extends Activity {

	/**
	 * Odd count means the next tick shows a picture, even means it shows the writing image. It
	 * starts at 1, so the first call shows a picture.
	 */
	int count = 1;
	/**
	 * Index of the next picture to show. The picture on screen is imgid[next - 1]. Every set below
	 * must hold 12 entries, because updateUI indexes up to imgid[11].
	 */
	int next = 0;
	MediaPlayer sound;
	InterstitialAd mInterstitialAd;

	// Initialize all arrays
	int[] tat1 = new int[] { R.drawable.tata1, R.drawable.tata2,
			R.drawable.tata3, R.drawable.tata4, R.drawable.tata5,
			R.drawable.tata6, R.drawable.tata7, R.drawable.tata8,
			R.drawable.tata9, R.drawable.tata10, R.drawable.tata11,
			R.drawable.blankslide };

	int[] tat2 = new int[] { R.drawable.tatb1, R.drawable.tatb2,
			R.drawable.tatb3, R.drawable.tatb4, R.drawable.tatb5,
			R.drawable.tatb6, R.drawable.tatb7, R.drawable.tatb8,
			R.drawable.tatb9, R.drawable.tatb10, R.drawable.tatb11,
			R.drawable.blankslide };

	int[] tat3 = new int[] { R.drawable.tatc1, R.drawable.tatc2,
			R.drawable.tatc3, R.drawable.tatc4, R.drawable.tatc5,
			R.drawable.tatc6, R.drawable.tatc7, R.drawable.tatc8,
			R.drawable.tatc9, R.drawable.tatc10, R.drawable.tatc11,
			R.drawable.blankslide };

	int[] tat4 = new int[] { R.drawable.tatd1, R.drawable.tatd2,
			R.drawable.tatd3, R.drawable.tatd4, R.drawable.tatd5,
			R.drawable.tatd6, R.drawable.tatd7, R.drawable.tatd8,
			R.drawable.tatd9, R.drawable.tatd10, R.drawable.tatd11,
			R.drawable.blankslide };

	int[] tat5 = new int[] { R.drawable.tate1, R.drawable.tate2,
			R.drawable.tate3, R.drawable.tate4, R.drawable.tate5,
			R.drawable.tate6, R.drawable.tate7, R.drawable.tate8,
			R.drawable.tate9, R.drawable.tate10, R.drawable.tate11,
			R.drawable.blankslide };

	int[] tat6 = new int[] { R.drawable.tatf1, R.drawable.tatf2,
			R.drawable.tatf3, R.drawable.tatf4, R.drawable.tatf5,
			R.drawable.tatf6, R.drawable.tatf7, R.drawable.tatf8,
			R.drawable.tatf9, R.drawable.tatf10, R.drawable.tatf11,
			R.drawable.blankslide };

	int[] tat7 = new int[] { R.drawable.ppdt_tat_1, R.drawable.ppdt_tat_2,
			R.drawable.ppdt_tat_3, R.drawable.ppdt_tat_4, R.drawable.ppdt_tat_5,
			R.drawable.ppdt_tat_6, R.drawable.ppdt_tat_7, R.drawable.ppdt_tat_8,
			R.drawable.ppdt_tat_9, R.drawable.ppdt_tat_10,
			R.drawable.ppdt_tat_11, R.drawable.blankslide };

	int[] tat8 = new int[] { R.drawable.ppdt_tat_12, R.drawable.ppdt_tat_13,
			R.drawable.ppdt_tat_14, R.drawable.ppdt_tat_15,
			R.drawable.ppdt_tat_16, R.drawable.ppdt_tat_17,
			R.drawable.ppdt_tat_18, R.drawable.ppdt_tat_19,
			R.drawable.ppdt_tat_20, R.drawable.ppdt_tat_21,
			R.drawable.ppdt_tat_22, R.drawable.blankslide };

	int[] tat9 = new int[] { R.drawable.ppdt_tat_23, R.drawable.ppdt_tat_24,
			R.drawable.ppdt_tat_25, R.drawable.ppdt_tat_26,
			R.drawable.ppdt_tat_27, R.drawable.ppdt_tat_28,
			R.drawable.ppdt_tat_29, R.drawable.ppdt_tat_30,
			R.drawable.ppdt_tat_31, R.drawable.ppdt_tat_32,
			R.drawable.ppdt_tat_33, R.drawable.blankslide };

	/**
	 * This set reuses pictures from the other sets after its own four.
	 */
	int[] tat10 = new int[] { R.drawable.ppdt_tat_34, R.drawable.ppdt_tat_35,
			R.drawable.ppdt_tat_36, R.drawable.ppdt_tat_37, R.drawable.tatd1,
			R.drawable.tata2, R.drawable.tatb5, R.drawable.tata4,
			R.drawable.tatf8, R.drawable.tata11, R.drawable.tatf10,
			R.drawable.blankslide };

	// Assign all references
	private ImageView tatslide;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tatslideshow);
		// The gaps between pictures last minutes, so the screen would otherwise turn off.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		tatslide = (ImageView) findViewById(R.id.tatslide);
		final RelativeLayout actionbar = (RelativeLayout) findViewById(R.id.actionbar);
		final Button play = (Button) findViewById(R.id.play);

		// Load ads
		mInterstitialAd = new InterstitialAd(this);

		// Defined Ad Unit ID
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Initiate a generic request to load it with an ad
		requestNewInterstitial();

		// show the first slide and start the timer
		updateUI();

		// show actionbar on click of image
		tatslide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dropping the pending tick freezes the slideshow while the action bar is open.
				refreshHandler.removeMessages(0);
				actionbar.setVisibility(View.VISIBLE);
				Animation slide = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slideup);
				actionbar.startAnimation(slide);
				// This stays unclickable until play is pressed, so a second tap cannot re-run this
				// handler.
				tatslide.setClickable(false);
			}
		});

		// resume slides after 5 sec and hide actionbar on play button
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This resumes with whichever step count points to, whatever the step that was cut
				// short.
				refreshHandler.sendMessageDelayed(
						refreshHandler.obtainMessage(0), 5 * 1000);
				Animation slide = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.slidedown);
				actionbar.startAnimation(slide);
				actionbar.setVisibility(View.GONE);
				tatslide.setClickable(true);
			}
		});
	}

	// function to update images
	public void updateUI() {

		// get position from key sent by TatSplash
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// "poskey" must be 0 to 9, one per set in tat.
		int pos = bundle.getInt("poskey");

		// choose array from received posotion
		int[][] tat = new int[][] { tat1, tat2, tat3, tat4, tat5, tat6, tat7,
				tat8, tat9, tat10 };

		// replace array from the received key
		final int imgid[] = tat[pos];

		// The player of the last sound is freed before a new one is made.
		if (sound != null)
			sound.release();
		// Each branch schedules the next tick before changing the image. Example: 12 × (30 s + 4
		// min) = 54 min until the buzzer.
		if ((count & 1) == 0) {
			// on every even count, display writing image

			refreshHandler.sleep(4 * 60 * 1000);
			tatslide.setImageResource(R.drawable.writingimage);

			count++; // increment count
		} else if (next < 12) {

			// if next is less than 12 then display image and increment next, else
			// display stop writing image

			refreshHandler.sleep(30 * 1000);
			// play slide change sound
			sound = MediaPlayer.create(TatSlideShow.this,
					R.raw.tat_slide_change);
			sound.start();

			// The first call always takes this branch, so sound is set before onPause can run.
			tatslide.setImageResource(imgid[next]);
			next++;
			count++; // increment count

		} else // done
		{
			// Buzzer sound
			sound = MediaPlayer.create(TatSlideShow.this, R.raw.buzzer);
			sound.start();

			tatslide.setImageResource(R.drawable.stopwriting);
			refreshHandler.removeMessages(0); // stop the handler and write
												// stories
		}

		// The listeners are set again on every tick. They share next with the timer, so manual steps
		// move the timed sequence too.
		Button btnnext = (Button) findViewById(R.id.next);
		btnnext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Next only moves within the 12 entries. It does not change count, so the
				// writing-image timing continues unchanged.
				if (next < imgid.length) {
					tatslide.setImageResource(imgid[next]);
					next++;
				} else {
					Toast.makeText(getApplicationContext(), "End Of Slide",
							Toast.LENGTH_LONG).show();
				}

			}

		});
		Button btnprev = (Button) findViewById(R.id.prev);
		btnprev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// next - 2 is the picture before the one on screen. The first picture has no previous
				// one.
				if (next > 1) {
					tatslide.setImageResource(imgid[next - 2]);
					next--;
				} else {
					Toast.makeText(getApplicationContext(), "First Slide",
							Toast.LENGTH_LONG).show();
				}

			}

		});

	}

	// handler to check if it is the time to display new image
	RefreshHandler refreshHandler = new RefreshHandler();

	/**
	 * Self-rescheduling tick. Each handled message runs updateUI, which posts the next message,
	 * until the last branch removes it.
	 */
	class RefreshHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			TatSlideShow.this.updateUI();
		}

		public void sleep(long delayMillis) {
			// Clearing first keeps at most one pending tick, so the sequence never runs twice as
			// fast.
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// to stop slide on pause
		refreshHandler.removeMessages(0);
		sound.release();
	}

	/**
	 * Goes on, as Play does, where onPause stopped the slides, unless the action bar has paused
	 * them or they are over; the tick posted in onCreate is still pending on the first call.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!refreshHandler.hasMessages(0) && tatslide.isClickable() && (next < 12 || (count & 1) == 0))
			refreshHandler.sleep(5 * 1000);
	}

	/* Stuff with google adds */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The interstitial shows only if loading finished before the activity stopped.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

}
