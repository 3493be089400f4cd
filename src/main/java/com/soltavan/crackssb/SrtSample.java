/*
 * Shows sample situations for the reaction test as swipeable pages. A ViewPager on a black
 * background gets its pages from a SlideSrt adapter, and a banner ad is initialised and requested
 * unless the CrackSSB_paid preferences record a purchase.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * IMP : this activity is only for situation reaction test
 * This activity is for sample situations
 */
public class SrtSample extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);
        settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
        haspurchased = settings.getBoolean("purchase_status",false);
        // The purchase flag only decides whether ads are initialised and a banner is requested.
        // The sample pages are set up in both cases.
        if (haspurchased!=true) {
            MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setBackgroundColor(Color.BLACK);
        SlideSrt adapter = new SlideSrt(SrtSample.this);
        viewPager.setAdapter(adapter);

    }
    Boolean haspurchased;
    SharedPreferences settings;
}
