/*
 * Shows the introduction screen of the SMA simulator. onCreate inflates the sma_intro layout,
 * fills five text views with a fixed description of the test, its motion controls, its swipe and
 * beep signals, and wires the start button to open the SMA activity.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * This class is used for sma simulator
 * It refers intro of SMA
 */

public class SmaIntro extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, because they search the
		// current content view and would return null without it.
		setContentView(R.layout.sma_intro);
		TextView intro=(TextView)findViewById(R.id.sma_intro);
		TextView controls=(TextView)findViewById(R.id.sma_motion_explanation);
		TextView swipe=(TextView)findViewById(R.id.sma_swipe_explanation);
		TextView beep=(TextView)findViewById(R.id.sma_beep_explanation);
		TextView how_to_play=(TextView)findViewById(R.id.sma_how_to_play_title);
		Button start=(Button)findViewById(R.id.sma_start);
		//add intro text to the text view
		intro.setText("\nThis test judges the reflexive capabilities of a candidate in response to external stimuli. In " +
				"this test, the locomotive and sensory abilities of the candidates are put to examination. Each of the two constituent " +
				"tests aims to find the eye-ear-hand-feet coordination of the person. Hence, you can come out successful only when you " +
				"grasp the maximum in the shortest time and also apply the same within the short time duration. \n\nIn this test, a spot of light " +
				"(ball) is to be maintained in the center of a square. The square moves across randomly all over the screen. The longer " +
				"the candidate is able to keep the ball within the square, the more marks he gets. Also, there are 2 lights, yellow and red" +
				" which come up in the top left and top right corners of the screen intermittently.\n\n" +
				"The explanation of the simulator is given below. Please note that" +
				" the control sensitivity of the simulator may slightly differ from actual PABT apparatus.\n\n");
		// Each text ends in blank lines, which leave empty space below the text inside its own
		// view.
		how_to_play.setText("How to Play: \n\n");
		//add the control details to textview
		controls.setText("Control the movement of the ball with the motion sensors of your device \n\n");
		//add details of swipe
		swipe.setText("'swipe right' (with your left hand) to put off the RED light and " +
				"'swipe left' to put off the YELLOW light \n\n");
		//add details for beep
		beep.setText("When you hear a beep sound tap the screen (with your right hand) " +
				"to put off the beep sound.\n\n\n");
		//add action listener
		start.setOnClickListener(new View.OnClickListener() {

			// The anonymous listener uses SmaIntro.this, because a bare this here would be the
			// listener and not a Context.
			@Override
			public void onClick(View v) {
				//start the test screen
				Intent i=new Intent(SmaIntro.this,SMA.class);
				// SMA is started on top of this screen without finishing it, so pressing back from
				// the test returns to this introduction.
				startActivity(i);

			}
		});
	}
}
