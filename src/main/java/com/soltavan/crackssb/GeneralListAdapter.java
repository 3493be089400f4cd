package com.soltavan.crackssb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List adapter of the menu screens: one plain text row per string, in the order given.
 */
public class GeneralListAdapter extends BaseAdapter
{
	private Activity activity;
	private String[] rows;

	public GeneralListAdapter(Activity activity, String[] rows)
	{
		this.activity = activity;
		this.rows = rows;
	}

	@Override
	public int getCount()
	{
		return rows.length;
	}

	@Override
	public Object getItem(int position)
	{
		return rows[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
		TextView row = (TextView) convertView;
		// A focusable row would take the click from the list's item listener.
		row.setFocusable(false);
		row.setText(rows[position]);
		return row;
	}
}
