package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows fixed text about the obstacle race, with a button that opens OrImages, and loads a banner
 * ad only when the stored purchase flag is false. The flag is read once in onCreate from the
 * private preferences file, so a purchase recorded while this screen is open takes effect the next
 * time it is created.
 */
public class OR extends Activity {
    SharedPreferences settings;
    /**
     * A boxed Boolean, but getBoolean cannot yield null here: a missing key gives the default
     * false, so unboxing it in the if below cannot fail.
     */
    Boolean haspurchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pgt);

        //  Previously saved purchase status; ads are shown only when not purchased.
        settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
        haspurchased = settings.getBoolean("purchase_status", false);

        TextView obst = (TextView) findViewById(R.id.pgtheading);
        TextView intro = (TextView) findViewById(R.id.pgtintro);

        Button obstimg = (Button) findViewById(R.id.pgtpics);

        // The AdView is looked up and given a request only on this path; for purchased users no ad
        // request is made.
        if (!haspurchased) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }

        obst.setText("Obstacle Race");
        obstimg.setText("  Obstacle Pictures  ");
        intro.setText("In this task 3-4 groups have to compete with each other." +
                " This task is not done in Air Force Boards. All of them are briefed by the senior" +
                " GTO. The group is provided with a rolled up tent 6-8 feet long which is called " +
                "a snake. This has to be carried along by the group over six obstacles during the race. There are a few rules to be followed:\n\n"+
                "RULES:\n"+
                "\u2022 The snake has to be carried by the entire group while running (all candidates should be holding it while running in between the obstacles.\n"+
                "\u25CF The snake should be carried parallel to the ground.\n"+
                "\u25CF The snake cannot be reduced in length. Eg: rolling up etc.\n"+
                "\u25CF The snake cannot be kept on ground in between.\n"+
                "\u25CF While negotiating the obstacles, minimum three candidates should hold the snake.\n"+
                "\u25CF The snake will follow the same way as that taken by the candidates while negotiating the obstacles (the snake cannot be passed from the sides or under the given obstacle).\n"+
                "\u25CF Colour rule as in PGT is applicable.\n"+
                "\u25CF Group rule as in PGT is applicable.\n"+

        "\nWAR CRY\n" +
        "The GTO gives an option to the candidates to choose a war cry. A war cry is" +
        " nothing but a short inspirational quote used at the time of doing some missionary tasks." +
        "\nE.g. \u2018JAI HIND\u2019, \u2018BHARAT MATHA KE JAI\u2019,'DHABAAA' etc\n" +
        "\nTips:\n" +
                "\u25CF Keep shouting war cry as much as possible.\n" +
                "\u25CF While going from one obstacle to another Do Not leave the snake.\n" +
                "\u25CF Keep an eye of the red color on the obstacles (specially last obstacle).\n" +
                "\u25CF Help others who are not able to climb the wall.\n" +
                "\u25CF Be carefull.\n"+
        "\nHere are the images of the obstacles number wise.\n");


        // Starts OrImages on top of this activity without finishing it, so Back returns here.
        obstimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent obstpic = new Intent(OR.this, OrImages.class);
                startActivity(obstpic);
            }
        });
    }
}
