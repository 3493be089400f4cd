/*
 * Shows the 38 PGT drawables as a grid and opens a full-image screen for the tapped one. The
 * grid's ImageAdapter gets the static array, and a tap sends the tapped index to FullImagePgt
 * under the extra key pos, so reordering this array changes which index is sent for each picture.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class PgtImages extends Activity{
	GridView grid;
	static int[] pgtimages = new int[] {				//Array for images
			R.drawable.pgt1,
			R.drawable.pgt2,
			R.drawable.pgt3,
			R.drawable.pgt4,
			R.drawable.pgt5,
			R.drawable.pgt6,
			R.drawable.pgt7,
			R.drawable.pgt8,
			R.drawable.pgt9,
			R.drawable.pgt10,
			R.drawable.pgt11,
			R.drawable.pgt12,
			R.drawable.pgt13,
			R.drawable.pgt14,
			R.drawable.pgt15,
			R.drawable.pgt16,
			R.drawable.pgt17,
			R.drawable.pgt18,
			R.drawable.pgt19,
			R.drawable.pgt20,
			R.drawable.pgt21,
			R.drawable.pgt22,
			R.drawable.pgt23,
			R.drawable.pgt24,
			R.drawable.pgt25,
			R.drawable.pgt26,
			R.drawable.pgt27,
			R.drawable.pgt28,
			R.drawable.pgt29,
			R.drawable.pgt30,
			R.drawable.pgt31,
			R.drawable.pgt32,
			R.drawable.pgt33,
			R.drawable.pgt34,
			R.drawable.pgt35,
			R.drawable.pgt36,
			R.drawable.pgt37,
			R.drawable.pgt38,
	};


	public void onCreate(Bundle b){
		super.onCreate(b);
		// Reuses the ppdtsamples layout, which must contain a GridView with id grid_view.
		setContentView(R.layout.ppdtsamples);

		ImageAdapter gridimages = new ImageAdapter(this,pgtimages);
		grid=(GridView) findViewById(R.id.grid_view);
		grid.setAdapter(gridimages);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent,
					View v, int position, long id) {
				Intent i = new Intent(getApplicationContext(), FullImagePgt.class);
				// position is the zero-based grid index, e.g. tapping the third cell sends 2,
				// which is pgt3 in pgtimages.
				i.putExtra("pos", position);
				startActivity(i);
			}
		});

	}

}
