/*
 * Shows a scrolling practice sheet of verbal reasoning items: an introductory paragraph, then
 * twenty multiple-choice questions, each with a button that pops up a stored answer. onCreate
 * reads a purchase flag from private preferences to decide whether a banner ad is requested. It
 * then builds the string array and hands it to the inner ListAdapter, which inflates one layout
 * for the introduction row and another for question rows. The adapter's answer handler maps a row
 * position to a fixed answer text and shows it in a non-cancelable dialog. A footer row below the
 * list opens a second dialog that can send the user to the SsbPro screen and close this one.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity for the verbal section; its package-level fields are shared with the inner adapter,
 * which writes the current row's views into verdesc and verbal_answer while binding.
 */
public class Verbal extends Activity
{
	/**
	 * Created once in onCreate and attached to the list; it reads the same array that onCreate
	 * builds, and its fixed row count must agree with that array's length.
	 */
	private ListAdapter adapter;
	/**
	 * verdesc is overwritten by ListAdapter.getView on every bind, so after scrolling it refers to
	 * whichever row was bound last, not to any particular row.
	 */
	TextView verdesc, verqstns;
	/**
	 * Reassigned for each bound question row; the click listener set on it captures its own
	 * position, so this field is not read when a button is clicked.
	 */
	Button verbal_answer;
	/**
	 * Handle to the private preferences file CrackSSB_paid, opened in onCreate before the purchase
	 * flag is read from it.
	 */
	SharedPreferences settings;
	/**
	 * Boxed copy of purchase_status; getBoolean returns false when the key has never been written,
	 * so a fresh install counts as unpaid and gets ads.
	 */
	Boolean haspurchased;
	IInAppBillingService mService;
	/**
	 * Set to this activity in onCreate and used there to obtain the layout inflater for the
	 * footer.
	 */
	Context context;
	String inappid = "com.soltavan.crackssbpro";
	MainActivity main = new MainActivity();
	/**
	 * Extra row appended below the questions; tapping it opens the upgrade dialog. It sits outside
	 * the adapter's 21 positions, so getView is never asked to build it.
	 */
	View footerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The verbal layout must contain both verbal_list and adView, since both are looked up by
		// id right after this call.
		setContentView(R.layout.verbal);
		
		ListView list = (ListView) findViewById(R.id.verbal_list);
		context = Verbal.this;
		// MODE_PRIVATE keeps the preferences file readable only by this app; the same file name
		// and key must be used wherever the purchase is recorded for this check to see it.
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
	    haspurchased = settings.getBoolean("purchase_status", false);
	    
	    // Only a user without the stored purchase flag gets an ad request; for a paid user the
	    // adView from the layout is left without any request.
	    if(!haspurchased)
		{
	    	AdView mAdView = (AdView) findViewById(R.id.adView);
	        // An AdRequest with no extra targeting options, built fresh for this screen each time
	        // onCreate runs.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
		}
		
