/*
 * Shows a sample exercise screen: a map image followed by one long text with the map legend, a
 * scenario, a worked team plan and notes. On creation it shows a zoom hint and reads the stored
 * purchase flag. It loads a banner ad only when that flag is false, then fills the image and text
 * views.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class gpeexample extends Activity { 
	/**
	 * Preferences file "CrackSSB_paid", opened in private mode and read here only for its purchase
	 * flag.
	 */
	SharedPreferences settings;
	/**
	 * Boxed copy of the stored purchase flag, which decides whether an ad is requested.
	 */
	Boolean haspurchased;

	 
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.gpeexample);
		
		  // The hint toast sits at the top, centred horizontally, offset 150 pixels downward.
		  Toast toast = Toast.makeText(getApplicationContext(), "Use pinch zoom for image", Toast.LENGTH_SHORT);
			toast.setGravity( Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 150);
			  toast.show();
		
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		
		
		 // A missing key reads as false, so a device with no recorded purchase is treated as
		 // unpaid and shown ads.
		 haspurchased=settings.getBoolean("purchase_status", false);
		 
		ImageView gpeimg=(ImageView)findViewById(R.id.gpe3);
		TextView ex = (TextView)findViewById(R.id.exnarrative);
		
			
			
// Comparing the boxed Boolean with false unboxes it. The ad is requested only when the flag is
// false; otherwise the layout's ad view is left without a request.
if(haspurchased==false){

	
     
//admob ad
       AdView mAdView = (AdView) findViewById(R.id.adView);
	   
       // A default request with no extra options; loadAd fetches the ad in the background and
       // fills the view when it arrives.
       AdRequest adRequest = new AdRequest.Builder()    	  
       .build();
mAdView.loadAd(adRequest);
}
		// The image and text are set after the ad decision, the same for paid and unpaid users.
		gpeimg.setImageResource(R.drawable.gpe3);
			// The single string holds four parts in order: the map legend, the narrative, a
			// priority-ordered solution with team split and arrival times, and a note on why the
			// bus was not used. The blank lines between parts come from the embedded "\n\n\n"
			// breaks.
			ex.setText("The grey thick line depicts a metal road (like a highway). Single dotted line " +
					"depicts a foot path. Double dotted line (not in this example) depicts unmetalled road " +
					"on which cars can move. Blue color depicts a water body. This color scheme will be common " +
					"across all SSBs. In this example the curved metalled road on left depicts a road on a hill." +
					"\n\n\nNarrative:\n" +
					"You are (as many as in your group) returning back to your unit at Lalpur after some routine" +
					" administrative duties at rear Division Headquarter. You halted at the tea and also to allow" +
					" the Daily Convoy coming up Soni Hill to pass you. While you were having your tea, you saw your " +
					"3 ton moving down hill on its own, as it had jumped over the stones kept under its tyres. You" +
					" all ran after the vehicle but is rolled down the road. Suddenly you saw a jeep coming up the" +
					" hill. By the time you could reach the 3 ton, it collided with the jeep. You saw the driver " +
					"unconscious and an officer sitting in the co-driver bleeding from a head injury. He told you " +
					"that he is from intelligence Corps and had just learnt that some anti-national elements have" +
					" placed a dynamite near the bridge on Yamuna river, and intend killing GOC as his vehicle cross" +
					" it on his way from the helipad to the rear Division Headquarters. The GOC is landing at 1800 hrs. " +
					"They also intend killing head-man of Betia village at sunset, i.e 1830 hrs, as he is an informer. " +
					"Saying this he fainted. As you were thinking of taking some action, the tea shop owner came shouting " +
					"for help. He said his pony has slipped down hill, broken his leg, and can be saved if you can transport " +
					"it immediately to the Betia village, vet doctor.\n\n" +
					"Additional Information:\n" +
					"a) Lalpur and Sonpur are border towns having quite a few army units.\n" +
					"b) The wind shield and headlights of 3 ton are damaged. The jeep is badly damaged.\n" +
					"c) The convoy returns down Lalpur everyday and crosses Temple at 1700 hrs.\n" +
					"d) The civil bus leaves Betia village for Lalpur at 1645 hrs.\n\n" +
					"Time now is 1700 hrs. As bold young men, what will you do?\n\n\n"+
					
"SOLUTION:\n\n" +
"Problem(priority wise):\n" +
"1. Medical care to driver and officer\n" +
"2. Alert GOC and diffuse bomb.\n" +
"3. Save head-man of Betia village.\n" +
"4. Take pony to vet doctor at Betia village\n\n" +
"Plan:\n" +
"Divide the group into 3 teams: \n" +
"Teams A (3 people), B (3), C (4)\n" +
"Aim 1.\n" +
"Team A will administer First-aid and take them to MH at Rear Division HQ in" +
" 3 Ton" +
".It will also carry team B which will take pony to veterinary doctor at Betia" +
" village" +
".\nTeams in vehicle: Team A and Team B\n" +
"Dist 25 Km, Time 25 mins, ETA 1740 hrs\n" +
"Aim 2.\nTeam C will reach Helipad via road track junction on foot to safeguard " +
"GOC and await further instructions on Satcom.\n" +
"Dist 2.5 km via road track, Time 30 min, ETA 1745 hrs\n" +
"Aim 3.\n" +
"Team B which brought pony to Betia village will inform head-man about the danger."
+ " The team will apprehend the criminals with the help of villagers and handover the"
+ "m to police.\n" +
"Dist 2 km, Time 5 min, ETA 1720 hrs\n" +
"Aim 4.\n" +
"Accomplished with Aim 1.\n\n" +
"Team A will also inform rear div HQ at Sonpur about the bomb as soon as they reach t"
+ "here at 1740. Bomb squad will reach Yamuna Bridge. It will locate bomb and diffuse i"
+ "t. " +
"Team A will return back to the tea shop by 1830 in 3 ton after getting the headlights and "
+ "windshield repaired at rear division HQ. Team B and C will also  have reached back b"
+ "y then at the tea shop after completing their tasks. The whole group will now tow the "
+ "damaged jeep and head back to Lalpur.\n\n\n"+
"NOTE:\n" +
"Here the civil bus which leaves Betia village to Lalpur was not used as a resource due to"
+ " the following assumptions:\n" +
"1. Bus might be full of passengers so to carry injured  people in it would not be a wise"
+ " choice.\n" +
"2. The bus would make several stops in between for its passengers to get down and get i"
+ "n which would take more time to reach Lalpur, hence risking life of injured  people.\n\n\n");	
	}
	 
	
}
