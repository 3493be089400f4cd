/*
 * Shows the ten io drawables as a grid through ImageAdapter; tapping a cell opens FullImageIo with
 * the tapped position in the "id" extra.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class IoImages extends Activity{
	GridView grid;
	
	/**
	 * Same order as the IoImage pager array, so a grid position matches a page position in that
	 * list.
	 */
	static int[] imageId = {
		R.drawable.io1,
		R.drawable.io2,
		R.drawable.io3,
		R.drawable.io4,
		R.drawable.io5,
		R.drawable.io6,
		R.drawable.io7,
		R.drawable.io8,
		R.drawable.io9,
		R.drawable.io10,
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppdtsamples);
		
		final ImageAdapter adapter = new ImageAdapter(IoImages.this, imageId);
		grid=(GridView)findViewById(R.id.grid_view);
		grid.setAdapter(adapter);
		
		
        
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent i = new Intent(getApplicationContext(), FullImageIo.class);
                // Sends the grid position rather than a drawable id; the receiver looks the image
                // up by that index.
                i.putExtra("id", position);
                startActivity(i);
            }
        });

	}
}
