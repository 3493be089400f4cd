/*
 * Shows one lecturette topic taken from a web page. The "url" extra is cut at its last slash to
 * form the page address, and "pos" selects which date element is read. After a local connectivity
 * check, the LectTopic task downloads the page with Apache HttpClient, parses it with jsoup, and
 * stores the heading, body and date in fields. onPostExecute then hides the progress bar and shows
 * those fields, or shows a toast if the fetch failed.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class LecturateDisplay extends Activity
{

	
	TextView lect_heading, lect_date, lect_desc;
	ProgressBar pg;
	int position;
	/**
	 * Written on the background thread in doInBackground and read in onPostExecute after it
	 * finishes.
	 */
	String url, topic_url, page_html, topic_heading, topic_description, topic_date, topic_date_updated;
	/**
	 * Starts true and is only set false by a failed check or fetch, which makes onPostExecute show
	 * a toast.
	 */
	boolean ifnetworkavailable = true;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lecturet_display);
		
		lect_heading = (TextView) findViewById(R.id.topic_title);
		lect_date = (TextView) findViewById(R.id.topic_date);
		lect_desc = (TextView) findViewById(R.id.topic_desc);
		pg = (ProgressBar) findViewById(R.id.lect_progressbar);
		
		Intent intent = getIntent();
		topic_url = intent.getExtras().getString("url");
		position = intent.getExtras().getInt("pos");
		// Strip the last path segment from the topic address.
		url = topic_url.substring(0, topic_url.lastIndexOf("/"));
		
		// On failure the task never starts, so the progress bar keeps showing alongside the toast.
		if (checkInternetConenction()){
			new LectTopic().execute();
		}
		else{
			Toast.makeText(getApplicationContext(),"Not Connected to Network.", Toast.LENGTH_LONG).show();
		}
		
	}
	
	/**
	 * Returns true as soon as any network reports CONNECTED; an empty or null list, or a null
	 * manager, gives false.
	 */
	public boolean checkInternetConenction() {
		// get Connectivity Manager object to check connection
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

				}
			}

		}

		return false;

	}
	
	class LectTopic extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			// A second reachability check on the worker thread; if it fails, nothing is fetched
			// and the failure flag is set.
			if(LecturatePaid.hasActiveInternetConnection()){
			
			DefaultHttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			BasicResponseHandler handler = new BasicResponseHandler();
			try {
				// BasicResponseHandler throws an IOException subclass for status codes of 300 and
				// above, so those responses also leave page_html null.
				page_html = client.execute(get, handler);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (page_html == null) {
				ifnetworkavailable = false;
				return null;
			}
			
			//Let's parse the data and fetch latest information.
			Document doc = Jsoup.parse(page_html);
			// [class=...] requires the class attribute to equal the whole string, so elements with
			// extra classes are not matched.
			Elements titles = doc.select("h1[class=entry-title]");
			Elements content = doc.select("div[class=entry-content]").select("p");
			// Elements.text() joins the matched texts with spaces and gives an empty string if
			// nothing matched.
			topic_heading = titles.text();
			topic_description = content.text();
			// Positions below 6 read the "updated" time and later ones the "published" time;
			// onPostExecute uses the same split to pick which field to show.
			if (position<6){
			Elements dates = doc.select("time[class=updated]");
			topic_date_updated = dates.text();
			}
			else {
				Elements dates = doc.select("time[class=entry-date published]");
				topic_date = dates.text();
			}
			
		}
			else{
				ifnetworkavailable = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Hidden in every case, including failure, before the result or the toast is shown.
			pg.setVisibility(View.GONE);
			if(ifnetworkavailable == false){
				Toast.makeText(getApplicationContext(),"No Internet Access. Please try later.", Toast.LENGTH_LONG).show();
			}
			else{
				if (position < 6)
					lect_date.setText(topic_date_updated);
				else
					lect_date.setText(topic_date);
			lect_heading.setText(topic_heading);
			lect_desc.setText(topic_description);
			}
		}
	}
}
