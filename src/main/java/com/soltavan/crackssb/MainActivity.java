/*
 * Shows the home list of sections and opens the screen for the tapped row. The row's text, looked
 * up in sections by position, picks the screen. Conference, PABT and Videos go through openPro,
 * which checks the purchase_status flag in the CrackSSB_paid preferences. When that flag is false
 * or missing, openPro shows a dialog whose yes button opens SsbPro and whose no button only closes
 * it.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

/**
 * Launcher: the list of sections. Pro sections open only once the purchase flag is stored;
 * otherwise the upgrade dialog offers SSB Pro.
 */
public class MainActivity extends Activity
{
	/**
	 * The order here is the row order, and the click listener indexes this array by position. A
	 * row whose text matches no branch below does nothing, so renaming an entry means changing its
	 * equals test too.
	 */
	final String[] sections = { "Introduction", "Screening", "Psychology", "GTO", "Interview", "Conference", "PABT", "Videos", "Notifications", "Chat", "SSB Pro" };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layouts);

		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new GeneralListAdapter(this, sections));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position maps back to the right string because the adapter shows sections
				// unchanged and in order.
				String section = sections[position];
				if (section.equals("Introduction"))
					open(Introduction.class);
				else if (section.equals("Screening"))
					open(Screening.class);
				else if (section.equals("Psychology"))
					open(Psychology.class);
				else if (section.equals("GTO"))
					open(GTO.class);
				else if (section.equals("Interview"))
					open(Interview.class);
				else if (section.equals("Conference"))
					openPro(Conference.class);
				else if (section.equals("PABT"))
					openPro(PABT.class);
				else if (section.equals("Videos"))
					openPro(Videos.class);
				else if (section.equals("Notifications"))
					open(Notifications.class);
				else if (section.equals("Chat"))
					open(ChatNew.class);
				else if (section.equals("SSB Pro"))
					open(SsbPro.class);
			}
		});
	}

	private void open(Class<?> screen)
	{
		startActivity(new Intent(MainActivity.this, screen));
	}

	/** Opens a screen that comes with SSB Pro, or offers the upgrade when it is not bought. */
	private void openPro(Class<?> screen)
	{
		SharedPreferences settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
		// A missing key reads as false, so until the flag is stored every Pro section goes to the
		// dialog.
		if (settings.getBoolean("purchase_status", false)) {
			open(screen);
			return;
		}
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.paid_dialog);
		// Back and outside taps don't close it; only one of the two buttons does.
		dialog.setCancelable(false);
		Button no_button = (Button) dialog.findViewById(R.id.dialog_button_no);
		Button yes_button = (Button) dialog.findViewById(R.id.dialog_button_yes);
		no_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		yes_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The dialog is dismissed before SsbPro starts so it isn't still showing over this
				// screen when the user comes back.
				dialog.dismiss();
				open(SsbPro.class);
			}
		});
		dialog.show();
	}
}
