/*
 * Shows one of two PIQ form images and flips between them with one button, loading a banner ad
 * unless a purchase is recorded. The button label held in btext doubles as the page state, and the
 * download button from the shared piq layout is hidden.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Piqlout extends  Activity{

	InterstitialAd mInterstitialAd;
	Button download;
	SharedPreferences settings;
	Boolean haspurchased;
	/**
	 * Holds Next while piq1 is shown and Prev while piq2 is shown; the click handler reads it to
	 * pick the other image.
	 */
	String btext="Next";

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piq);
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		haspurchased = settings.getBoolean("purchase_status", false);
		if(haspurchased==false){

			AdView mAdView=(AdView)findViewById(R.id.piqadView);
			AdRequest adRequest=new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		Button next=(Button) findViewById(R.id.next);
		next.setText(btext);
		download=(Button) findViewById (R.id.download);
		download.setVisibility(View.GONE);
		next.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Testing the label text keeps image, label and state in step: Next moves to piq2,
				// anything else goes back to piq1.
				if(btext.equals("Next")){
					ImageView diagram=(ImageView) findViewById(R.id.imageview);
					diagram.setImageResource(R.drawable.piq2);
					Button n=(Button) findViewById(R.id.next);
					btext="Prev";
					n.setText(btext);
				}
				else{
					ImageView diagram=(ImageView) findViewById(R.id.imageview);
					diagram.setImageResource(R.drawable.piq1);
					Button n=(Button) findViewById(R.id.next);
					btext="Next";
					n.setText(btext);
				}
			}
		});


	}

	@Override
	protected void onStop(){
		super.onStop();
	}
}
