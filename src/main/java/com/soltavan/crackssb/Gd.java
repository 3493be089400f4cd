/*
 * Shows the Group Discussion guide: a fixed heading, then a long body describing the two
 * discussion rounds and a bulleted list of practice topics. A banner ad is requested only when the
 * stored purchase flag is false; the text is the same for paid and unpaid users.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Gd extends Activity {
	SharedPreferences settings;
	/**
	 * Boxed, but filled from getBoolean's primitive result with a default of false, so it is never
	 * null once onCreate has set it.
	 */
	Boolean haspurchased;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The sd layout supplies the heading, body and ad views, and every findViewById below
		// depends on those ids being in it.
		setContentView(R.layout.sd);
		
		// The flag is read once per creation, so a purchase made while
		// this screen is open applies only after it is recreated.
		settings=getSharedPreferences("CrackSSB_paid",MODE_PRIVATE) ;
    	haspurchased=settings.getBoolean("purchase_status", false);
    	//BANNER AD
    					if (!haspurchased)
    	    	{
    	    		// Paid users skip both the lookup and the request, so nothing is loaded into
    	    		// the ad view.
    	    		AdView mAdView = (AdView) findViewById(R.id.adView);
    	        	
    	        	// A default request with no extra targeting set on the builder.
    	        	AdRequest adRequest = new AdRequest.Builder().build();
    	        	mAdView.loadAd(adRequest);
    	           
    	    	}
		// Both texts are set in code, so they replace whatever the layout itself gives these
		// views.
		TextView head=(TextView)findViewById(R.id.sdheading);
		TextView body=(TextView)findViewById(R.id.sdintro);
		head.setText("Group Discussion");
		// Adjacent literals joined with + form a single string. The body opens with blank lines,
		// and each topic is one literal that starts with a bullet and ends with a newline, so a
		// new topic goes in as one more such literal before the last one, which also adds the
		// closing blank lines.
		body.setText("\n\nThis is the first test of Day 1 GTO. There will be two rounds of group discussion of 20 minutes each. In the " +
				"first round of group discussion two topics will be given where your group will be allowed to chose any one topic " +
				"for discussion. In the second round the GTO will give only one topic and the group has to discuss on it. The first " +
				"round topics will be on current affairs and the second one will be on social issue. \n\n\n" +
				"The topics will not be very difficult but still preperation is required. Your " +
				"GD will go smoothly if you have more knowledge about the topic and " +
				"you will also feel confident. Here is a list of a few topics which you can prepare.\n\n" +
				"● How politics can be made clean?\n" +
				"● How water shortage can be sorted out?\n" +
				"● How Indian women can be empowered?\n" +
				"● How India can be a super power?\n" +
				"● Do we need smaller states?\n" +
				"● How indo pak relations can be improved?\n" +
				"● Is china a threat to India?\n" +
				"● Benefits of SEZs?\n" +
				"● FDI is a profit or a loss?\n" +
				"● AFSPA:-why it is required?\n" +
				"● Why naxalism is on rise?\n" +
				"● Is women empowerment an urban phenomenon?\n" +
				"● Should reservation system be removed?\n" +
				"● Should the age for juvenile be reduced?\n" +
				"● How relations with foreign countries can be improved?\n" +
				"● Why value of rupee is falling?\n" +
				"● Justice delay is justice denied agree or not?\n" +
				"● Permanent seat for India in UN security council yes or no?\n" +
				"● How defense expenditure can be reduced?\n" +
				"● Biggest problem country is facing?\n" +
				"● Who is responsible for crime against women?\n" +
				"● Who is responsible for poor performance of India in sports?\n" +
				"● Should India remain a NAM country?\n" +
				"● Why unemployment is on rise?\n" +
				"● Why price of basic commodities are on rice?\n" +
				"● In past few decades it is seen that people from Indian villages are " +
				"migrating to cities very fast. According to you what is the reason behind this exodus?\n" +
				"● The corruption in public life is increased in India in past few years; this problem is " +
				"growing day by day. According to you what is driving factor for the corruption in our " +
				"day today life need or greed?\n" +
				"● India has several states and some of them have progressed very fast, but at the same " +
				"time some states have shown slow pace in development. According to you what is the " +
				"basic reason for this disparity?\n" +
				"● Sudden increase in divorce cases. What is the basic reason behind this?\n" +
				"● Causes of growth in unemployment?\n" +
				"● Which political party will be successful in upcoming lok sabha polls congress, BJP or any other?\n" +
				"● Public violence in our societies caused by various issues. Who is responsible for this outrage?\n" +
				"● Crime against women in at height in present days. What should be done to empower Indian women?\n" +
				"● Migration of Bangladeshi people to India has been a big problem for the border areas and people living there. \n\n");


	}

}
