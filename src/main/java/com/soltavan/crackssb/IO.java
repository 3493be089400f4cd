/*
 * Shows the Individual Obstacles description in the shared pgt layout and turns that layout's
 * pictures button into a link that opens IoImages. The purchase flag from the "CrackSSB_paid"
 * preferences decides whether an ad is loaded, and a missing value counts as not purchased.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IO extends Activity {
	SharedPreferences settings;
	Boolean haspurchased;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pgt);
		settings = getSharedPreferences("CrackSSB_paid", Context.MODE_PRIVATE);
		// Read once in onCreate; a change to the stored flag takes effect only the next time this
		// screen is created.
		haspurchased=settings.getBoolean("purchase_status", false);
		TextView heading=(TextView)findViewById(R.id.pgtheading);
		TextView intro=(TextView)findViewById(R.id.pgtintro);
		Button pgtpics=(Button)findViewById(R.id.pgtpics);
		// An ad is requested only when the stored flag is false; for purchasers the ad view from
		// the layout stays in place but no request is made for it here.
		if(!haspurchased)
		{
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		heading.setText("Individual Obstacles");
		// Unlike HGT, this screen keeps the button visible and relabels it; the surrounding spaces
		// pad the label inside the button.
		pgtpics.setText("  Obstacle Pictures  ");
		// The intro ends by pointing to the obstacle images, which are reached through the button
		// below rather than shown on this screen.
		intro.setText("Individual Obstetrical are the set to 10 Obstacles which each candidate has to do individually as the name suggest. The Time assigned is 3 Minutes. Each obstacle has a Number written against it which denotes the marks that will be awarded for successfully completing the obstacle.\n"+
		"Total number of obstacle - 10\n"+
		"Total Marks - 55\n"+
		"Time - 3 Minutes\n\n"+
		"GTO will take you around each and every obstacle and will make you to shout the number written against each obstacle, while he takes you around the obstacle you will find that the obstacles are not arranged in a proper sequence and hence you can start from whereever you fell like may be it is Obstacle No.1 or No.10 and you can finish anywhere you like. If you gets struck on a particular obstacle even after trying it many times then leave it and again come back later to it and then complete it if you have enough time left with you. In case you have successfully done all the 10 obstacles then you are at the liberty to repeat the obstacles but repetition over an obstacle can be done only once.\n\n"+

	    "The candidate bearing first chest no. in your group will be called first and he can stand near to any obstacle from where he wants to start, GTO will instruct him to start by blowing his whistle, after 2.5 minutes GTO will again blow his whistle which is to indicate the Candidate who is currently doing the obstacle that half a minute is still left and the next candidate will stand near to the obstacle from where he wants to start as soon as the full 3 minutes gets over then GTO blows his whistle twice to indicate the first candidate to stop doing the tasks as his time is over and to next candidate that his time starts now. So, there will be no gap between two candidates doing the task.\n\n\n"+

		"Tips:\n"+
		"Do not go in sequence as you will waste time.\n"+
		"Do the obstacles which takes more time in the end.\n"+
		"Do not get scared and stop just before attempting an obstacle. For eg, in obstacle 10 (tiger leap) where you have to jump from a height and catch the rope, do not think too much before jumping. Do not leave any obstacle unattempted because of fear.\n\n\n"+

		"Here are the images of obstacles. The number on the obstacle indicate the points for it.\n\n");
		pgtpics.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// Opens the obstacle picture screen on top of this one, with no extras passed.
					Intent myintent=new Intent(IO.this,IoImages.class);
				
					startActivity(myintent);
				}
		});
	}
}
