/*
 * Shows a static reference screen of headword-and-sentence examples, styled with character spans,
 * and loads a banner ad only when a stored purchase flag is false. All the work happens once in
 * onCreate: it reads the flag from private preferences, binds two text views from the layout, and
 * optionally requests an ad. It then builds two SpannableStrings whose bold and red ranges are
 * hard-coded character offsets into literal text. Because those offsets are fixed numbers, any
 * edit to either string's wording shifts every later range.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity with no state beyond the two fields below; everything it shows is fixed except whether
 * an ad is requested.
 */
public class WatSample extends Activity {
	/**
	 * Boxed Boolean filled by auto-boxing the primitive from getBoolean, so after onCreate it is
	 * never null; it is read only once, to decide whether to request an ad.
	 */
	Boolean haspurchased;
	/**
	 * Kept as a field but only used inside onCreate to read the purchase flag; nothing here writes
	 * to it.
	 */
	SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call must come first; setContentView must then run before any
		// findViewById, or those lookups return null.
		super.onCreate(savedInstanceState);
		// The layout must supply the two text views and the adView id used below, or the casts and
		// calls that follow fail.
		setContentView(R.layout.watsample);

		// The purchase flag defaults to false, so a preference that was never written means ads
		// are shown.
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		haspurchased = settings.getBoolean("purchase_status", false);

		// Both views are looked up even when no ad is loaded, since both texts are always set.
		TextView descrip = (TextView) findViewById(R.id.watdescrip);
		TextView samplewords = (TextView) findViewById(R.id.watsamplewords);

