/*
 * Paid counterpart of the sample grid, using the same layout but with a real image on all fifteen
 * tiles. Every tap opens FullImageActivity with the tapped zero-based index under "id"; there is
 * no purchase check and no dialog.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class PpdtsamplePaid extends Activity {

	GridView grid;
	
	/**
	 * The first seven entries match the free grid; indexes 7-14 replace its placeholders with
	 * eight further images, so FullImageActivity is sent indexes 0 to 14 from here.
	 */
	static int imageId[] = {R.drawable.ppdt1, R.drawable.ppdt2, R.drawable.ppdt3, R.drawable.ppdt4, R.drawable.ppdt5,
			R.drawable.ppdt6, R.drawable.ppdt7, R.drawable.ppdt_tat_1, R.drawable.ppdt_tat_2, R.drawable.ppdt_tat_3,
			R.drawable.ppdt_tat_4, R.drawable.ppdt_tat_5, R.drawable.ppdt_tat_6, R.drawable.ppdt_tat_7,R.drawable.ppdt_tat_8
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppdtsamples);
         	
        ImageAdapter adapter = new ImageAdapter(this, imageId);
        grid = (GridView)findViewById(R.id.grid_view);
        grid.setAdapter(adapter);
        
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	
            	
                // Sending image id to FullImageActivity
                Intent i = new Intent(getApplicationContext(), FullImageActivity.class);
                // passing array index
                i.putExtra("id", position);
                startActivity(i);
                    }
        });
        
    }
	
}
