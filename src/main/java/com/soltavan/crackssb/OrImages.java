package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid of the six obstacle race pictures, numbered as the race runs. A tap opens FullImageOr at
 * that picture ("id" is the grid index, which OrImage's pages follow).
 */
public class OrImages extends Activity {
	GridView grid;

	static int[] imageId = {
		R.drawable.or1,
		R.drawable.or2,
		R.drawable.or3,
		R.drawable.or4,
		R.drawable.or5,
		R.drawable.or6,
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppdtsamples);

		grid = (GridView) findViewById(R.id.grid_view);
		grid.setAdapter(new ImageAdapter(OrImages.this, imageId));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent i = new Intent(getApplicationContext(), FullImageOr.class);
				i.putExtra("id", position);
				startActivity(i);
			}
		});
	}
}
