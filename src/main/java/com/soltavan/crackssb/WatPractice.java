/*
 * Lists ten WAT practice sets under instructions and opens WatSlideShow for the one tapped,
 * passing its position as "watposition".
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class WatPractice extends Activity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the TAT practice layout and ids, with WAT text filled in.
		setContentView(R.layout.tatpractice);
		TextView tatinstruction=(TextView)findViewById(R.id.tatinstruction);
		tatinstruction.setText("● Get a notebook and a pen before starting WAT. \n"
				+"● When you are ready click the WAT which you want to practice.\n"
				+"● You will see a word for 15 seconds.\n"
				+"● You have to see, think and write a short sentence in 15 seconds.\n"
				+"● Read the sentences after finished writing and then alalyse it.\n"
				+"● Practice all WATs and you will improve a lot.");
		listView=(ListView)findViewById(R.id.tatlist);
		String[] list=new String[]{"WAT 1",
				"WAT 2",
				"WAT 3",
				"WAT 4",
				"WAT 5",
				"WAT 6",
				"WAT 7",
				"WAT 8",
				"WAT 9",
				"WAT 10"
				};
		// Labels are shown in array order using the platform's one-line item layout, so a row's
		// position matches its index in list.
		ArrayAdapter <String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,android.R.id.text1,list);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() 
		{
			    @Override
			    public void onItemClick(AdapterView<?> parent, View view,
			        int position, long id) 
			    {
			    		Intent inWAT=new Intent(WatPractice.this,WatSlideShow.class);
			    		// position is zero-based, so "WAT 1" sends 0 and "WAT 10" sends 9.
			    		inWAT.putExtra("watposition", position);
			    		startActivity(inWAT);
		        }
		});
	}
}
