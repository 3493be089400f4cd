/*
 * Shows a text-only description of the Final Group Task on the shared pgt layout, with its button
 * hidden, and loads a banner ad only when the stored purchase flag is not set.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FGT extends Activity{
	SharedPreferences settings;
	 Boolean haspurchased;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pgt);
		 settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		 // Reads the flag from the private CrackSSB_paid preferences; a missing key counts as not
		 // purchased, so the ad loads.
		 haspurchased = settings.getBoolean("purchase_status", false);
		
		TextView head=(TextView)findViewById(R.id.pgtheading);
		TextView body=(TextView)findViewById(R.id.pgtintro);
		Button pics=(Button)findViewById(R.id.pgtpics);
		
		if(!haspurchased)
		{
		    AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		}
		
		// GONE takes the button out of the layout entirely, so no empty gap is left where it was.
		pics.setVisibility(View.GONE);
		
		head.setText("Final Group Task");
		body.setText("Final Group Task (FGT) is the last task as the name suggest in the GTO series but as important as the first one. In this task your complete group of 8-10 candidate will perform together. The structure will be similar to PGT. The group has to tackel only one obstacle. You will realize that now all members will be more cooperative and helping as compared to when you did PGT. If you think you were not able to show yourself in other obstacle tasks because of dominating group members, then this is the final chance.\n\n\n");
	}

}
