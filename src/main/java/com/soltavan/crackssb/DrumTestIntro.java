/*
 * Shows the instructions screen for the drum test, reusing the pgt layout with its own heading,
 * body text and button label, and its start button opens DrumTest.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DrumTestIntro extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.pgt);
		
		TextView head = (TextView) findViewById(R.id.pgtheading);
		TextView body = (TextView) findViewById(R.id.pgtintro);
		Button start = (Button) findViewById(R.id.pgtpics);

		head.setText("Drum test");
		start.setText("  Start  ");
		
		body.setText("\nOn your Monitor you will find a lot of dots coming from top of the screen and goes down. In this test, a spot of light (white) is to be superimposed on a series of red dots running on the screen from top to bottom. The more times you succeed in superimposing the white ball on the red balls, the more points you get.\n\nTap the left part of the screen to move the white ball towards LEFT and tap the right part of the screen to move the white ball towards RIGHT \n\n\n\n\n");


		// Each click starts a fresh DrumTest activity, so its 45-second timer and its count begin
		// anew.
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DrumTestIntro.this, DrumTest.class);
				startActivity(i);
			}
		});

	}
}