		// When the flag is true, no request is made, but the ad view stays in the layout; it is
		// not hidden here.
		if (!haspurchased) {
			AdView adView = (AdView)this.findViewById(R.id.adView);
			// An empty request with default targeting; loadAd fetches asynchronously, so onCreate
			// does not wait for the ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		// The intro text that gets one bold range over its warning phrase.
		SpannableString description = new SpannableString(
				"Below is an example set provided for reference. Get an idea on how sentences should be made. Do not copy the same sentences in your SSB unless it fits with your personality.");
		// Offsets are counted from the start of the literal, with the end exclusive. The first
		// sentence fills 0 to 46, a space sits at 47, and the second sentence fills 48 to 91. So
		// 92 to 99 covers the space at 92 plus "Do not", including the leading space.
		description.setSpan(new StyleSpan(Typeface.BOLD), 92, 99, 0);
		// SPANNABLE makes the TextView keep the text as a Spannable, so the style spans survive.
		descrip.setText(description, BufferType.SPANNABLE);
		
		// Entries have the form "HEADWORD: sentence", separated by a blank line, and the list ends
		// with three newlines. The offsets below locate each headword by counting characters in
		// this exact text.
		SpannableString s = new SpannableString("RESPECT: He was respected by his juniors at work.\n\nTEAM: Ram motivated his team and won the match.\n\nALLOW: Ravi allows his younger brother to play with his toys.\n\nCURE: He took medicine on time to cure himself.\n\nCLEVER: He cleverly dodged his opponent moves.\n\nDEMAND: Amit fulfilled his seniors demand.\n\nSINCERITY: Rohit was appreciated for his sincerity.\n\nGET: Ram got first prize in swimming.\n\nKNIFE: He has a sharp memory.\n\nFOREST: He went with his friends for camping in forest.\n\nCROWD: He calmed the crowd with logical talks.\n\nINSTRUCTION: Ram gave instructions clearly to the man to find his way.\n\nLIE: He tought his younger brother not to lie.\n\nPROGRESS: He worked hard and progressed.\n\nOPPOSE: Mohan opposed corruption.\n\nBLOOD: He donated blood.\n\nRIDE: He enjoyed the ride with his family\n\nHARDWORK: He was appriciated for his hard work in the project.\n\nELDERS: Always listen to elders.\n\nHOLIDAY: He enjoyed summer vacations in his hometown.\n\nIMPROVEMENT: Ram improoved upon his mistakes.\n\nLATE: Leaving home early on time never gets you late.\n\nLISTEN: Ram likes to listen to music while traveling.\n\nVULGAR: He advised his friend not to be vulgar.\n\nSATISFY: He was satidfied with his performance.\n\nLIFE: Life is full of challenges.\n\nCAREFUL: He carefully studied everything and passed the exam.\n\nAGREE: His friends agreed with him to go for trekking.\n\nBEAUTIFUL: He saw a beautiful girl.\n\nCANNOT: He could not resist the delicious cake made by his mother.\n\nCONFUSE: He confused his opponent and won the match.\n\nBAD: Ram kept away from bad company.\n\nCOMPLETE: He completed his assignment on time.\n\nCHEAT: He did not allow the student behind him to cheat from him.\n\nQUALITY: Good habbits reflect qualities of a person.\n\nCOMPANY: His friends enjoyed his company.\n\nHONOUR: He was honoured to recieve prize from the chief guest.\n\nDEFEAT: He defeated his opponent and won the match.\n\nSPEED: He drives his bike at a safe speed.\n\nCOOPERATION: Cooperation in team leads to victory.\n\nPARENTS: Ram's parents are proud of him.\n\nBUSY: Keep yourself busy with different activities.\n\nHELP: He helped his mother in house-old work.\n\nCONTRIBUTE: Ram contributed to the teams victory.\n\nFILMS: He goes to films with his friends once in a while.\n\nKILL: He killed his free time with his hobbies.\n\nALOOF: He helped his friend to come out of aloofness.\n\nINJURED: Ram helped the injured boy by giving medical aid.\n\nPRECIOUS: His parents are precious to him.\n\nLONELY: With friends around one never feels lonely.\n\nADMIRE: He was admired for his work.\n\nPUNISH: Criminals are punished for their crimes.\n\nPLAY: He played very well and the team won the match.\n\nEXCUSE: He excused the maid for coming late.\n\nREAD: Ram kept himself updated by reading newspaper.\n\nDUTY: As a student it is his duty to acquire knowledge.\n\nPRAISE: He was praised for his good work.\n\nDISLIKE: He disliked rude behaviour.\n\n\n");
		// Bolds 0 to 7, the seven letters of "RESPECT" with the colon left out. Each following
		// pair marks one later headword in order.
		s.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, 0);
		// Worked check: "RESPECT: He was respected by his juniors at work." is 49 characters (0 to
		// 48), and the two newlines take 49 and 50. So "TEAM" starts at 51 and ends before 56.
		s.setSpan(new StyleSpan(Typeface.BOLD), 51, 56, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 100, 106, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 163, 168, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 212, 219, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 260, 267, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 304, 314, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 357, 361, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 396, 402, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 427, 434, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 484, 491, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 532, 544, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 604, 608, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 652, 661, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 694, 701, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 729, 735, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 755, 760, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 798, 807, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 862, 869, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 896, 904, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 951, 963, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 998, 1003, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1053, 1060, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1108, 1115, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1157, 1165, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1206, 1211, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1241, 1249, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1304, 1310, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1360, 1370, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1397, 1404, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1465, 1473, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1519, 1523, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1557, 1566, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1605, 1611, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1672, 1680, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1726, 1734, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1769, 1776, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1833, 1840, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1886, 1892, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1930, 1942, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 1982, 1990, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2024, 2029, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2077, 2082, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2124, 2135, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2175, 2181, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2234, 2239, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2283, 2289, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2338, 2345, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2398, 2406, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2442, 2449, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2495, 2502, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2533, 2540, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2583, 2588, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2638, 2645, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2684, 2689, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2738, 2743, 0);
		s.setSpan(new StyleSpan(Typeface.BOLD), 2795, 2802, 0);
		// The last bold range ends at 2846; setSpan throws IndexOutOfBoundsException if any range
		// runs past the string's length, so shortening the text can crash the screen.
		s.setSpan(new StyleSpan(Typeface.BOLD), 2838, 2846, 0);
		// Some of the headwords are additionally shown in red
		s.setSpan(new ForegroundColorSpan(Color.RED), 260, 267, 0);
		// Each red range repeats a range from the bold list exactly, so those headwords render
		// bold and red; a red span uses its own ForegroundColorSpan, independent of the bold ones.
		s.setSpan(new ForegroundColorSpan(Color.RED), 396, 402, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 604, 608, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 694, 701, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 729, 735, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 998, 1003, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 1108, 1115, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 1397, 1404, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 1519, 1523, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 1605, 1611, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 1833, 1840, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 2234, 2239, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 2283, 2289, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 2442, 2449, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 2533, 2540, 0);
		s.setSpan(new ForegroundColorSpan(Color.RED), 2838, 2846, 0);
		// Applied after all spans are set, and kept as spannable so both style and colour show.
		samplewords.setText(s, BufferType.SPANNABLE);

	}
}