		// Index 0 is the introduction and indexes 1 to 20 are the questions, numbered the same as
		// their index; the answer handler in the adapter is keyed by that index, so inserting or
		// reordering an entry shifts every answer onto the wrong row.
		String[] verbal_list = { "This tes usually involve grammar,verbal analogies,synonyms,antonyms etc. " +
				"Since theydepend on understanding the precise meaning of words, idioms and the structure of " +
				"the language, it requires regular reading of newspaper and books. Some examples are provided below for practice. ",
				
				"1. Four of the following are similar in some respect to form a group. Which one of these do not belong to the group? \n" +
				"  A. Man   B. Boy  C. Woman  D. Husband  E. Father ",
				
				"2. Find the odd man out. \n" +
				"  A. Duckling   B. Hireling  C. Calf  D. Cub  E. Piglet ",
				
				"3. Find the different number. \n" +
				"  A. 30  B. 55  C. 12   D. 72   E. 21 ",
				
				"4. 'Hand' is related to 'Palm' in the same way as 'leg' is related to \n" +
				"  A. Sole  B. Toe  C. Ankle   D. Nail   E. Thumb ",
				
				"5. An 'atom' is related to 'molecule' in the same way as 'cell' is related to \n" +
				"  A. Organism  B. Phone  C. Battery   D. Nucleus   E. Metter ",
				
				"6. 'Chair' is to 'Sit' in the same way as 'Radio' is to \n" +
				"  A. Time  B. Listen  C. Sing   D. Play   E. Broadcast ",
				
				"7. TSRQ: ONML :: XWVU: ? \n" +
				"  A. TSRQ  B. RSTU  C. SRQP   D. UVWX   E. None of these ",
				
				"8. CH: IN :: LQ: ? \n" +
				"  A. RW  B. TX  C. UW   D. SV   E. None of these ",
				
				"9. 'Monday' is related to 'Sunday' as 'May' is related to \n" +
				"  A. June  B. April  C. July   D. March   E. None of these ",
				
				"10. Which letter is 9th to the left of the 4th letter to the right of H. \n" +
				"  A. D  B. E  C. F   D. G   E. None of these ",
				
				"11. If the word 'EXTRAORDINARY' is arranged in alphabetical order, which of the following will be the " +
				"fifth letter to the right of the second from the left? \n" +
				"  A. N    B. R    C. O    D. Can't be determined   E. None of these ",
				
				"12. In a certian code language 'MILDTU' is written as 'NJMEUV'. In the same code language 'NECTAR' can be written as \n" +
				"  A. OFBUBS  B. OFBUBR  C. OFBVBQ   D. OFDUBS   E. None of these ",
				
				"13. In code language 'Sip tu pha' means 'Food is good', 'Pha Lisa Sip tu' means 'Vegetarian food is good' and 'tu Sip' " +
				"means 'good food'. In the same code, which of the following code stands for 'good'? \n" +
				"  A. Lisa  B. Sip  C. Pha   D. tu   E. None of these ",
				
				"14. How many 8's are there in the following number sequence which are immediately preceeded by 3 but not immediately " +
				"followed by 4? \n" +
				"  38568587385285638578532585 \n" +
				"  A. 5  B. 6  C. 7   D. 4   E. None of these ",
				
				"15. Mintu is taller than Nilu but shorter than Pushpa. Jeewa is taller than Nelu but shorter than Rupa. Who among " +
				"them is the tallest ? \n" +
				"  A. Rupa  B. Jeeva  C. Pushpa   D. Rupa or Pushpa   E. None of these ",
				
				"16. Pointing towards Puru, Rohit said, He is the son of my Uncles' father. How Rohit is related to Puru ? \n" +
				"  A. Nephew or son  B. Father  C. Uncle   D. Brother   E. None of these ",
				
				"17. Facing towards North Suresh walks 20m then turns to his right and walks 15m. Again he turns to his right and walks 20m. " +
				"Finally he turns to his left and walks 35m. How far is Suresh from his starting point?  \n" +
				"  A. 30m  B. 35m  C. 75m   D. 55m   E. None of these ",
				
				"18. In a party cosisted of a man and his wife, their two sons and their wives and four childred of each son. how many " +
				"persons were there in all?  ",
				
				"19. Which one of the numbers does not belong in the following series? \n" +
				" 1-3-5-7-9-10-11-13 ",
				
				"20. If '+' means '*' ; '-' means '+' ; '*' means '-' and '/' means '+' then " +
				"\n4+8-2*2/4=? \n" +
				"  A. 24  B. 32  C. 36   D. 40   E. None of these"
				};
		
		// The adapter stores this array reference directly in its constructor, so it reads these
		// exact strings when binding rows.
		adapter = new ListAdapter(this, verbal_list);
		list.setAdapter(adapter);
		// The inflater is fetched through the activity context because the footer is built here,
		// outside the adapter.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and attachToRoot false, so the view stays detached until
		// addFooterView places it under the last row.
		footerView =  inflater.inflate(R.layout.lecturate_footerview, null, false);
		// Footer rows are not counted by the adapter: positions 0 to 20 still map to the array,
		// and the footer follows position 20.
		list.addFooterView(footerView);
		
		// Footer offers the paid version
		footerView.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				// A fresh dialog is built on every footer tap; the inner listeners capture it,
				// which is why it must not be reassigned after this line.
				Dialog dialog = new Dialog(Verbal.this);
				// Removing the title bar must happen before setContentView, as Android requires
				// window features to be requested before content is added.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		dialog.setContentView(R.layout.paid_dialog);
        		// Non-cancelable, so the back key and touches outside do not close it; only the no
        		// and yes buttons below can dismiss it.
        		dialog.setCancelable(false);
        		        		
