/*
 * Supplies grid cells that each show one drawable from the int array given to the constructor,
 * reusing a recycled cell when the grid passes one in.
 */
package com.soltavan.crackssb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	public int[] Imageid;
    
    public ImageAdapter(Context c,int[] arr)
    {
        mContext = c;
        Imageid=arr;
    }
    public ImageAdapter(Context c)
    {
    	mContext = c;
    }
 
    public int getCount() {
        return Imageid.length;
    }
 
    public Object getItem(int position) {
        return null;
    }
 
    /**
     * getItem returns null and every id is 0, so callers can work only from the position, not from
     * the item or id.
     */
    public long getItemId(int position) {
        return 0;
    }
 
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	View grid;
        // A recycled view already has the grid_single structure, so only new cells are inflated;
        // either way the image is reset for the current position.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_single, null);
        }
        else
		{
        	grid=convertView;
        }
        ImageView imageview = (ImageView) grid.findViewById(R.id.grid_image);
        imageview.setImageResource(Imageid[position]);
        
        return grid;
    }
 


}
