/*
 * Shows the Half Group Task description by reusing the pgt layout: it sets the heading and intro
 * text and hides the pictures button that layout carries. Ads load only when the stored purchase
 * flag is false.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HGT extends Activity {
	SharedPreferences settings;
	Boolean haspurchased;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pgt);
		settings = getSharedPreferences("CrackSSB_paid", Context.MODE_PRIVATE);
		// The flag comes from the private "CrackSSB_paid" preferences and defaults to false, so a
		// fresh install is treated as unpurchased and shows ads.
		haspurchased=settings.getBoolean("purchase_status", false);
		if(!haspurchased)
		{
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		TextView heading=(TextView)findViewById(R.id.pgtheading);
		TextView intro=(TextView)findViewById(R.id.pgtintro);
		Button pgtpics=(Button)findViewById(R.id.pgtpics);
		// This topic has no picture screen, so the shared layout's button is removed from view
		// entirely rather than left blank.
		pgtpics.setVisibility(Button.GONE);
		heading.setText("Half Group Task");
		intro.setText("Half Group Task (HGT) is another important test in GTO series, in which your complete group will be divided into two halfs, the reason behind this division is that as there will be few dominating candidates in your group, who will not allow other to perform due to their nature. So, HGT gives others a chance to showcase their potential with less no. of candidates. Some time the two half might not have equal candidates if you have odd no. of candidates in your group.\n\n" +
		"The obstacles would be the same type as of the PGT.\n\n\n");
	}	
}
