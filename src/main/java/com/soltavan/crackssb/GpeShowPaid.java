/*
 * Shows one group planning exercise, a narrative and an image, chosen by the integer extra
 * "gpeposition" from the launching intent. Positions 0 to 4 use a bundled drawable and a built-in
 * story taken from two parallel arrays. Any higher position reads the "url" extra, checks that
 * some network reports connected, and then starts GetData. GetData fetches and parses that page on
 * a worker thread and stores the text, the image link and a failure flag in the activity's fields.
 * Its onPostExecute then reads those fields on the UI thread to fill the views or show a toast.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.image.SmartImageView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GpeShowPaid extends Activity {
	TextView gpenarrative;
	/**
	 * gpe_image loads a remote picture by URL for fetched pages, while gpeimage shows a bundled
	 * drawable for the built-in positions.
	 */
	SmartImageView gpe_image;
	ImageView gpeimage;
	/**
	 * gpeurl must be set before the task starts; image_url and gpe_narrative are written by
	 * GetData.doInBackground and read afterwards in onPostExecute.
	 */
	String gpeurl,image_url,gpe_narrative;
	ProgressBar pg;
	/**
	 * ifnetworkavailable starts true and is cleared only by GetData, when the reachability check
	 * or the page fetch fails; onPostExecute tests it before touching the views.
	 */
	boolean ifnetworkavailable=true,connectedtonetwork=true;
	
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gpeexample_paid);
		// gpeimg and gpeexm are parallel arrays, so index i in one pairs with index i in the
		// other, and both hold five entries, which the position<5 test below relies on. For
		// example, position 3 shows drawable gpe5 with the fourth story.
		int[] gpeimg={R.drawable.gpe1,R.drawable.gpe2,R.drawable.gpe4,R.drawable.gpe5,R.drawable.gpe6};
		String[] gpeexm={ "You are a group of students (as many as in the group) of Shyamgarh college returning from Dinpur after winning the Dinpur District Volley Ball Championship. The victory celebrations in your college are to start at 7.30 PM. As your mini -bus stopped at the petrol pump - cum garage to get the headlights of the minibus repaired, you saw the attendant lying in a pool of blood. He told you that some anti - social elements had beaten him up and left him dead before looting all the cash and cutting off the telephone wires. He had managed to overhear their conversation. They planned to exchange large consignment of drugs in return for Arms from a foreigner near the Rock at 6.45 PM. They had also removed the fish plates of both railway tracks on the bridge. You know that an express train crosses the bridge at 6.30 PM. Also two of their men were hiding near the ferry to kill Tota Ram of Badli Village who was a police informer. The ferry has a motor boat with a speed of 20 Kmph which the two men have planned to use for their escape later. After telling this the pump attendant falls unconscious. Just then one of your friends comes running from the mini- bus and tells you that he has to take the mini bus back to the office of Dinpur College where your Silver Trophy and the medals have been left behind. The time now is 5.30 PM. What will you do?"
		,"You are a group of 10 students returning to your hostel at Dholpur after a picnic at Rampur your vehicle developed problem and you left it at garage near petrol pump and your group decided to enjoy ferry as your jeep will be repaired by 6pm. You stopped at tea stall and having tea, one of your friends found a rifle and accidently he fired a bullet which injured him in his shoulder. While you were thinking about what to do, a boy came to you to seek your help as his father fell down near wheat fields from his cart and broken his leg. As he finished a man came on cycle to you and informed that miscreant who are hidden in Shanti village, and they are going to remove fish plates of train track and also will blast a train going from Dholpur to Rampur which leaves at 4:45 and they plan to blow it at 5:30 over the bridge. And villagers are afraid of goons so they are not informing police. Just as he finished a woman came to you and asked for help as her cow was stranded in marshy land and it is the only source if her livelihood. As it 4pm now, and you need to reach hostel before 7 pm you are also provided that a bus leaves from Shampur to Dholpur at 5 pm. Boats are also available at ferry. No telephone or mobile is working. What you will do in such a situation?",
"You (as many as in the group) have been selected from various units for taking part in a river rafting expedition and attached to a unit in Shakarpur. This morning prior to expedition, you had set up a temporary camp for carrying out practice on Rajpur-Shakarpur canal. This afternoon while some of you had already proceeded to the canal; a few of you were checking the equipment, when a person from TCP at Lanka village came running to the camp and said, Sir about 10 min ago i was approached by the post master of Lanka village who had received information that some antisocial elements were planning to blow up water head works at Rajpur at 1600 hrs. He also said that the co-driver of a 3 tons height being slightly more that the tunnel. This was a new 3 ton collected from Rajpur railway siding. The person from TCP added that all telephone line including civil lines are down. Meanwhile one of you suddenly exclaimed that he had forgotten his life jacket at the unit location. While you were planning the next course of action, one of the members of the group who had proceeded initially to the canal came running and told you that one of the boats had capsized and one of the occupants had drunk a lot of water and required immediate evacuation.\n\n"+
"ADDITIONAL INFORMATION:\n"+
"1. The 1 ton vehicle attached to you had gone to Shakarpur and is likely to return by 1430 hrs. The officer in charge of the rafting team has gone to the Engineer Regiment at Mirpur and will be back by 1700 hrs only.\n"+
"2. Due to increased terrorist activities, you have been provided with arms and ammunition.\n"+
"3. There is no police station vicinity. Time now is 1400 hrs, what will you do in such a situation?",
				"You are 8 friends from Ranikhet went to Kalnu hills for expedition. You are staying in a small lodge at Malroad market. You have a return train at 7.00 pm leaving for Ranikhet from Sahidabad station. You were taking a stroll in the market when a person comes running to you and tells you there is a landslide have occurred in Kalnu hills and many people get trapped in the landslide. He also tells you that the fish plate of the train track has been removed near Sahidabad station because of poor maintenance. A train passes the track at 6.30pm. In the meanwhile another person tells you that an accident occurred on Ratnagar highway which led few people injured. There is a hospital and a NDRF team in Chaubatia village. Carts are available at Jhakra village. It is 5:00 pm already. As being young and brave, what you will do.",
				"You are a group of students coming from Ramkot and going to Mohan Nagar to attend a marriage of your friends sister, being solemnized at 5 pm. You are required to return to your college at Ramkot by 7 pm to participate in an inter college cultural competition. On the way to Mohan Nagar, your van developed some minor problems and hence you were waiting at the tea stall. You suddenly saw that a jeep took a sharp turn towards palm grove and disappeared. After a minute, an old man in his scooter approached the tea stall and he told you that some miscreants forcefully took away the keys to open up the gates of the dam and they had also removed the fish plates from the railway track near the MLC to cause the Ramkot-Mohan Nagar Exp that start at 4 pm to derail so that the attention of the administration was diverted. They planned to open the gates of the dam at 6 pm when it was dark. If they do that several people in the nearby villages will get washed away. Just then a young man came in his tractor with his pregnant wife and said that she was in severe labour pain and needed to be taken to the hospital or else she might have a miscarriage. As you were getting ready to tackle the situation, an old lady approached you asking for help to recover her cattle which had strayed into the palm grove and had a risk of being taken away by the people of Pahadpur and these cattle were her only source of livelihood. The time now is 3:30 pm. Place under such situation what will you do?" };
		gpeimage=(ImageView)findViewById(R.id.gpe3);
		gpenarrative=(TextView)findViewById(R.id.exnarrative);
		gpe_image=(SmartImageView)findViewById(R.id.gpe_image);
		pg=(ProgressBar)findViewById(R.id.gpeexample_progressbar);
		Intent myintent=getIntent();
		// getExtras() is used without a null check, so the launching intent must carry extras;
		// getInt returns 0 when the key is absent, which shows the first built-in example.
		int position=myintent.getExtras().getInt("gpeposition");
		// Built-in examples need no network, so the progress bar is hidden at once and the views
		// are filled synchronously.
		if(position<5)
		{
			Toast toast = Toast.makeText(getApplicationContext(), "Use pinch zoom for image", Toast.LENGTH_SHORT);
			// Anchors the hint at the top centre, offset 200 pixels downward.
			toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 200);
			toast.show();
			pg.setVisibility(View.GONE);
			gpeimage.setImageResource(gpeimg[position]);
			gpenarrative.setText(gpeexm[position]);
		}
		else
		{
			// For remote examples the page address comes from the "url" extra, and GetData reads
			// it off the UI thread.
			gpeurl=myintent.getExtras().getString("url");
			
			// The task starts only when some network reports connected; otherwise no fetch runs
			// and the views keep what the layout gave them.
			if(checkInternetConenction())
			{
				GetData gpetask=new GetData();
				gpetask.execute();
			}
		}
		
	
	}
	/**
	 * Returns true as soon as any network reported by the system is in the CONNECTED state; a
	 * missing connectivity service, a null array or an empty array all give false. This reflects
	 * only link state, not whether a server answers, which is why GetData runs a second
	 * reachability check.
	 */
	public boolean checkInternetConenction() {
	    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // ARE WE CONNECTED TO THE NET
	    if (conMgr != null) {
	        NetworkInfo[] netInfoArray = conMgr.getAllNetworkInfo();
	      if (netInfoArray != null) {
	            for (int i = 0; i < netInfoArray.length; i++) {
	                if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
	                    return true;
	                  }
	            }
	      }
	    }
	    return false;
	  }
	/**
	 * Makes a blocking HTTP request with a one-second connect timeout and returns true only when
	 * the reply status is 200, so any other status, such as a redirect, gives false. Any
	 * IOException is logged and also gives false. Because it blocks on the network, it belongs on
	 * a worker thread.
	 */
	public static boolean hasActiveInternetConnection() {
        try {
        	HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
            urlc.setRequestProperty("User-Agent", "Test");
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
	/**
	 * doInBackground runs on a worker thread and only writes fields. onPostExecute runs afterwards
	 * on the UI thread and is the only part that touches views.
	 */
	class GetData extends AsyncTask<String, Void, Void> {
	    @Override
	    protected Void doInBackground(String... params) {
	    	
	    	// A failed reachability check sets the flag and returns before any page fetch, so
	    	// onPostExecute shows the no-access toast.
	    	if (LecturatePaid.hasActiveInternetConnection()==false)
	    	{
	    		ifnetworkavailable=false;
	    		return null;
	    	}
	      try 
	      {
	    	// Downloads and parses the page; network or HTTP errors surface as IOException, which
	    	// the catch below handles.
	    	Document doc = Jsoup.connect(gpeurl).get();
	    	
	    	// The attribute selector matches divs whose class attribute equals entry-content, then
	    	// takes every paragraph inside; text() joins their text with spaces into one string.
	    	Elements narrative=doc.select("div[class=entry-content]").select("p");
	    	// attr("href") on the collection gives the href of the first matched link that has
	    	// one, or an empty string when none does.
	    	Elements image=doc.select("div[class=entry-content]").select("a");
	    	
	    	gpe_narrative=narrative.text();
	    	image_url=image.attr("href");
	      } 
	      catch (IOException e)
	      {
	    	  // On failure the flag is cleared, so onPostExecute shows the no-access message.
	    	  e.printStackTrace();
	    	  ifnetworkavailable=false;
	      }
	      return null;
	    }   
	    protected void onPostExecute(Void v) 
	    {
	    	// The bar is hidden in every outcome, success or failure.
	    	pg.setVisibility(View.GONE);
	    	if(!ifnetworkavailable)
	    	{
	    		Toast.makeText(getApplicationContext(), "No Internet Access. Please try later.", Toast.LENGTH_LONG).show();
	    	}
	    	else if(gpe_narrative!=null)
	    	{
	    		// Reached only when the fetch set a narrative. Each asterisk in the page text
	    		// becomes a line break, so "Step one*Step two" shows as two lines, and the image
	    		// then loads from the stored link.
	    		gpenarrative.setText(gpe_narrative.replace("*","\n"));
		    	gpe_image.setImageUrl(image_url);
	    	}
	    }
	}
}
