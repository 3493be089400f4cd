/*
 * Scrapes a list of videos from a blog site and shows them in a grid, and a tap opens the chosen
 * video in a video app. onCreate starts GetVideos only if some network is connected. GetVideos
 * probes reachability, logs in, reads post titles from the admin post list, and fetches each
 * post's page for its first link and image. It fills the three parallel lists video_title,
 * video_url and video_thumbnail off the main thread. onPostExecute then reads those lists on the
 * main thread to build VideoAdapter and wire grid taps. The flag ifnetworkavailable carries any
 * failure from the background step to onPostExecute.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.image.SmartImageView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Videos extends Activity {

	GridView grid;
	TextView video_titles;
	SmartImageView thumbnail;
	ProgressBar pg;
	VideoAdapter adapter;
	/**
	 * Starts true and is cleared only in doInBackground, either by a failed reachability probe or
	 * by an IOException; onPostExecute reads it to choose between the grid and the no-access
	 * toast.
	 */
	boolean ifnetworkavailable=true;
	SharedPreferences prefs;
	/**
	 * Mirrors the "alert" preference, which becomes true once the user has pressed OK on the Wi-Fi
	 * notice.
	 */
	boolean alerted=false;
	
	List<String> video_thumbnail = new ArrayList<String>();
	List<String> video_title = new ArrayList<String>();
	List<String> video_url = new ArrayList<String>();
	/**
	 * video_count is the next free index in the three lists and ends equal to their size; max_id
	 * is overwritten by the scraped post id before it is used.
	 */
	int video_count=0,max_id=2;
		 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videos);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		pg = (ProgressBar) findViewById(R.id.video_pg);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// With no connected network the task is never started, so neither the grid nor the
		// no-access message appears.
		if(checkInternetConenction())
		new GetVideos().execute();
	}
	
	/**
	 * All network work runs in doInBackground off the main thread; onPostExecute runs on the main
	 * thread after it returns, so it sees the filled lists and flag.
	 */
	class GetVideos extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... args) {
			
			// A network can be connected yet unable to reach the internet, so this probe must get
			// a 200 reply before any scraping starts.
			if (!hasActiveInternetConnection()) {
				ifnetworkavailable=false;
				return null;
			}
			
			try {	 
				// Log in to the blog admin and read every post's title, video link and thumbnail
				String url="https://media-site.example/wp-login.php";
				int i;
				// The login form is posted and the response is kept only for its session cookies,
				// which the next request sends to reach the admin post list.
				Connection.Response wp_cookies = Jsoup.connect(url).data("log","YOUR_LOGIN").data("pwd","YOUR_PASSWORD").data("rememberme","forever").data("wp-submit","Log In")
				      .method(Connection.Method.POST)
				      .followRedirects(true)
				      .execute();

				
				Document video_root = Jsoup.connect("https://media-site.example/wp-admin/edit.php").cookies(wp_cookies.cookies()).get();
				// Takes the id of the first row only, e.g. "post-57" gives 57. The row must have
				// an id in the form post-N; a list with no row gives no id to probe.
				String max_id_string = video_root.select("tbody[id=the-list]").select("tr").attr("id");
				max_id=max_id_string.isEmpty() ? 0 : Integer.parseInt(max_id_string.replace("post-", ""));
			  	
				// Probes every id from 2 to max_id. Ids with no title are skipped, so video_count
				// counts only the posts that are kept.
				for(i=2;i<=max_id;i++)
				{
					Elements title=video_root.select("div[id=inline_"+i+"]").select("div[class=post_title]");
					if(!title.text().isEmpty())
					{
						// All three lists are added at the same index video_count. The adapter and the click
						// handler look them up by grid position.
						video_title.add(video_count,title.text());
						// The post page link comes from the anchor whose data-post-id is i, with
						// its "#like-i" fragment removed, e.g. ".../my-post/#like-12" becomes
						// ".../my-post/"; each kept post costs one more request.
						Document videos=Jsoup.connect((video_root.select("a[data-post-id="+i+"]").attr("href")).replace("#like-"+i, "")).get();
						Elements video_links=videos.select("div[class=entry-content]").select("a");
						Elements thumbanil_url=videos.select("div[class=entry-content]").select("img");
						// Elements.attr returns the attribute of the first matching element, so
						// only the first link and first image in the post body are kept, or an
						// empty string when there is none.
						video_url.add(video_count,video_links.attr("href"));
						video_thumbnail.add(video_count,thumbanil_url.attr("src"));
						video_count++;
					}
				}
			}
			catch (IOException e) 
			{
				// After an IOException the network flag is cleared, so onPostExecute shows the
				// no-access message instead of the grid.
				e.printStackTrace();
				ifnetworkavailable=false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			pg.setVisibility(View.GONE);
			alerted=prefs.getBoolean("alert", false);
			// The notice appears on every load until OK is pressed; the dialog is not cancelable,
			// so OK is its only way out and the only place the flag is stored.
			if(alerted==false){
				final Dialog dialog=new Dialog(Videos.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 	dialog.setContentView(R.layout.schedule_dialog);
			 	dialog.setCancelable(false);
			 	
			 	TextView t=(TextView)dialog.findViewById(R.id.dialog_title);
				t.setText("SSB Videos");
				TextView desc=(TextView)dialog.findViewById(R.id.dialog_desc);
				desc.setText("Wifi connection is recommended for streaming videos");
			 	
				dialog.show();
			 	Button Confirm=(Button)dialog.findViewById(R.id.dialog_button);
				Confirm.setText("OK");
			 	Confirm.setOnClickListener(new OnClickListener()
				 	{
				 		@Override
					 	public void onClick(View v){
				 			prefs.edit().putBoolean("alert", true).commit();
					 		dialog.dismiss();
					  	}
				 	});
			}
			if(!ifnetworkavailable)
				Toast.makeText(getApplicationContext(), "No Internet Access. Please try later.",Toast.LENGTH_LONG).show();
			else{
			VideoAdapter adapter = new VideoAdapter(Videos.this,video_thumbnail,video_title,video_url);
			grid=(GridView)findViewById(R.id.video_grid);
			grid.setAdapter(adapter);
			
			grid.setOnItemClickListener(new OnItemClickListener() {
			    	@Override
			        public void onItemClick(AdapterView<?> parent, View v,int position, long id) 
			    	{
			    		String video_id=video_url.get(position).replace("https://www.youtube.com/watch?v=", "");
						Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+ video_id));
			            videoIntent.putExtra("VIDEO_ID",video_id);
			            startActivity(videoIntent);
			    	}
			    });
			}
		}
	}
	
	/**
	 * Shows one cell per title, holding references to the lists it is given rather than copies.
	 */
	public class VideoAdapter extends BaseAdapter 
	{
		List<String> video_thumbnail_ad,video_title_ad,video_url_ad;
		private Context mContext;
		public int[] Imageid;
	    public VideoAdapter(Context c, List<String> video_thumbnail, List<String> video_title ,List<String> video_url)
	    {
	        mContext = c;
	        video_thumbnail_ad=video_thumbnail;
	        video_title_ad=video_title;
	        video_url_ad=video_url;
	    }
	    
	    @Override
	    public int getCount() 
	    {
	        // The count comes from the titles alone, so the thumbnail list must be at least as
	        // long for getView not to go out of range.
	        return video_title_ad.size();
	    }
	    @Override
	    public Object getItem(int arg0) 
	    {
	        // No item objects or ids are provided; the grid's click handler indexes video_url by
	        // position instead.
	        return null;
	    }
	    @Override
	    public long getItemId(int arg0) 
	    {
	        return 0;
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	        View grid;
	        // Reuses a recycled cell when the grid offers one and inflates a new one otherwise;
	        // either way both the image and the title are refilled for this position.
	        if(convertView==null)
	        {
	            LayoutInflater inflater = (LayoutInflater)  mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	            grid = inflater.inflate(R.layout.grid_single_videos, null);
	        }
	        else
	        {
	            grid = convertView;
	        }
	        thumbnail=(SmartImageView)grid.findViewById(R.id.grid_image_videos);
			thumbnail.setImageUrl(video_thumbnail_ad.get(position));
			video_titles=(TextView)grid.findViewById(R.id.video_title);
			video_titles.setText(video_title_ad.get(position));
	        return grid;
	    }
	}
	
	/**
	 * True if any network from getAllNetworkInfo is CONNECTED; false when the service or the array
	 * is null or none is connected. Only the device's link is checked here, not whether the
	 * internet can be reached.
	 */
	public  boolean checkInternetConenction() {
		ConnectivityManager connec =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if ( connec != null ) {
          NetworkInfo[] infos = connec.getAllNetworkInfo();
          if ( infos != null )
          for (NetworkInfo ni : infos)
            if (ni.getState()==NetworkInfo.State.CONNECTED)
              return true;
        }
      return false;
	  }
	
	/**
	 * Makes a real request and returns true only on HTTP 200; any other code, or an IOException
	 * such as a connect that takes more than 1000 ms, gives false. It blocks, so it is called from
	 * doInBackground.
	 */
	public static boolean hasActiveInternetConnection() {
	    try {
	        HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
	        urlc.setRequestProperty("User-Agent", "Test");
	        // Connection: close asks the server not to keep the socket open after this single
	        // probe.
	        urlc.setRequestProperty("Connection", "close");
	        urlc.setConnectTimeout(1000); 
	        urlc.connect();
	        int code = urlc.getResponseCode();
	        urlc.disconnect();
	        return (code == HttpURLConnection.HTTP_OK);
	    } catch (IOException e) {
	        Log.e("log_tag", "Error checking internet connection", e);
	    }      
	    return false;
	 }
}
