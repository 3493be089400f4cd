/*
 * Shows the self-description instructions with part of the text in bold. Only when the stored
 * purchase flag is false does it load a banner ad into the layout's ad view. The flag comes from
 * the same CrackSSB_paid preferences that the other screens read.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Sd extends Activity{
	SharedPreferences settings;
	Boolean haspurchased;
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.sd);
	
	settings = this.getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
			haspurchased=settings.getBoolean("purchase_status",false);
			

		TextView sdheading=(TextView)findViewById(R.id.sdheading);
		TextView intro=(TextView)findViewById(R.id.sdintro);
		sdheading.setText("Self Description");
		
			SpannableString sb = new SpannableString("Here you will be given 15 minutes to write 5 different paragraphs about yourself. These paragraphs are as follow: \n\n1. What does your parents think of you.\n2. What does your teachers/employer(team leader or manager) think of you.\n3. What does your friends and/or colleagues think of you.\n4. What do you think of yourself.\n5. What kind of a person you would like to become.\n\nPlease prepare your self description much in advance before you go to SSB. Once You prepare it, read it daily to see if it actually fits your personality. Write every word truthfully.\n\n\n" );
			// The bold span covers character offsets 373 to 557 of the string, so editing earlier
			// text moves which words are bold, and an end past the string's length makes setSpan
			// throw.
			sb.setSpan(new StyleSpan(Typeface.BOLD), 373, 557, 0);
			intro.setText(sb, TextView.BufferType.SPANNABLE);
	
	if(!haspurchased){
		AdView mAdView = (AdView)findViewById(R.id.adView);
		
		AdRequest adRequest_banner=new AdRequest.Builder()
		.build();
		
		mAdView.loadAd(adRequest_banner);
	}
}
}
