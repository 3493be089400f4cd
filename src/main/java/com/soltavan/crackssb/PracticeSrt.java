/*
 * Shows SRT practice instructions above a list of six entries and opens SrtPractice for the one
 * tapped. An ArrayAdapter puts each label into a platform simple list row, and the click listener
 * passes only the row position on.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PracticeSrt extends Activity {

	ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tatpractice);

		((TextView)findViewById(R.id.tatinstruction)).setText(
				"● Get a notebook and a pen before starting SRT. \n"
				+"● When you are ready click the SRT which you want to" +
						" practice.\n"
				+"● When you click 'START' the time will start.\n"
				
				+"● You have to solve as much as possible in 30 minutes.\n"
				
				+"● Read the responses after finished writing and then" +
						" alalyse it.\n"
				+"● Practice all SRT's.");
		
		listView = (ListView) findViewById(R.id.tatlist);

		// The labels are display text only; SrtPractice receives the tapped row index, not the
		// label.
		String[] SrtArray = new String[] { "SRT 1", "SRT 2", "SRT 3", "SRT 4",
				"SRT 5", "SRT 6"};

		// The raw ArrayAdapter type needs this suppression, and android.R.id.text1 tells the
		// adapter which TextView in each row gets the label.
		@SuppressWarnings({ "rawtypes", "unchecked" })
		ArrayAdapter Srtadapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, android.R.id.text1, SrtArray);

		listView.setAdapter(Srtadapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				Intent i = new Intent(PracticeSrt.this, SrtPractice.class); 
				// Sends the zero-based position under "srtposition", so SrtPractice must accept
				// the values 0-5.
				i.putExtra("srtposition", position); 
				startActivity(i);	
				
			}
		});

	}

}
