/*
 * Lists three aptitude tests with GeneralListAdapter and opens the matching intro screen for the
 * tapped row.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class PABT extends Activity {
    private GeneralListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layouts);

        final ListView listView = (ListView) findViewById(R.id.list);
        // The order of this array fixes which screen each position opens below; the second title
        // keeps its leading space as shown.
        String[] values = new String[] { "Instrument Battery Test", " Sensory Motor Apparatus Test", "Drum Test"};

        adapter = new GeneralListAdapter(this, values);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                if(position == 0)
                {
                    Intent intent = new Intent(PABT.this, Insb.class);
                    startActivity(intent);
                }
                else if(position == 1)
                {
                    Intent intent = new Intent(PABT.this, SmaIntro.class);
                    startActivity(intent);
                }
    			else
                {
    				Intent intent = new Intent(PABT.this, DrumTestIntro.class);
    				startActivity(intent);
    			}
            }
        });
    }
}
