/*
 * Shows four test names in a list through GeneralListAdapter and opens a different activity for
 * the tapped row. The click listener matches the row position against the order of the string
 * array, so the array and the if-chain below must be kept in the same order.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

public class Psychology extends Activity{
	
	private GeneralListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layouts);
		
		final ListView testlistview = (ListView) findViewById(R.id.list);
		// Index order matters: positions 0 to 2 are tested by number, so inserting an entry shifts
		// every later target.
		final String[] testStringArray = new String[] { "TAT", "WAT", "SRT",
				 "Self Description" };
		adapter = new GeneralListAdapter(this, testStringArray);
		testlistview.setAdapter(adapter);
		
		testlistview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position==0) { 
	            	Intent intent =new Intent(Psychology.this,tat.class);
	            	startActivity(intent);
	        	} else if (position==1) { 
	            	Intent intent =new Intent(Psychology.this,Wat.class);
	            	startActivity(intent);
	        	} else if (position==2) { 
	            	Intent intent =new Intent(Psychology.this,Srt.class);
	            	startActivity(intent);
	        	} else { 
	            	// Any position other than 0, 1 or 2 opens Sd, which with four rows means only
	            	// the last row.
	            	Intent intent =new Intent(Psychology.this,Sd.class);
	            	startActivity(intent);
	        	}
			}
		});

	}
}
