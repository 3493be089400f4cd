/*
 * Plays a short countdown on a ViewFlipper, then opens TatSlideShow. The flipper shows a new child
 * each second, and each child fades out as it comes in. When the last child's fade ends, the int
 * extra "pos" is passed on to the slideshow as "poskey". Tapping skips ahead one child.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

public class TatSplash extends Activity implements View.OnClickListener {
	ViewFlipper timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tatsplash);

		timer = (ViewFlipper) findViewById(R.id.timer);
		timer.setOnClickListener(this);

		timer.setFlipInterval(1 * 1000);
		timer.startFlipping();

		// The alpha goes from 1 to 0, so each incoming child fades out over its one-second turn.
		AlphaAnimation in = new AlphaAnimation(1.0f, 0.0f);
		in.setDuration(1 * 1000);
		timer.setAnimation(in);
		timer.setInAnimation(in);

		in.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only the fade of the last child starts the slideshow, and earlier ends are
				// ignored.
				if (timer.getDisplayedChild() == timer.getChildCount() - 1) {
					timer.stopFlipping();

					// call main layout for tat
					Intent intent = getIntent();
					Bundle bundle = intent.getExtras();
					int pos = bundle.getInt("pos");

					Intent ai = new Intent(getApplicationContext(),
							TatSlideShow.class);

					// send position key to TatslideShow class
					ai.putExtra("poskey", pos);
					startActivity(ai);

				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		// tapping the screen skips to the next timer view
		timer.showNext();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means this countdown is not left on the back stack once TatSlideShow
		// opens over it.
		finish();
		timer.stopFlipping();
	}

}
