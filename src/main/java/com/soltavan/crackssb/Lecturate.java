/*
 * Presents lecturette guidance as a list: row 0 holds a long introduction and every later row
 * holds a topic name. A banner ad is loaded when the stored purchase flag is false. Tapping any
 * topic row opens a non-cancelable dialog that either closes or opens SsbPro and finishes this
 * activity. The inner LectAdapter uses two view types so recycled rows always have the right
 * layout for the introduction or a topic.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Lecturate extends Activity{
	
	String inappid="com.soltavan.crackssbpro";
	ListView listView;
	LectAdapter adapter;
	/**
	 * Shared by every getView call and reassigned to the row currently being bound.
	 */
	TextView lect_intro, lect_topics;
	MainActivity main=new MainActivity();
	IInAppBillingService mService;
	Boolean haspurchased;
	SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lecturate);
		
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		haspurchased = settings.getBoolean("purchase_status", false);
		// Ads depend on the same "purchase_status" preference that Introduction reads.
		if(!haspurchased){
			AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		    }
		
		listView = (ListView) findViewById(R.id.lecturate_list);
		// Element 0 is the introduction text; getItemViewType treats only that index as a
		// different row type.
		String[] strings = new String[] {
				"Lecturette is small talk which judges your capability to express yourself in front of the group. In this task GTO has a set of Lecturette cards with him, each card has four topics written on it. Each one of you has to pick up a card and move to some distance and prepare on any 1 topic among the four topics for three minutes and then come in front of the group and deliver the talk for 3 minutes.\n\nThe candidate wearing the first Chest No. (lets say Chest No. 1) in your group will pick up a card move to some distance and start preparing, after 2.5 minutes GTO will give a single Bell (or any other signal) to tell the candidate that half a minute is still left and as soon as 3 Minutes are over, GTO will give double bell and the Chest No.1 will move to the GTO give him the card, tell him the topic on which he is going to give talk and then come in front of group and start delivering the speech, at the same time the next chest no. Let say Chest No.2 will pick the top most card and move a little distance away and start preparing.\nAfter 2.5 Minutes GTO will give a single bell which will signal to Both Chest No.1 and 2 that half minute is still left and as the 3 minutes are up chest no.1 will sit in his place and 2 will start giving talk and 3 will go to prepare and the process continues till the last candidates gives his talk.\n\n\nGTO will ask you for a small introduction of yours in just few points before he starts Lecturette, in that you have to tell the following points.\n1. Name\n2. Where are you From\n3. Hobbies\n4. Parents profession\n5. What you are currently doing (Studying/Job)?. \n\n\nTips:\u25cf What topic you chose out of the four does not matter.\n\u25cf Talk laudly and with confidence, even if you do not have so much knowledge about the topic.\n\u25cf Stand straight and keep your arms behind while you talk. DO NOT move your legs.\n\u25cf Use hand movements as least as possible.\n\u25cf Look into other candidates eyes. Do not look down.\n\n\nHere is a list of topics. Just read about every topic before going to SSB.\n\n",
				"Population explosion", "Corruption in modern Indian",
				"Pollution", "Water shortage", "Global warming",
				"Non conventional energy", "Disaster management",
				"Unemployment in Indian", "Drug abuse", "Female infanticide",
				"Educating a girl child", "Status of women in Indian", "AIDS",
				"Child labor", "Poverty", "Reservation", "Ragging",
				"Value of sports and games", "Single parenting in India",
				"Medical tourism", "Tourism in India", "Freedom of press",
				"My role model", "My hobby", "Role of opposition in democracy",
				"India\u2019s neighbors", "Terrorism a global threat",
				"Judicial reforms", "Police reforms", "Human rights",
				"Gay rights", "Role of media", "Globalization",
				"Kashmir problem", "CTBT and India", "Nuclear power",
				"Uniform civil code", "Cloning", "Missile development in India",
				"Space research in India", "Agriculture in India",
				"River water disputes", "Inflation", "FDI",
				"Do we need more states", "Banana government",
				"Women empowerment", "SAARC", "Indo-Pak relations",
				"Indo-China relations", "AFSPA", "Article 370",
				"Compulsory military training",
				"India\u2013US relationship: future", "Naxal problem",
				"Sex education", "Reservation for women", "Generation gap",
				"Use of drugs in sports", "RTI", "RTE", "More Current topics" };
		adapter = new LectAdapter(this, strings);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Every topic row is a paid feature; offer the upgrade.
				if(position != 0){
				//setting custom layout to dialog.
	              final Dialog dialog = new Dialog(Lecturate.this);
	              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	              dialog.setContentView(R.layout.paid_dialog);
	              // Back presses and outside taps cannot close it; only the two buttons dismiss
	              // it.
	              dialog.setCancelable(false);
	              final Button cancel = (Button) dialog.findViewById(R.id.dialog_button_no);
	              dialog.show();
	              final Button go_to_paid_section = (Button) dialog.findViewById(R.id.dialog_button_yes);
	        		cancel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Close dialog
		                    dialog.dismiss();
						}
					});
	        		
	        		go_to_paid_section.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Lecturate.this, SsbPro.class);
							startActivity(intent);
							dialog.dismiss();
							// Finishing removes this list from the back stack, so going back from
							// SsbPro skips it.
							finish();
						}
					});
				}
			}
		});

	}

	/**
	 * Binds the strings array to rows; each row's text is list[position], and its layout is chosen
	 * by row type.
	 */
	public class LectAdapter extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;
		String[] list;
		TextView title;
		int type;

		public LectAdapter(Activity activity, String[] list) {
			this.activity = activity;
			this.list = list;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			return list.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position rather than the string; callers needing the text must
			// index list themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two types tell ListView to recycle a convertView only into a row of the same type,
			// so getView never rebinds an introduction layout as a topic or the reverse.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// The first row is the introduction text, the rest are topics.
			if (position == 0) {

				type = 0;

			}

			else {

				type = 1;

			}
			return type;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Local type shadows the field, so this call's value is used even if the field changes
			// later.
			int type = getItemViewType(position);
			View vi = convertView;
			if (convertView == null) {

				if (type == 0) {
					// Inflated without a parent, so layout parameters from the root of that layout
					// are not applied.
					vi = inflater.inflate(R.layout.verbal_listitem_one, null);
				}
				else {
					// Passing parent with attachToRoot false keeps the root's layout parameters
					// without adding the view to the list.
					vi = inflater.inflate(R.layout.lecturate_listitem, parent,
							false);

				}
			}
			
			// Runs for both new and recycled rows, so a reused view always gets the text for its
			// current position.
			if (type==0){
			lect_intro = (TextView) vi.findViewById(R.id.verbal_desc);
			lect_intro.setText(list[position]);
			} 
		else {
			lect_topics = (TextView) vi.findViewById(R.id.lecturate_topics);
			lect_topics.setText(list[position]);
			}
			return vi;
		}
	}
}
