/*
 * Shows the TAT introduction and tips and opens a sample screen or one of two practice screens,
 * chosen by a purchase flag kept in private preferences. For users who have not paid, each return
 * to the screen shows a four-second countdown dialog and then an interstitial ad. Closing that ad
 * loads the next one and may offer a dialog linking to a store page. The preferences object is
 * shared by all of these paths. The purchase flag is read once in onCreate and then used both by
 * the practice button and by onRestart.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class tat extends Activity
{
  
  /**
   * Created and first loaded in onCreate; onRestart shows it, and closing it triggers another
   * load.
   */
  InterstitialAd mInterstitialAd;
  SharedPreferences settings;
  /**
   * Defaults to false when the key was never written, so a fresh install counts as unpaid.
   */
  Boolean haspurchased;
  AlertDialog alertdialog;
  /**
   * Assigned only in onRestart, together with alertdialog, and cancelled in onStop.
   */
  CountDownTimer countdown;
  /**
   * Mirrors the "downloader" preference, which is reloaded every time an ad closes.
   */
  public boolean download_dialog_noshow = false;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView( R.layout.tat);
    
    settings = getSharedPreferences ("CrackSSB_paid", Context.MODE_PRIVATE);
    haspurchased= settings.getBoolean("purchase_status", false);
    
    mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

    // Loading starts at creation so that an ad has time to arrive before onRestart shows one.
    requestNewInterstitial();
    mInterstitialAd.setAdListener(new AdListener() {
       @Override
       public void onAdClosed() {
          
          // Loads a fresh ad right away, because the one just shown cannot be shown again.
          requestNewInterstitial();
          // The flag is read again here so that a checkbox ticked after an earlier ad is
          // respected.
          download_dialog_noshow = settings.getBoolean("downloader",false);
          if(download_dialog_noshow == false)
          {
            final Dialog dialog = new Dialog(tat.this);
          
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.remove_ads);
          dialog.setCancelable(true);
          
          Button btn_confirm = (Button)dialog.findViewById(R.id.download_confirm);
          Button btn_cancel = (Button)dialog.findViewById(R.id.download_cancel);
          CheckBox checkbox = (CheckBox)dialog.findViewById(R.id.checkbox_noshow);
          
          // The listeners are attached after show(); this works because they are only needed once
          // the user touches the dialog.
          dialog.show();
          
          btn_cancel.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
              dialog.dismiss();
              
            }
          });
          btn_confirm.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
              Uri uri = Uri.parse ("market://details?id=com.example.puzzlegame");
              Intent iLaunch = new Intent (Intent.ACTION_VIEW, uri);
              // If no installed app can handle the store URI, the user gets a toast instead of a
              // crash. The dialog is closed in either case.
              try {
            startActivity(iLaunch);
                 }
                 catch (ActivityNotFoundException anfe) {
            Toast.makeText(getApplicationContext(), "Could not launch market", Toast.LENGTH_SHORT).show();
                 }
                dialog.dismiss();
              
            }
          });
          
          checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
              
              @Override
              public void onCheckedChanged(CompoundButton arg0, boolean isChecked)
              {
                // Only ticking the box writes the preference. Unticking it changes nothing, and
                // once true the flag stays set.
                if(isChecked)
                {
                  download_dialog_noshow =true;
                  SharedPreferences.Editor editor=settings.edit();
                  editor.putBoolean("downloader", download_dialog_noshow);
                  // commit writes synchronously, so the next ad close already sees the new value.
                  editor.commit();
                }
                
              }
            });
          }
       }
    });
    
    
    
    TextView tatintro = (TextView) findViewById(R.id.tatintro);
    TextView tatheading = (TextView) findViewById(R.id.tatheading);
    TextView tattips = (TextView) findViewById(R.id.tattips);
    final Button tatsample = (Button) findViewById(R.id.tatsample);
    final Button tatpractice = (Button) findViewById(R.id.tatpractice);
    tatheading.setText("Thematic Apperception Test");
    tatintro.setText("In TAT 12 pictures will be shown one by one and you will be asked to write a short story on the picture. Each picture is shown for 30 sec and then 4 min will be given to write a story on it. However the last picture will be a blank slide where you can write any story. The rest 11 stories must be based on the picture shown");
    tattips.setText("\u25cf TAT is a test of psychology.So it is different from PP&DT. Whatever story you write, is assumed the story related to your life. \n\n\u25cf Do not show your main character of heroic nature and mention incidents that not associated with your life. For Eg  " +
        "If you see a picture of a buy reading a book, do not write things like 'that the boy studied hard and scored 1st rank or the boy was poor but studied hard and became a doctor' because the psychologist has your PIQ form. He will match your acedemic performance from your PIQ to check if it cotradicts your story \n\n\u25cf Write stories relating to your own personal life. If you have scored good marks then you can write stories about it " +
        "showing your hard working quality. If you have played sports, try to show cooperation and leadership quality in your story. These achievements are also asked in PIQ form which you fill one day before the Psychology test.\n\n\u25cf If you do not have heroic incidents or big " +
        "achievements in your life like most people then write neutral stories and show 'officer like qualities' in those stories.\n\n\u25cf The format of the story is the same as PPDT i.e story has to be written about the situation in the picture, what led " +
        "to that situation and what should be the outcome.\n\n\u25cf The 12th picture is a blank slide so you MUST prepare a good story before you go to SSB.\n\n\u25cf " +
        "Practice all the TAT's given in this application. It will help you to write and think fast.\n\n\u25cf " +
        "Do not write stories that are not related to your personal life. Any mismatch from your story to your WAT, SRT, self description or PIQ could go against you.");

    
    tatsample.setOnClickListener(new View.OnClickListener() {
      

      @Override
      public void onClick(View arg0)
      {
          Intent i = new Intent(tat.this, TatSample.class);
            startActivity(i);
        
      }
    });
    
    tatpractice.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v)
      {
          // Unpaid users are sent to TatPractice and paid users to TatPracticePaid.
          if(haspurchased==false){
          Intent i = new Intent(tat.this, TatPractice.class);
          startActivity(i);
        }
        else{
          Intent i = new Intent(tat.this, TatPracticePaid.class);
          startActivity(i);
        }
      }
    });
    
  }

  private void requestNewInterstitial() {
      AdRequest adRequest = new AdRequest.Builder().build();
      mInterstitialAd.loadAd(adRequest);
  }
  
   /**
    * getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
    * return inside the try means it is installed.
    */
   private boolean appInstalledOrNot(String packageName) {
      PackageManager pm = getPackageManager();
      try {
        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        return true;
      } catch (PackageManager.NameNotFoundException e) { 
      }
      return false;
    }

   @Override
   protected void onRestart()
   {
    super.onRestart();  // Always call the superclass method first
   
   Boolean isAppInstalled = appInstalledOrNot("com.example.puzzlegame");
   
   
   // The ad countdown runs only when the checked package is missing and no purchase was recorded.
   if(isAppInstalled==false && haspurchased==false)
   {
    
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("Ad displaying in ");
    
 alertdialog = builder.create();

    // Not cancelable, so the back key cannot skip the countdown; only onFinish or onStop closes
    // it.
    alertdialog.setCancelable(false);

   
    alertdialog.show();   
    

    // Count down four seconds in the dialog, then show the interstitial
    countdown = new CountDownTimer(4000, 1000) {


     public void onTick(long millisUntilFinished) {
      
         alertdialog.setMessage("Ad displaying in "+millisUntilFinished / 1000);

  
     }
 
     public void onFinish() {

      // The dialog is removed before the ad is shown so that it does not stay on screen after the
      // ad closes.
      alertdialog.cancel();
      
      mInterstitialAd.show();  
      
     }
   }.start();  

   }

   }

   /**
    * Leaving the screen ends a countdown still running, with its dialog; onRestart starts a new
    * one on coming back.
    */
   @Override
   protected void onStop()
   {
    super.onStop();
    // countdown and alertdialog are assigned together in onRestart, so when countdown is non-null
    // alertdialog is too.
    if(countdown != null)
    {
      countdown.cancel();
      alertdialog.dismiss();
    }
   }
}