        		// Both buttons come from paid_dialog; findViewById works before or after show
        		// because setContentView has already built the dialog's view hierarchy.
        		final Button no_button = (Button) dialog.findViewById(R.id.dialog_button_no);
        		dialog.show();
        		final Button yes_button = (Button) dialog.findViewById(R.id.dialog_button_yes);
        		
        		no_button.setOnClickListener(new OnClickListener() 
        		{
					@Override
					public void onClick(View arg0) 
					{
						// Declining only closes the dialog and leaves this screen as it was.
						dialog.dismiss();
					}
				});
        		
        		yes_button.setOnClickListener(new OnClickListener() 
        		{
					@Override
					public void onClick(View arg0) 
					{
						// Opens the paid-version screen from this activity.
						Intent paid_intent = new Intent(Verbal.this, SsbPro.class);
						startActivity(paid_intent);
						// The dialog is dismissed before finishing, so the window attached to this
						// activity is closed before the activity goes away.
						dialog.dismiss();
						// Finishing removes this screen from the back stack, so pressing back in
						// SsbPro returns to the screen before this one rather than here.
						Verbal.this.finish();
					}
				});
			}
		});
	}
	
	/**
	 * Only forwards to the superclass; nothing is paused, released or saved at this point.
	 */
	@Override
	protected void onStop() 
	{
		super.onStop();
	
	}
	
	/**
	 * Feeds the list: each position is both the row index and the index into verbal_list, and
	 * getItemViewType picks one of two row layouts.
	 */
	public class ListAdapter extends BaseAdapter 
	{
		/**
		 * Kept from the constructor, where it supplies the layout inflater; getView builds its
		 * dialogs from Verbal.this instead.
		 */
		private Activity activity;
		private String[] verbal_list;
		/**
		 * Fetched once in the constructor so each getView call can inflate rows without looking up
		 * the system service again.
		 */
		private LayoutInflater inflater = null;
		/**
		 * Written by getItemViewType as a side effect; getView works from its own local copy of
		 * the returned value instead of this field.
		 */
		int type;
		TextView title, ssbcenters;
		
		public ListAdapter(Activity activity, String[] verbal_list) 
		{
			this.activity = activity;		
			this.verbal_list = verbal_list;
			// The inflater service must come from an Activity or other Context; passing the
			// activity keeps its theme on the inflated rows.
			this.inflater = (LayoutInflater) 
					activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() 
		{
			// Fixed at 21: one introduction row plus questions 1 to 20, matching the 21 strings
			// built in onCreate. Example: the last position is 20, which is also the last answer
			// case; a count larger than the array would make getView index past its end.
			return 21;
		}

		@Override
		public Object getItem(int position) 
		{
			// Returns the boxed position rather than the string, so a caller needing the row text
			// must index verbal_list itself.
			return position;
		}
		
		@Override
		public long getItemId(int position) 
		{
			// The id is just the position, so ids stay stable only while the array order does not
			// change.
			return position;
		}
		
		@Override
		public int getViewTypeCount()
		{
			// Declaring two types makes the ListView keep a separate recycling pool per layout, so
			// a convertView handed to getView always has the layout of the row being requested.
			return 2;
		}

		// Row 0 is the introduction, the rest are questions
		@Override
		public int getItemViewType(int position)
		{
			// Example: position 0 yields type 0 and the introduction layout; position 7 yields
			// type 1 and the question layout with an answer button.
			if(position==0)
				type=0;
			else
				type=1;
			
			// The same value is also left in the type field, so the field holds the type of the
			// last position asked about.
			return type;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			// A non-null convertView is a recycled row of the same type, thanks to the two-type
			// declaration above, and is reused instead of inflating again.
			View view = convertView;
			final int type = getItemViewType(position);
			
			// Only a missing view is inflated; with a null parent the root element's layout_
			// attributes from the XML are not applied to the new row.
			if (view == null) 
			{
				if(type == 0)
					view = inflater.inflate(R.layout.verbal_listitem_one, null);
				else if(type == 1)
					view = inflater.inflate(R.layout.verbal_listitem, null);
			}
				
			// Text is set on every call, not only after inflating, because a recycled view still
			// shows the row it displayed before.
			if(type == 0)
			{
				verdesc = (TextView) 
						view.findViewById(R.id.verbal_desc);
				// For position 0 this shows the introduction paragraph, verbal_list[0], in the
				// verbal_desc view.
				verdesc.setText(verbal_list[position]);
			}
			else if(type == 1)
			{
				verdesc = (TextView) 
						view.findViewById(R.id.verbal_questions);
				// Question rows show verbal_list[position] in the verbal_questions view, so row 3
				// shows the string beginning with 3.
				verdesc.setText(verbal_list[position]);
				
				verbal_answer = (Button) 
						view.findViewById(R.id.verbal_answer);
				// A new listener replaces the old one on each bind, so a recycled button always
				// answers for the row it now shows and not the row it was first created for.
				verbal_answer.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View arg0) 
					{
						// position is the final parameter of getView, captured when this listener
						// was made.
						answer_button_click_listener(position);
					}
					
					// Chooses the answer by comparing position against 1 through 20 in turn; each
					// match builds the same schedule_dialog with a title of the form N. Answer and
					// a fixed body text, and any other position shows nothing. Example: tapping
					// the button on row 12 shows 12. Answer with body D. OFDUBS.
					private void answer_button_click_listener(final int position) 
					{
						if(position == 1)
						{
							
							// Each tap makes a new dialog; setCancelable(false) below means the
							// Close button is the only way to close it.
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		// schedule_dialog must provide dialog_title, dialog_desc and
			        		// dialog_button; every branch below looks up these same three ids.
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("1. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("C. Woman");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		// The button label is set in code on each dialog, so the text in the
			        		// layout is replaced every time.
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									// Dismissing here is the only exit, because the back key is
									// disabled for this dialog.
									dialog.dismiss();
								}
							});
						}
						else if(position == 2)
						{
							
							// Same dialog sequence as row 1, with only the title and body text
							// changed for row 2.
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("2. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("B. Hireling");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 3)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("3. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("B. 55");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 4)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("4. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("A. Sole");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 5)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("5. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("C. Battery");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 6)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("6. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("B. Listen");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 7)
						{
							
							// Row 7 uses the same sequence; only the title and the answer string
							// differ from the other branches.
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("7. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("C. SRQP");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 8)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("8. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("A. RW");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 9)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("9. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("B. April");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 10)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("10. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		// The embedded newline puts the explanatory note on a second line
			        		// under the lettered answer.
			        		dialog_desc.setText("E. None of these \n (Its letter C)");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 11)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("11. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("C. O");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 12)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("12. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("D. OFDUBS");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 13)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("13. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		// Row 13's body holds only the lettered option text, with no note
			        		// line.
			        		dialog_desc.setText("E. None of these");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 14)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("14. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("A. 5");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 15)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("15. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("D. Rupa or Pushpa");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 16)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("16. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("A. Nephew or Son");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 17)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("17. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		// As in row 10, the newline puts a note under the lettered answer.
			        		dialog_desc.setText("E. None of these  \n  (its 50m)");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 18)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("18. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		// Question 18 lists no lettered options, so its answer text is a bare
			        		// number.
			        		dialog_desc.setText("14");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 19)
						{
							
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("19. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		// Question 19 also has no options; the body is the number shown as its
			        		// answer.
			        		dialog_desc.setText("10");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
						else if(position == 20)
						{
							
							// Position 20 is the last case, matching the last index allowed by
							// getCount; nothing follows it in the chain.
							final Dialog dialog = new Dialog(Verbal.this);
        					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        		dialog.setContentView(R.layout.schedule_dialog);
			        		dialog.setCancelable(false);
			        		
			        		final TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
			        		dialog_title.setText("20. Answer");
			        		final TextView dialog_desc = (TextView) dialog.findViewById(R.id.dialog_desc);
			        		dialog_desc.setText("C. 36");
			        		dialog.show();
			        		final Button dialog_button = (Button) dialog.findViewById(R.id.dialog_button);
			        		dialog_button.setText("Close");
			        		dialog_button.setOnClickListener(new OnClickListener() 
						    {
								@Override
								public void onClick(View arg0) 
								{
									dialog.dismiss();
								}
							});
						}
					}
				});
			}
			// Returns the inflated or recycled row, now bound to this position's text and, for
			// questions, to this position's answer listener.
			return view;			
		}	
		
	}
}
