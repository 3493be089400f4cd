/*
 * Reuses the pgt layout as the Non Verbal screen, with its own heading and button label. The
 * button opens PractNonverbal, or PractNonverbalPaid when purchase_status in the CrackSSB_paid
 * preferences is true.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Non Verbal screen of Screening. Its button opens the free practice grid, or the paid one once
 * SSB Pro is bought.
 */
public class Nonverbal extends Activity{
	SharedPreferences settings;
	Boolean haspurchased;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pgt);
		settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		// This is read once per onCreate, and the click listener tests the stored value rather
		// than reading the preferences again.
		haspurchased = settings.getBoolean("purchase_status", false);
		TextView heading=(TextView) findViewById(R.id.pgtheading);
		Button practice=(Button) findViewById(R.id.pgtpics);
		heading.setText("Non Verbal");
		practice.setText("  Practice Puzzles  ");

		practice.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// False covers both not bought and the key never having been stored.
				if(haspurchased==false){
					Intent i=new Intent(Nonverbal.this,PractNonverbal.class);
					startActivity(i);
				}
				else{
					Intent i=new Intent(Nonverbal.this,PractNonverbalPaid.class);
					startActivity(i);
				}
			}});
	}
}
