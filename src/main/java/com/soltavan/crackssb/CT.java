/*
 * Shows the Command Task guidance screen on the shared pgt layout. It reads a purchase flag from
 * the CrackSSB_paid preferences and requests a banner ad only when that flag is false. It then
 * hides the pictures button and fills the heading and intro views with fixed text. All work
 * happens once in onCreate, and nothing is written back.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CT extends Activity {
    /**
     * Boxed flag read from the purchase_status preference; onCreate uses it only to decide whether
     * an ad request is made.
     */
    Boolean haspurchased;
    SharedPreferences settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState) ;
        setContentView(R.layout.pgt);
        settings = getSharedPreferences("CrackSSB_paid",MODE_PRIVATE);
        // A missing key falls back to false, so a device with no stored purchase is treated as
        // unpaid and gets the ad request.
        haspurchased = settings.getBoolean("purchase_status",false);

        TextView heading = (TextView) findViewById(R.id.pgtheading);
        TextView intro = (TextView) findViewById(R.id.pgtintro);
        Button pics = (Button) findViewById(R.id.pgtpics);
        AdView adView;

        // When the flag is true, the AdView is never looked up or sent a request, so no ad is
        // loaded into it.
        if (haspurchased == false) {
            adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // The shared pgt layout carries a pictures button that this screen does not use; GONE
        // removes it from the layout's space, not just from sight.
        pics.setVisibility(View.GONE);
        heading.setText("Command Task");
        // The intro is one concatenated string: each pair of newlines opens a new paragraph, and
        // each tip starts on its own line with a bullet character.
        intro.setText(" In this task you are made the commander and you have to cross an obstacle, similar to PGT. The difference is that in this only you are responsible and you have to make the whole plan of action to carry out in order to cross the given area. All the rules remain the same. There is only one obstacle to be crossed. The GTO will ask you to chose two subordinates which will help you in the task." +

                "\n" + "\n" +"Before you begin the task the GTO will have a short talk with you. He might talk about your hobbies which you had mentioned before the Lecturate task of Day 1 GTO and ask questions about it. He might ask a technical question too. So be prepared for it." +
                "\n" + "\n" +"Tips:" +
                "\n● Give command like a commander but be polite." +
                "\n● Do not make the subordinate do all the work. You also have to work equally." +
                "\n● If you are given a task to diffuse the bomb, DO NOT send your subordinate to do it. Do it yourself." +
                "\n● Do not get over friendly with the GTO during the short talk." +
                "\n● Do not ask suggestion from your subordinates if you are stuck in an obstacle. And when you are subordinate, do not give any suggestions to your commander." +
                "\n"+ "\n"+ "\n");
    }
}
