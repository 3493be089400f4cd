/*
 * Personal interview guide screen that shows a long formatted text and, for users without a stored
 * purchase, a banner ad. onCreate reads the purchase flag from the CrackSSB_paid preferences and
 * loads an ad into the layout's AdView only when that flag is false. It then hides the pgt
 * layout's pictures button, builds the text as a SpannableString and marks four headings bold and
 * red by fixed character offsets. onKeyDown closes the screen on Back.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Interview extends Activity {
    InterstitialAd mInterstitialAd;
    AlertDialog alertdialog;
    /**
     * The preferences file is opened by name, so any code that uses CrackSSB_paid with the same
     * key reads and writes the same flag.
     */
    SharedPreferences settings;
    /**
     * Boxed Boolean, unboxed by the ! check below. It is assigned from getBoolean, which returns a
     * primitive, before that check, so it is not null there.
     */
    Boolean haspurchased ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the pgt layout ids. Only the heading, the intro, the pictures button and the ad
        // view are touched on this screen.
        setContentView(R.layout.pgt);

        // A missing purchase_status key reads as false, so ads show until
        // the flag is stored as true.
        settings=getSharedPreferences("CrackSSB_paid",MODE_PRIVATE);
        haspurchased=settings.getBoolean("purchase_status",false);
        
        TextView heading=findViewById(R.id.pgtheading);
        TextView intro=findViewById(R.id.pgtintro);
        Button samples=findViewById(R.id.pgtpics);

        // When the flag is true, no AdRequest is built and the AdView is left as the layout
        // defines it.
        if (!haspurchased) {

            // A plain request with no extra options, made once each time the screen is created.
            AdRequest adRequestPaid = new AdRequest.Builder().build();
            AdView adView=findViewById(R.id.adView);
            adView.loadAd(adRequestPaid);

        }
    	// GONE removes the pictures button from the layout, so it takes no space on this screen.
    	samples.setVisibility(View.GONE);

        heading.setText("Personal Interview");

        SpannableString Interview=new SpannableString("Personal Interview is a key factor which decides your recommendation" +
        		" in the SSB Interview, SSB Interview questions and answers plays vital role in the assessment " +
        		"of the candidate. One must not take the PI as a formality, SSB Interview questions and answers "
        		+ "sounds very informal when compare to any other interview but they are designed to access your"
        		+ " overall quality as a person and helps to judge your suitability to become an Officer in "
        		+ "Indian Defence Forces. It is very important that you prepare for interview very well. "
        		+ "If your other tests did not go well but you were able to impress the IO (interviewing officer)"
        		+ " there is a high chance that you will be recommended. And the same thing goes for the other way round.\n\n" +
        		"Procedure:\n" +
        		"Dress neatly, wear formals for Personal Interview, avoided wearing something which makes you"
        		+ " uncomfortable. Shave and groom hair properly.\n" +
        		"When you are called in, go open then door and ask, 'may I come in sir', IO will say 'come in'."
        		+ " Go stand next to the chair which will be placed at some distance from the IO's desk and then "
        		+ "wish him (good morning/good afternoon according to the time). He will wish you back and ask you"
        		+ " to sit, only then you must sit, say 'thank you'. And then your interview will start.\n\n\n" +
        		"Questions:\n" +
        		"He will start by asking general questions about you. He will ask you rapid fire questions: \n" +
        		"Example: Starting from 10th class till now tell me your percentage in each class, which all schools "
        		+ "you studied in, what were your achievements during your academics. Also tell me about your family, "
        		+ "what does your parents do, about your siblings if you have any, teachers that you liked, disliked "
        		+ "and why. Tell me how many friends you have, any best friend and why, what do you usually do with your"
        		+ " friends. What do you like to do in your free time, hobbies etc. Why do you want to join defense forces.\n\n" +

        		"Depending on your response he will ask you further questions to know more about you.\n" +
        		"What is the reason for your low marks.\n" +
        		"Whom are you more closer to, father/mother?\n" +
        		"Did you try for NDA after 12th?\n" +
        		"Details about your hobbies.\n" +
        		"Does you and your friends talk about girls?Do you have a girlfriend?\n" +
        		"How much is your monthly expenditure?Your favorite place in the city where you live and why?\n\n\n" +

        		"Once he is done asking general questions he will have an idea about your personality."
        		+ " He will then ask you some technical questions. if you are employed he will ask questions "
        		+ "regarding your work. If not working he will ask about your graduation or about the highest "
        		+ "qualification. He might ask you about your knowledge on army, navy or air force (whichever SSB you"
        		+ " are attending).\n\n" +
        		
        		"He might also ask questions related to news. He might also ask you about any places that you "
        		+ "might have visited recently and your experience.\n\n" +

        		"All this questioning and answering will take about 30-50 min and in the end he will ask you whether you want "
        		+ "to ask him any questions. He will then wish you all the best and your interview will be over.\n\n\n"
        		+ "TIPS:\n\u25CF Be honest and truthful. Do not bluff or lie.\n" +
        		"\u25CF Look at IO while talking to him. Ignore any distractions.\n" +
        		"\u25CF Prepare best possible answers for his questions and also for the questions that arise from your answers.\n" +
        		"\u25CF Try to show a little traditional aspect in yourself.\n" +
        		"\u25CF Do not become over friendly.\n" +
        		"\u25CF You must be able to answer any question related to your hobbies.\n" +
        		"\u25CF If you are able to answer all the technical/GK questions, there are high chances of getting recommended. So prepare really well. Read all the news, your basic concepts relating to your educational field etc.\n" +
        		"\u25CF If you have visited any place recently and you mention it in your interview, be sure to have complete knowledge about that place. Research well.\n" +
        		"\u25CF Do not show any sign of disputes with your parent,brother/sister or any family member even if you have any.\n" +
        		"\u25CF Research about the city you live in. Its population, history, new developments/projects etc. Especially if you come from a metropolitan city.\n" +
        		"\u25CF In the end if IO asks you to ask him any question, take the opportunity and ask some good question related to defense. You should probably think of a good question before you go to SSB. Its not necessary to ask though.\n\n\n" +
        		"          GOOD LUCK\n\n\n");


        // Each range includes its start and excludes its end. For example, 723 to 733 covers 10
        // characters, the length of "Procedure:". Flags 0 keep the default span behaviour.
        Interview.setSpan(new StyleSpan(Typeface.BOLD), 2973,2978,0); //bold tips
        Interview.setSpan(new StyleSpan(Typeface.BOLD), 723,733,0); //bold procedure
        Interview.setSpan(new StyleSpan(Typeface.BOLD), 1243,1254,0); //bold questions
        Interview.setSpan(new StyleSpan(Typeface.BOLD), 4190,4202,0); //bold wishes

        // The colour spans reuse the bold ranges, so each heading gets both styles over the same
        // characters. Spans on the same range stack; neither replaces the other.
        Interview.setSpan(new ForegroundColorSpan(Color.RED), 2973,2978,0); //red tips
        Interview.setSpan(new ForegroundColorSpan(Color.RED), 723,733,0); //red procedure
        Interview.setSpan(new ForegroundColorSpan(Color.RED), 1243,1254,0); //red questions
        Interview.setSpan(new ForegroundColorSpan(Color.RED), 4190,4202,0); //red wishes


        // BufferType.SPANNABLE keeps the text as a Spannable inside the TextView, so the styling
        // spans are kept and displayed.
        intro.setText(Interview, TextView.BufferType.SPANNABLE);

    	
    }
    
    @Override
    public void onStart() {
    	// Only calls through to the superclass and adds no behaviour.
    	super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back finishes the activity. Every key, Back included, is then still passed to the
    	// superclass handler, and its result is returned.
    	if(keyCode==KeyEvent.KEYCODE_BACK) {
			    finish();
		    }
        return super.onKeyDown(keyCode, event);
    }
}
