/*
 * Shows a fixed description of the Progressive Group Task, loads a banner ad only when no purchase
 * is recorded, and opens the PGT picture gallery from its button. The purchase flag is read once
 * from shared preferences in onCreate, so the ad decision is made each time the screen is created.
 * All text is set in code over the pgt layout, and the gallery button starts PgtImages with no
 * extras.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PGT extends Activity{
	
	SharedPreferences settings;
	/**
	 * Boxed Boolean filled from getBoolean in onCreate; the comparison with false unboxes it, so
	 * it must be set before that comparison runs.
	 */
	Boolean haspurchased;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, otherwise they find no
		// views.
		setContentView(R.layout.pgt);
		
		TextView heading=(TextView) findViewById(R.id.pgtheading);
		TextView intro=(TextView) findViewById(R.id.pgtintro);
		Button pic=(Button) findViewById(R.id.pgtpics);
		// Uses the same preferences file and key as the other screens. MODE_PRIVATE makes the file
		// private, and a missing key reads as false, so ads show until a purchase is recorded.
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		haspurchased = settings.getBoolean("purchase_status", false);
		
		heading.setText("Progressive Group Task");
		pic.setText("  PGT Pictures  ");
		
		// One long string holds the rules and tips; the \n sequences make paragraph and list
		// breaks inside the single TextView.
		intro.setText("This is a outdoor task and is one of the interesting task of the GTO series. "
				+"This task is about set of obstacles in ground in that you and your team members need to "
				+"cross each obstacle by set of rules. The time allotted for the task is usually 30-45 minutes "
				+"and to cross the obstacles the group will be given helping materials like a Wooden log (Balli), "
				+ "Wooden plank (Phatta) and a Rope. There would also be a  load to carry along with the group. There are"
				+ " a few rules to be followed:\n\n1. Coloer Rule- The structure are painted in different colors viz Red, Blue and White.\n"
				+ "White- Both the candidate and helping material can touch.\nBlue- Only candidate can touch. Helping materials cannot be touched.\n"
				+"Red- Both the candidate and helping material should not be touched.\n\n"
				+"2. Out of bound Rule- The areas in the PGT which should not be touched are called as out of bound areas. These areas include the mud surfaces and the color mentioned above.\n\n"
				+"3. Rigidity Rule- This rule states that no two rigid helping material can be tied together. Instead the helping material can be tied with the structure.\n\n"
				+"4. Rule of infinity- This states that the start and the end line of the obstacle extend till infinity. The group cannot pass these lines.\n\n"
				+"5. Distance Rule- It sates that no distance greater than four feet can be jumped. The gap more than four feet has to bridge using the helping materials to shorten the distance.\n\n"
				+"5. Group and load Rule- The entire group along with the last person, helping material and load must move ahead in unison at any point of time through the entire course of the obstacle.\n\n\n"
				+"Tips:\n● Do not try to overpower the group by going ahead always. It will go against you.\n"
				+"● There will be different ways of reaching the end line of the obstacle. Think before taking any approach.\n"
				+"● The group might get stuck in an obstacle. When that happens GTO will try to stop you to give some hints. "
				+"You have to pay attention if he asks to stop and listen to him. Usually the group keeps on doing and the GTO has to shout and stop you.\n"
				+"● If you are behind and others are dominating, suggest ideas. The GTO will notice you.\n"
				+"● Always make sure whenever you use a rope, tie it properly. It should not seem that you are tying it lightly just to go to next obstacle.\n\n\n"
				+"Here are a few images to help you to understand the obstacles.\n");
		
		AdView mAdView;
		// Only the unpaid path looks up the AdView and requests an ad; once a purchase is recorded
		// the ad view is never loaded.
		if(haspurchased==false){
			mAdView =(AdView)findViewById(R.id.adView);
			AdRequest adrequest= new AdRequest.Builder().build();
			mAdView.loadAd(adrequest);
		}
		
		// The anonymous listener reaches this activity through PGT.this.
		pic.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v){
				// Explicit intent with no extras; PgtImages builds its grid from its own image
				// array.
				Intent intent=new Intent(PGT.this,PgtImages.class);
				startActivity(intent);
				
			}
		});
	}
}
