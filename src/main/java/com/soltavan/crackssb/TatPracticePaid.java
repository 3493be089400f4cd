/*
 * Lists ten TAT practice sets for the pro edition, using a plain ArrayAdapter with the platform's
 * simple list row. Tapping any entry opens TatSplash with that entry's position, and no row leads
 * to a dialog.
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

/**
 * This Class is used to practice different TAT topics followed by image
 */
public class TatPracticePaid extends Activity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tatpractice);
        //creating elements for layout
        TextView instruction=(TextView)findViewById(R.id.tatinstruction);
        instruction.setText("\u25cf Get a notebook and a pen before starting TAT. \n"+
                "\u25cf When you are ready click the TAT which you want to practice.\n"+
                "\u25cf You will see a picture for 30 sec and then a blank slide for 4 min.\n"+
                "\u25cf Watch the picture for 30sec and plot a story in your mind.\n"+
                "\u25cf Start writing your story in next 4 min.\n"+
                "\u25cf Practice all the TATs given below.");
        listView = (ListView) findViewById(R.id.tatlist);
        String[] list = new String[]{
                "TAT 1",
                "TAT 2",
                "TAT 3",
                "TAT 4",
                "TAT 5",
                "TAT 6",
                "TAT 7",
                "TAT 8",
                "TAT 9",
                "TAT 10",

        };
        // simple_list_item_1 holds one text view with id text1, which the adapter fills with each
        // string in order.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(TatPracticePaid.this,
                android.R.layout.simple_list_item_1, android.R.id.text1, list);
        // Assign adapter to ListView
        listView.setAdapter(adapter);



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(getApplicationContext(),TatSplash.class);
                // Positions 0 to 9 are sent as pos, so TAT 7 sends 6. The free list sends only 0
                // to 5.
                i.putExtra("pos", position);
                startActivity(i);

            }
        });
    }
}
