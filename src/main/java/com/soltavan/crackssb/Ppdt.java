/*
 * Presents the picture perception and discussion test: a fixed introduction, tips, a sample story
 * and notes on that story, plus a button to sample pictures. The purchase flag is read from the
 * CrackSSB_paid preferences once in onCreate, and the button uses it to open either Ppdtsample or
 * PpdtsamplePaid. No ad is requested in this class.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class Ppdt extends Activity{
	InterstitialAd mInterstitialAd;
	SharedPreferences settings;
	Boolean haspurchased;


	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppdt);
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		// A missing key reads as false, so the free samples screen is chosen until a purchase is
		// recorded; the value is not re-read, so a purchase recorded while this screen stays open
		// takes effect only after the screen is created again.
		haspurchased = settings.getBoolean("purchase_status", false);
		// Four text views hold the intro, tips, example story and notes; each is filled below with
		// fixed text.
		TextView introppdt=(TextView) findViewById(R.id.intro);
		TextView tipsppdt=(TextView) findViewById(R.id.tips);
		TextView storyppdt=(TextView) findViewById(R.id.story);
		TextView notes=(TextView) findViewById(R.id.note);
		Button practice=(Button) findViewById(R.id.ppdtpractice);
		// Spaces pad the label inside the button, as on the PGT screen.
		practice.setText("  Sample Pictures  ");
		introppdt.setText("In this test candidates are shown a picture and are asked to write a short story based on thier perception of the picture." +
				" The picture will be shown for 30 sec and then 5 min will be given to write a story on it. Candidates will also have to write number of "
				+ "character, their age, sex and mood. The instruction will be explained before the test. The story has to be written about the situation in"
				+ " the picture, what led to that situation and what should be the outcome of the situation. After writing the story candidates will be given"
				+ " 1 minute turn by turn to narate their stories (the sheets on which the candidates wrote story would be taken away so one must remember what story they wrote at the time of narration)."
				+ " Once narration is over candidates will have to discuss on it and are expected to arive at one common story. ");
		// Bullets are the ● character, with blank lines between them made by \n\n.
		tipsppdt.setText("● PP & DT is the most important test in Screening. So you have to practice and prepare well. \n\n● Practice writing story as you have to complete it "
				+ "within 5 min (time may differ)\n\n● While narrating do not say what you have not written in your story. If you are not able to finish writing the story in time, "
				+ "while narration you can mention that you were not able to complete the story and then narrate the complete one. \n\n● 1 min will be less for narration so narrate fast. "
				+ "A lot of candidates are not able to finish their narration. \n\n● Look at other candidates while narrating. DO NOT look down or at the assessors while narrating or while discussion.  "
				+ "\n\n● While writing story put a SOCIAL CAUSE in it. Refer to the example below. \n\n● Do not stay quiet in the discussion. Though you will not get chance"
				+ " to speak but all you have to do is just give one or two points and make sure others notice your point and then stay quiet in the rest"
				+ " of the discussion. Just say 'I agree' and all. \n\n● Do not dominate the discussion.Trust me one or two points are enough in discussion to get you screened-in (assuming you have done good in IQ tests and narrated the story properly) \n\n● Its very rare that the group will arrive at a common story so dont worry about it. \n\n● If you volunteer to give the common story DO NOT give your own story. Put everyone's point in it. ");
		// Worked example for the tips above, split into past, present and future as the note text
		// explains.
		storyppdt.setText("Dr sita works in the institute of medical science. She observes that there are a lot of cases of typhoid so she"
				+ " starts working on the vaccination for typhoid along with her co worker Ravi. After years of reserch she develops a vaccination for typhoid. She writes letter to the municipal corporation authoroties "
				+ "for supplying clean water to houses. She also sets up a campaign to spread awareness among people to install water purifiers in their houses and take "
				+ "typhoid vaccination before travelling to a new place. By her actions the typhoid cases gets reduced by huge numbers.");
		notes.setText("Here the story is divided into 3 parts, past (where Dr Sita notices the severity of the typhoid issue), the present (where she conducts her reserch) and the future (where she brings awareness by campaigns). While discussion you can bring the issue of 'health awareness' in the society in support of your story.");

		practice.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// getBoolean returns a primitive that is boxed on assignment, and onCreate sets it
				// before any click can arrive, so unboxing here never meets null.
				if(haspurchased==false){
					// Free path: the sample pictures screen used without a purchase.
					Intent i=new Intent(Ppdt.this,Ppdtsample.class);
					startActivity(i);
				}
				else{
					// Paid path, taken only when purchase_status was true at creation.
					Intent i=new Intent(Ppdt.this,PpdtsamplePaid.class);
					startActivity(i);
				}
			}});
	}
}
