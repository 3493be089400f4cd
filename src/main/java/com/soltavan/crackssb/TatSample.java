/*
 * Shows four TAT sample images in a grid, using the ppdtsamples layout and an ImageAdapter over
 * TatImages. A tap opens TatSampleFull for the chosen image.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * This class is made to display the Sample set for Thematic Apperception Test(TAT)
 */

public class TatSample extends Activity {
    GridView grid;
    /**
     * Holds four drawable ids in display order, so the grid position of a tapped image is its
     * index in this array.
     */
    static int[] TatImages=new int[]{R.drawable.tat1,R.drawable.tat2,R.drawable.tat3,R.drawable.tat5};
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppdtsamples);
        ImageAdapter adapter=new ImageAdapter(this,TatImages);
        grid=(GridView)findViewById(R.id.grid_view);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(getApplicationContext(),TatSampleFull.class);
                // The position is sent under key. For example, the third image sends 2, which is
                // the index of R.drawable.tat3 in TatImages.
                i.putExtra("key",position);
                startActivity(i);

            }
        });
    }
}
