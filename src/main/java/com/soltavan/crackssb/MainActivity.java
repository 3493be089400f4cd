package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

/**
 * Launcher: the list of sections. Pro sections open only once the purchase flag is stored;
 * otherwise the upgrade dialog offers SSB Pro.
 */
public class MainActivity extends Activity
{
	final String[] sections = { "Interview" };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layouts);

		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new GeneralListAdapter(this, sections));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				String section = sections[position];
				if (section.equals("Interview"))
					open(Interview.class);
			}
		});
	}

	private void open(Class<?> screen)
	{
		startActivity(new Intent(MainActivity.this, screen));
	}
}
