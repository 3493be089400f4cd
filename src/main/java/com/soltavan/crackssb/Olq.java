package com.soltavan.crackssb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a fixed page of fifteen short paragraphs, one per officer-like quality, each written into
 * its own TextView from the olq layout, and loads a banner ad each time the screen is created.
 * Nothing here depends on saved state, network results or a purchase flag, so the screen looks the
 * same on every launch apart from the ad.
 */
public class Olq extends Activity {
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.olq);

        // Each of these ids must exist in the olq layout: findViewById returns null for a missing
        // id, and the matching setText below would then throw a NullPointerException, so an id
        // renamed in the layout must be renamed here too.
        TextView initv = (TextView) findViewById(R.id.init);
        TextView resv = (TextView) findViewById(R.id.res);
        TextView commv = (TextView) findViewById(R.id.comm);
        TextView selfv = (TextView) findViewById(R.id.self);
        TextView descmakv = (TextView) findViewById(R.id.descmak);
        TextView persv = (TextView) findViewById(R.id.pers);
        TextView livelv = (TextView) findViewById(R.id.livel);
        TextView humanv = (TextView) findViewById(R.id.human);
        TextView delegv = (TextView) findViewById(R.id.deleg);
        TextView intigv = (TextView) findViewById(R.id.intig);
        TextView unselfv = (TextView) findViewById(R.id.unself);
        TextView basicv = (TextView) findViewById(R.id.basic);
        TextView pracv = (TextView) findViewById(R.id.prac);
        TextView knowv = (TextView) findViewById(R.id.know);
        TextView phyv = (TextView) findViewById(R.id.phy);


        // The paragraphs are set in the same order as the lookups above. Each text is a plain
        // string shown as is, so a \n becomes a real line break and any tag-like text would appear
        // literally.
        initv.setText("An officer will always initiate a work and motivate all others to take part in the work." +
                " If an officer will not initiate a work and will ask others to do the work, then others" +
                " may think that the officer is misleading them. So a candidate should showcase his initiative" +
                " quality during the SSB interview in Picture Perception & Description Test and Group Discussions.");

        resv.setText("An officer should be resourceful. An officer working in Army, Navy or Air Force will come " +
                "under such circumstances where he needs to accomplish task assigned to him with the limited resources" +
                " available with him. Thus SSB board will look whether a candidate have resourcefulness quality in himself or not.");

        // Each paragraph is built with + across source lines; every piece keeps a space at its
        // joint so words do not run together, and an edited piece must keep that space.
        commv.setText("An officer should be able to communicate effectively with his followers so that he may convey" +
                " his thoughts clearly. If communication skill of a person is not good, he may not become great leader." +
                " Communication skills bring the extra confidence in the leader. Thus, SSB interviewing officers will definitely " +
                "look out for communication skills in the candidate who is appearing for the interview.");

        selfv.setText("Self confidence is a must quality for an officer. An officer should be confident enough to give " +
                "orders to his subordinates and also he should have good confidence by which he can do any task allotted to him." +
                " Thus self confidence quality is the key Officer Like Quality in order to be recommended by the SSB board.");

        descmakv.setText("An officer should have decision making quality in order to prevent major accidents and damage." +
                " One must be good decision maker in order to become a successful officer in Indian Army, Navy and Air Force." +
                " If you are appearing in SSB interviews, you will come across various situations where you need to make quick and best decisions.");

        persv.setText("Persuasiveness is one of the most important OLQs. An officer should be able to persuade his " +
                "subordinates for doing desired work. If an officer fails to persuade his juniors, then he will fail to" +
                " accomplish the task assigned to him. Thus, SSB officials will look whether a candidate has persuasive quality in him or not.");

        livelv.setText("An officer should be lively enough to attract the group. If an officer is dull and gloomy, " +
                "then people may not trust him. So an officer should have the quality of liveliness in order to impress his juniors." +
                " Thus if you want to clear SSB interviews, then you should be lively enough to impress the psychology and" +
                " GTO officers of SSB board.");

        // The paragraph on understanding others goes into the human view; these texts are fixed
        // here and do not come from resources, so changing the wording means editing this string.
        humanv.setText("Understanding other humans is most important officer like quality through which one can excel" +
                " in his leadership. Not only a defence officer should have ability of understanding humans but also every" +
                " person should have this quality to become successful in their lives. SSB interviewing board officials will" +
                " definitely look out for candidates human understanding quality through various tests.");

        delegv.setText("Delegation of responsibility is vital officer like quality. A successful leader should delegate " +
                "his duties and responsibilities to his subordinates during his leadership. A person cannot do all tasks" +
                " by himself. Thus, in order to be successful one must delegate his work to others up to some extent. " +
                "Candidates undergoing SSB interviews must show their ability to delegate responsibility during various tests.");

        // The integrity and loyalty paragraph fills the intig view; like the others it has no
        // trailing line breaks, so its spacing comes from the layout.
        intigv.setText("An Army, Navy or Air Force officer must have integrity and loyalty qualities. An officer should " +
                "be loyal to his country in order to protect his country and countrymen. Though one cannot judge " +
                "whether a person is loyal to his country or not, trained officers of SSB interview board will definitely" +
                " judge whether a candidate is loyal or not through various psychology tests.");

        unselfv.setText("An officer should not be selfish. If an officer becomes selfish, then whole country may fell in" +
                " risk of being attacked or intruded. If a person works unselfishly, then he will be much more fruitful" +
                " than the selfish ones. In order to be recommended, candidate should show his OLQ of unselfishness during" +
                " five day SSB interview.");

        basicv.setText("Basic or fundamental intelligence is must for each and every person in order to lead a normal life." +
                " Higher degree of intelligence is required for successful leaders. Thus fundamental intelligence is one of " +
                "the most important officers like qualities. In SSB interview, all candidates need to show their intelligence" +
                " through intelligence tests conducted during five day SSB interview.");

        pracv.setText("One must have good amount of practical intelligence in order to be successful. If a person has" +
                " only theoretical knowledge and don't know how to use it in his day to day life, then that person is less likely " +
                "to succeed. During SSBs, candidates need to show their practical intelligence in almost all tests.");

        // The three trailing line breaks add blank space after the knowledge paragraph inside its
        // own TextView; no other paragraph ends this way.
        knowv.setText("Knowledge is very vital when it comes to leadership. If you want to lead a group of people, you must " +
                "have good amount of knowledge. When it comes to armed forces officer's life, the officer must have sound " +
                "knowledge about various things in order to take best decisions in time to avoid massive loss. " +
                "Thus, candidates need to show their knowledge in the interview in order to become an officer.\n\n\n");

        // The physical fitness paragraph is the last text set, and nothing later in onCreate
        // changes any of these views.
        phyv.setText("Life in Indian Army / Navy / Air Force is very challenging and requires good mental as well as physical " +
                "health. Officers serving in armed forces should be fit enough to survive in any situation during " +
                "their service. Though physical fitness does not matter much during SSB interviews, if a candidate is " +
                "physically strong, it will be an added advantage.");

        //  AdView to display advertisements.
        AdView mAdView = (AdView) findViewById(R.id.olqadView);
        // Unlike OR, this screen checks no purchase flag and always requests a banner, using the
        // olqadView id rather than adView.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onStop() {
        // Only passes through to Activity.onStop; nothing of this screen is saved or released when
        // it stops.
        super.onStop();
    }
}
