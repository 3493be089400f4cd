/*
 * Shows the situation reaction test introduction, with buttons that open a sample set (SrtSample)
 * and a practice session (PracticeSrt), and manages an interstitial ad around it. onCreate reads
 * the purchase flag from the CrackSSB_paid preferences, creates the interstitial and requests the
 * first ad. onRestart shows a four second countdown dialog and then the ad, but only when a given
 * package is missing and no purchase is recorded. onStop cancels that countdown. Each time the ad
 * closes, a new ad is requested and, unless the user ticked the do-not-show box earlier, a dialog
 * offers to open a store page.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * IMP : this activity is only for situation reaction test
 * This class refers the intro of SRT
 */
public class Srt extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the TAT intro layout, so the views found below by their tat ids receive SRT text.
        setContentView(R.layout.tat);
        settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
        // haspurchased is read only here, so a purchase made while this activity lives is not seen
        // until the activity is created again.
        haspurchased = settings.getBoolean("purchase_status",false);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first ad is requested at creation so that it can load before onRestart first asks to
        // show it.
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The ad was closed; load the next one
                requestNewInterstitial();
                // Reads the flag again on each close, so a tick in an earlier dialog stops later
                // ones. This local settings hides the field inside onAdClosed, including the
                // checkbox listener below. Both point to the same preferences file.
                SharedPreferences settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
                download_dialog_noshow = settings.getBoolean("downloader", false);
                if (download_dialog_noshow==false) {
                    final Dialog dialog = new Dialog(Srt.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.remove_ads);
                    // Cancelable, so back or a touch outside closes the dialog without either
                    // button.
                    dialog.setCancelable(true);
                    // set the custom dialog components - buttons and checkbox
                    Button confirm = (Button) dialog.findViewById(R.id.download_confirm);
                    Button cancel = (Button) dialog.findViewById(R.id.download_cancel);
                    CheckBox checkbox = (CheckBox) dialog.findViewById(R.id.checkbox_noshow);

                    // Display the dialog
                    dialog.show();

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the store's details page for a fixed package through the
                            // market scheme. If no app handles that scheme,
                            // ActivityNotFoundException is caught and a toast is shown instead.
                            Uri uri = Uri.parse("market://details?id=" + "com.sampledev.bonkers");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getApplicationContext(), "Could not launch market",
                                        Toast.LENGTH_SHORT).show();
                            }
                            // The dialog is dismissed in both cases, whether the store opened or
                            // not.
                            dialog.dismiss();
                        }
                    });

                    checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Only a tick is stored. Unticking later does not clear the saved
                            // true, so once set, the dialog stays hidden on every later close.
                            if (isChecked==true)
                            {
                                download_dialog_noshow=true;
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putBoolean("downloader",download_dialog_noshow);
                                editor.commit();
                            }
                        }
                    });
                }
            }
        });
        TextView overview=(TextView)findViewById(R.id.tatintro);
        TextView heading=(TextView)findViewById(R.id.tatheading);
        TextView instruction=(TextView)findViewById(R.id.tattips);
        Button sample=(Button)findViewById(R.id.tatsample);
        Button practice=(Button)findViewById(R.id.tatpractice);

        //naming elements
        heading.setText("Situation Reaction Test");
        overview.setText("In SRT candidates are given a booklet which contains 60 situations and are asked to respond within 30 minutes. Through these responses the personality of a person is assessed.");
        instruction.setText("\u25cf Try to answer as many as you can.(above 45)\n\n" +
                "\u25cf Keep the responses short and to the point.\n\n"+
                "\u25cf Do not contradict your response for similar type of situations.\n\n " +
                "\u25cf Spend no more than 30 second for each answer'.\n\n"+
                "\u25cf Be true to yourself and answer. Do not give ideal answers if that is not how you would react in that situation.\n\n"+
                "\u25cf Write neatly.");

        sample.setText("  Sample Set  ");
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Srt.this,SrtSample.class);
                startActivity(i);
            }
        });

        practice.setText("  Practice SRT  ");
        //listen for onclicks on practice button
        practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Srt.this,PracticeSrt.class);
                startActivity(i);
            }
        });


    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * is turned into false. Any successful lookup gives true.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    InterstitialAd mInterstitialAd;
    SharedPreferences settings;
    Boolean haspurchased;
    /**
     * Cached copy of the downloader preference. True means the store dialog is no longer offered.
     */
    public boolean download_dialog_noshow = false;
    /**
     * Created by onRestart and kept in a field so that onStop can close it together with the
     * countdown.
     */
    AlertDialog alertdialog;
    CountDownTimer countdown;

    @Override
    protected void onRestart() {
        super.onRestart();
        // The ad flow runs only when that package is not installed and no purchase was recorded at
        // onCreate. haspurchased is a Boolean, and the comparison unboxes it, which works because
        // onCreate sets it before onRestart can run.
        if (appInstalledOrNot("com.sampledev.bonkers")==false) {
            if (haspurchased != true) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Srt.this);
                alertDialogBuilder.setMessage("Ad displaying in ");
                alertdialog = alertDialogBuilder.create();
                // Not cancelable, so back cannot close it. Only onFinish or onStop does.
                alertdialog.setCancelable(false);
                alertdialog.show();
                // Ticks about once a second for four seconds. Integer division truncates, so 2995
                // ms left shows 2. When time runs out, onFinish closes the dialog and shows the
                // interstitial.
                countdown = new CountDownTimer(4000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        alertdialog.setMessage("Ad displaying in " + millisUntilFinished / 1000);

                    }

                    public void onFinish() {
                        alertdialog.cancel();
                        mInterstitialAd.show();
                    }

                }.start();
            }
        }
    }

    // Leaving ends a running countdown and its dialog; coming back starts a new one.
    @Override
    protected void onStop() {
        super.onStop();
        // countdown stays null until onRestart first starts one, so this check keeps onStop from
        // touching alertdialog before it exists.
        if (countdown != null) {
            countdown.cancel();
            alertdialog.dismiss();
        }
    }

}
