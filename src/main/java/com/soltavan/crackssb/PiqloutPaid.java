/*
 * Paid screen for the two PIQ form images: one button flips between piq1 and piq2, and a download
 * button writes both images as PNG files to the public Downloads folder. The btext label is the
 * page state; the download button is hidden while piq2 is shown and shown again on returning to
 * piq1. No ad is loaded here.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PiqloutPaid extends  Activity{

	Button download;

	String btext="Next";

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piq);

		final Button next=(Button) findViewById(R.id.next);
		// Its visibility is not set here, so until the first click it is whatever the piq layout
		// declares.
		download=(Button) findViewById (R.id.download);
		next.setText(btext);
		next.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if(btext.equals("Next")){
					ImageView diagram=(ImageView) findViewById(R.id.imageview);
					diagram.setImageResource(R.drawable.piq2);
					Button n=(Button) findViewById(R.id.next);
					download.setVisibility(View.GONE);
					btext="Prev";
					n.setText(btext);
				}
				else{
					ImageView diagram=(ImageView) findViewById(R.id.imageview);
					diagram.setImageResource(R.drawable.piq1);
					Button n=(Button) findViewById(R.id.next);
					btext="Next";
					download.setVisibility(View.VISIBLE);
					n.setText(btext);
				}
			}
		});
		download.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				Bitmap bitmap1, bitmap2;
				bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.piq1);       // Creating bitmaps from image resources
				bitmap2= BitmapFactory.decodeResource(getResources(), R.drawable.piq2);
				String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						.toString();

				// Fixed names, so each download replaces earlier copies, since FileOutputStream
				// truncates an existing file.
				File file1 = new File(dir, "piq1.PNG");				//target files in the Download folder
				File file2=new File(dir, "piq2.PNG");

				try {
					OutputStream sos1 = null;
					OutputStream sos2= null;


					sos1 = new FileOutputStream(file1);				//OutputStream references have been made
					sos2=new FileOutputStream(file2);

					// PNG is lossless, so the quality value 100 has no effect on the output.
					bitmap1.compress(Bitmap.CompressFormat.PNG, 100, sos1);      // Bitmap compressed to PNG format put into the streams
					bitmap2.compress(Bitmap.CompressFormat.PNG, 100, sos2);

					sos1.flush();
					sos1.close();
					sos2.flush();
					sos2.close();
					// Reached only when both files were written and closed.
					Toast.makeText(PiqloutPaid.this,"Saved to Download", Toast.LENGTH_LONG).show();
				} 
				catch(FileNotFoundException e){
					e.printStackTrace();
					Toast.makeText(PiqloutPaid.this, e.toString(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(PiqloutPaid.this, e.toString(), Toast.LENGTH_LONG).show();
				}

			}
		});
	}
}
