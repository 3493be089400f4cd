/*
 * Shows the Conference guidance screen on the shared pgt layout. It hides the pictures button and
 * fills the heading and intro text views with fixed content. Unlike the command task screen, it
 * reads no preferences and requests no ad. The onStart and onStop overrides only call through to
 * the superclass.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Conference extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout that holds pgtheading, pgtintro and pgtpics, so the lookups below
        // depend on those ids existing in it.
        setContentView(R.layout.pgt);

        TextView heading = (TextView) findViewById(R.id.pgtheading);
        TextView intro = (TextView) findViewById(R.id.pgtintro);
        Button pics = (Button) findViewById(R.id.pgtpics);

        // GONE removes the unused pictures button from the layout's space, not just from sight.
        pics.setVisibility(View.GONE);
        heading.setText("Conference");
        // The intro is built by concatenation: double newlines open a new paragraph, each tip
        // starts on its own line with a bullet, and the questions are separated by blank lines.
        // The last two questions share one paragraph, because no newline joins them.
        intro.setText("In Conference all your assessors like Psychologist, GTO, the Interviewing officer and the President of the Board will sit together, they will be in their service uniform and this is the only time in which you will see all of them together in uniform. They discus your performance of last 5 days and take a call weather to recommend you for Medicals or not." +
                "\n" + "\n" + "You will be called one by one according to increasing or decreasing order of your Chest No. there will be a bell or a light to inform you when to get into the Conference Hall. Generally Conference lasts for 30 Seconds to 60 Seconds, however if you are one of those whom the Board wants to confirm their findings then it might last for 10-12 Minutes to 1 Hour which is an exception case." +
                "\n" + "\n" + "Tips:" +
                "\n● Open the door, walk towards your chair and stand besides it and wish only the President (Goodmorning/Goodafternoon accordingly). Then wait until you are asked to sit." +
                "\n● There are three possibilities; either you are IN, OUT or on border line." +
                "\n● If you are IN/OUT then you will be called in immediately after the previous candidate exits the room and will be asked general questions." +
                "\n● If you are on border line they will make you wait outside for 5-15 min before calling you in. And you will be asked more than just general questions. You might be asked SRT or a technical question depending on your SSB tests." +
                "\n● Control your nervousness, sometimes candidates get nervous when they see men in uniform" +

                "\n" + "\n" + "General Question:" +

                "\n" + "\n" + "How are you? How were your stay, food and accommodation here in last 5 days?" +

                "\n" + "\n" + "How many friends you made in these last five days?" +

                "\n" + "\n" + "Which test you enjoyed most in SSB?" +

                "\n" + "\n" + "In which test you think you could have done better?" +

                "\n" + "\n" + "Any suggestion for improvement of SSB? " +
                "Out of the three tests (psych, interview and GTO) which one do you think is the most effective?");
    }

    /**
     * Adds nothing beyond the superclass call, so removing this override and onStop leaves the
     * lifecycle behavior unchanged.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
