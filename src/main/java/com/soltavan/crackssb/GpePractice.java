/*
 * Shows a list of situation topics: five fixed ones, plus post titles scraped from a blog page for
 * users whose stored purchase flag is set. onCreate fills three parallel lists (titles, source
 * tags and links) that share indices, binds them to the list through GpeAdapter, and sends taps to
 * GpeShow. The more button opens an upgrade dialog for unpaid users. For paid users who are
 * connected, it starts GetData, which scrapes in the background into copies of the lists. On the
 * main thread, GetData then swaps the copies in, builds a new adapter and replaces the click
 * handler.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GpePractice extends Activity {

	ProgressBar progressBar;

	GpeAdapter adapter;

	TextView gpe_titles, gpe_srce;

	ListView gpelist;

	Button getmore;

	/**
	 * Parallel lists: entry i of each list describes the same row, so any insert has to go into
	 * all three at the same index.
	 */
	List<String> gpe_topics = new ArrayList<String>();

	List<String> gpe_source = new ArrayList<String>();
	List<String> gpe_url = new ArrayList<String>();

	// online topics are inserted after the five built-in ones
	int onlineInsertIndex = 5;
	/**
	 * Upper bound of the post scan; GetData overwrites it with the parsed post number before the
	 * loop reads it.
	 */
	int max_id = 2;
	String inappid = "YOUR_INAPP_PRODUCT_ID";

	IInAppBillingService mService;

	/**
	 * Cleared when the background check or the page fetch fails; onPostExecute then shows a
	 * message instead of the new rows.
	 */
	boolean ifnetworkavailable = true;
	boolean connectedtonetwork = true;

	MainActivity main = new MainActivity();

	boolean haspurchased = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gpepractice);

		gpelist = (ListView) findViewById(R.id.gpelist);

		getmore = (Button) findViewById(R.id.getmore);

		progressBar = (ProgressBar) findViewById(R.id.gpe_progressbar);

		String builtin_topics[] = { "Volley Ball Championship", "Picnic",
				"River Rafting", "Hill Expedition", "Marriage" };

		String builtin_sources[] = { "", "", "", "", "" };

		String builtin_urls[] = { "", "", "", "", "" };

		gpe_topics = new ArrayList<String>(Arrays.asList(builtin_topics));

		gpe_source = new ArrayList<String>(Arrays.asList(builtin_sources));

		gpe_url = new ArrayList<String>(Arrays.asList(builtin_urls));

		// Uses the same preference file and key that GpeShow reads; a missing key counts as not
		// purchased.
		SharedPreferences paidprefs = getSharedPreferences("CrackSSB_paid",
				MODE_PRIVATE);
		haspurchased = paidprefs.getBoolean("purchase_status", false);

		// The adapter stores references to these lists, not copies of them.
		adapter = new GpeAdapter(this, gpe_topics, gpe_source);

		gpelist.setAdapter(adapter);
		
		// Before any fetch, every row is one of the five built-ins, so the position alone tells
		// GpeShow which narrative to show.
		gpelist.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent i = new Intent(GpePractice.this, GpeShow.class);
				i.putExtra("gpeposition", position);
				startActivity(i);
				
			}
			
		});

		getmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Unpaid users get the upgrade dialog here and never reach the fetch.
				if (haspurchased == false) {

					final Dialog dialog;
					dialog = new Dialog(GpePractice.this);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.paid_dialog);
					// The dialog cannot be cancelled, so only its two buttons close it.
					dialog.setCancelable(false);

					Button cancel = (Button) dialog
							.findViewById(R.id.dialog_button_no);
					dialog.show();

					Button go_to_paid_section = (Button) dialog
							.findViewById(R.id.dialog_button_yes);
					cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					go_to_paid_section
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent mainintent = new Intent(
											GpePractice.this, SsbPro.class);
									startActivity(mainintent);
									dialog.dismiss();
									// Closes this screen after opening SsbPro, so going back from
									// there does not return here.
									finish();
								}
							});

				} else {

					if (checkInternetConenction()) {
						progressBar.setVisibility(View.VISIBLE);
						// The button is hidden once the fetch starts.
						getmore.setVisibility(View.GONE);
						new GetData().execute();
					} else {
						Toast.makeText(GpePractice.this.getApplicationContext(),
								"Not Connected to Network.", Toast.LENGTH_LONG)
								.show();
						connectedtonetwork = false;

					}
				}

			}
		});

	}

	/* checking the network connection */
	public boolean checkInternetConenction() {
		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		if (connec != null) {

			// Returns true as soon as any network reports CONNECTED; a null manager or a null
			// array gives false.
			NetworkInfo[] info = connec.getAllNetworkInfo();

			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {

						return true;
					}
		}
		return false;
	}

	/**
	 * Binds each row to a title and a source tag; the row count is the size of the title list.
	 */
	public class GpeAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;
		private Activity activity;

		List<String> gpe_list;
		List<String> gpe_src_list;

		int type;

		public GpeAdapter(Activity ac, List<String> lu, List<String> s) {
			activity = ac;
			gpe_list = lu;
			gpe_src_list = s;

			inflater = (LayoutInflater) ac.getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return gpe_list.size();
		}

		/**
		 * Returns the position itself rather than a row's data.
		 */
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.lecturate_listitem, parent, false);
			}
			// These activity fields are overwritten on every bind, so they only hold the views of
			// the last row bound.
			gpe_titles = (TextView) convertView.findViewById(R.id.lecturate_topics);
			gpe_srce = (TextView) convertView.findViewById(R.id.lecturate_tag);

			gpe_titles.setText(gpe_list.get(position));

			// The tag is read from the activity's gpe_source field, not from gpe_src_list.
			// onPostExecute reassigns that field together with the titles, so both lists keep the
			// same length. Built-in rows show an empty tag and scraped rows show "online".
			gpe_srce.setText(gpe_source.get(position));

			return convertView;
		}

	}

	class GetData extends AsyncTask<String, Void, Void> {

		// Copies of the shown lists, made on the main thread: the fetch adds to them off it, and
		// onPostExecute shows them in place of the originals.
		List<String> topics = new ArrayList<String>(gpe_topics), sources = new ArrayList<String>(gpe_source), urls = new ArrayList<String>(gpe_url);

		@Override
		protected Void doInBackground(String... params) {

			// If this check fails, the flag is cleared and no page is fetched.
			if (!LecturatePaid.hasActiveInternetConnection()) {

				ifnetworkavailable = false;
				return null;

			}

			Document doc;
			try {
				// A blocking network call, which is allowed here because doInBackground runs off
				// the main thread; an IOException is caught below.
				doc = Jsoup.connect("https://gpe-blog.example/").get();

				// Keeps the article elements inside div elements whose class attribute is exactly
				// article-wrapper.
				Elements article_tag = doc.select(
						"div[class=" + "article-wrapper" + "]").select(
						"article");

				// attr returns the id of the first matched article that has one.
				String article_id = article_tag.attr("id");

				// The id of the first matched article gives the upper bound, for example "post-57"
				// becomes 57. A page with no article gives no id to look up.
				max_id = article_id.isEmpty() ? 0 : Integer.parseInt(article_id.replace("post-", ""));

				// Each post number from 2 to max_id is looked up on its own. Numbers with no
				// article, or with an empty heading, add nothing.
				for (int j = 2; j <= max_id; j++) {
					Elements gpe = doc.select("article[id=post-" + j + "]")
							.select("h1");

					Elements gpe_link = doc.select("article[id=post-" + j + "]")
							.select("a");

					// Matches are inserted in ascending post order right after the built-ins. For
					// example, if posts 2 and 4 have headings, they land at positions 5 and 6, and
					// the index ends at 7.
					if (!gpe.text().isEmpty()) {
						topics.add(onlineInsertIndex, gpe.text());
						sources.add(onlineInsertIndex, "online");
						urls.add(onlineInsertIndex,
								gpe_link.attr("href"));
						onlineInsertIndex += 1;
					}
				}

			} catch (IOException e) {
				// After a fetch error, onPostExecute shows the no-access message.
				e.printStackTrace();
				ifnetworkavailable = false;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar.setVisibility(View.GONE);

			// On failure the old lists and the old click handler stay in place.
			if (ifnetworkavailable == false) {
				Toast.makeText(GpePractice.this.getApplicationContext(),
						"No Internet Access. Please try later.",
						Toast.LENGTH_LONG).show();
			} else {
				// The copies replace the shown lists only on the main thread, and only after the
				// whole scan has finished.
				gpe_topics = topics;
				gpe_source = sources;
				gpe_url = urls;
				adapter = new GpeAdapter(GpePractice.this, gpe_topics,
						gpe_source);

				gpelist.setAdapter(adapter);

				gpelist.setOnItemClickListener(new OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						
						Intent i;
						
						// A fetch runs only when haspurchased was true, so this branch normally
						// opens GpeShowPaid.
						if(haspurchased==false)
						i = new Intent(GpePractice.this, GpeShow.class);
						else
							i = new Intent(GpePractice.this, GpeShowPaid.class);	
							
						i.putExtra("gpeposition", position);
						// Positions 0 to 4 are the built-ins, which have empty links, so only the
						// scraped rows pass a link.
						if(position>4)
							i.putExtra("url", gpe_url.get(position));
							
						startActivity(i);
						
					}
					
				});
			}
		}

	}
}
