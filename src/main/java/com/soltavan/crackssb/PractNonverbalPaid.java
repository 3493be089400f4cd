/*
 * Paid non-verbal grid in which all 65 tiles are real question images, reusing the sample-grid
 * layout. Every tap opens PractNonverbalFullPaid with the zero-based index under "id", with no
 * purchase check and no dialog.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class PractNonverbalPaid extends Activity{

	int pictnum=1, page_pos=0;
	GridView grid;
	
	/**
	 * The order must match the image array and answer list in PractNonverbalFullPaid, since only
	 * the index is passed; for example the tenth tile sends 9, which that screen shows as question
	 * 10 with answer "D".
	 */
	static int GalImages[]={R.drawable.nonver1,R.drawable.nonver2,R.drawable.nonver3,R.drawable.nonver4,
		R.drawable.nonver5, R.drawable.nonver6,R.drawable.nonver7, R.drawable.nonver8,
		R.drawable.nonver9,R.drawable.nonver10, R.drawable.nonver11,R.drawable.nonver12,R.drawable.nonver13,
		R.drawable.nonver14,R.drawable.nonver15, R.drawable.nonver16, R.drawable.nonver17, R.drawable.nonver18,
		R.drawable.nonver19, R.drawable.nonver20,R.drawable.nonver21, R.drawable.nonver22, R.drawable.nonver23,
		R.drawable.nonver24, R.drawable.nonver25,R.drawable.nonver26,R.drawable.nonver27,R.drawable.nonver28,
		R.drawable.nonver29, R.drawable.nonver30, R.drawable.nonver31, R.drawable.nonver32, R.drawable.nonver33, 
		R.drawable.nonver34,R.drawable.nonver35, R.drawable.nonver36, R.drawable.nonver37, R.drawable.nonver38, 
		R.drawable.nonver39,R.drawable.nonver40, R.drawable.nonver41,R.drawable.nonver42,R.drawable.nonver43,
		R.drawable.nonver44, R.drawable.nonver45,R.drawable.nonver46,R.drawable.nonver47,R.drawable.nonver48,
		R.drawable.nonver49,R.drawable.nonver50,R.drawable.nonver51,R.drawable.nonver52,R.drawable.nonver53, 
		R.drawable.nonver54,R.drawable.nonver55, R.drawable.nonver56, R.drawable.nonver57, R.drawable.nonver58, 
		R.drawable.nonver59,R.drawable.nonver60, R.drawable.nonver61,R.drawable.nonver62,R.drawable.nonver63,
		R.drawable.nonver64, R.drawable.nonver65
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppdtsamples);
		
		ImageAdapter adapter = new ImageAdapter(this, GalImages);
		grid = (GridView) findViewById(R.id.grid_view);
		grid.setAdapter(adapter);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Sending image id to PractNonverbalFullPaid
				Intent i = new Intent(getApplicationContext(), PractNonverbalFullPaid.class);
				// passing array index
				i.putExtra("id", position);
				// The "id" key and the zero-based value must match what PractNonverbalFullPaid
				// reads to choose its first page.
				startActivity(i);

			}
		});
	}
}
