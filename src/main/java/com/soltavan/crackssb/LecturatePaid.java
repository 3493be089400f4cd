/*
 * Shows an SSB lecturette screen: a fixed introduction in the first list row, followed by topic
 * titles and tags read from a WordPress admin post list after a login. onCreate builds three
 * position-aligned lists (text, tag, url), attaches a loading footer and an adapter, then either
 * starts GetData or adds an offline row. GetData checks reachability, logs in, and scrapes titles,
 * tags and links off the main thread. Its onPostExecute splices them in after the intro and sends
 * clicks to LecturateDisplay. The adapter draws row 0 with an intro layout and every other row
 * with a topic layout, greying topic text when either network flag is cleared.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Holds the list state shared by onCreate, GetData and LectAdapter. t_list, topic_tag and
 * topic_url must stay the same length and aligned by index, since one row position indexes all
 * three.
 */
public class LecturatePaid extends Activity {

    /* Getting Lecturate from web */

    TextView lect_intro;
    TextView lect_topics;
    TextView lect_tags;
    String text, linkHref, linkInnerH = null, linkOuterH, linkText, page;
    String[] topics;
    List<String> t_list = new ArrayList<>();
    List<String> topic_tag = new ArrayList<>();
    List<String> topic_url = new ArrayList<>();
    /**
     * Topics are inserted at index 1, directly after the intro entry at index 0.
     */
    int insertIndex = 1;
    ListView listView;
    int max_id = 2;
    LectAdapter adapter;
    boolean loadingMore = false;
    boolean moretopics = true;
    /**
     * ifnetworkavailable is cleared by GetData when the reachability probe or the scraping fails.
     * connectedtonetwork is cleared in onCreate when no interface is connected. Either one being
     * false greys topic text in the adapter.
     */
    boolean ifnetworkavailable = true;
    boolean connectedtonetwork = true;
    int itemsPerPage = 10;
    int nullpostcounter = 0;
    /**
     * Acts as a loading row while GetData runs. It is removed once the topics or an offline row
     * are shown.
     */
    View footerView;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lecturate);
        TextView heading = (TextView)findViewById(R.id.lectheading);
        listView = (ListView)findViewById(R.id.lecturate_list);
        context = this;

        heading.setText("Lecturate");
        t_list.add(0,"Lecturette is small talk which judges your capability to express yourself in front of the group. In this task GTO has a set of Lecturette cards with him, each card has four topics written on it. Each one of you has to pick up a card and move to some distance and prepare on any 1 topic among the four topics for three minutes and then come in front of the group and deliver the talk for 3 minutes.\n\n" +
                "The candidate wearing the first Chest No. (lets say Chest No. 1) in your group will pick up a card move to some distance and start preparing, after 2.5 minutes GTO will give a single Bell (or any other signal) to tell the candidate that half a minute is still left and as soon as 3 Minutes are over, GTO will give double bell and the Chest No.1 will move to the GTO give him the card, tell him the topic on which he is going to give talk and then come in front of group and start delivering the speech, at the same time the next chest no. Let say Chest No.2 will pick the top most card and move a little distance away and start preparing.\n" +
                "After 2.5 Minutes GTO will give a single bell which will signal to Both Chest No.1 and 2 that half minute is still left and as the 3 minutes are up chest no.1 will sit in his place and 2 will start giving talk and 3 will go to prepare and the process continues till the last candidates gives his talk.\n\n\n" +
                "GTO will ask you for a small introduction of yours in just few points before he starts Lecturette, in that you have to tell the following points.\n" +
                "1. Name\n" +
                "2. Where are you From\n" +
                "3. Hobbies\n" +
                "4. Parents profession\n" +
                "5. What you are currently doing (Studying/Job)?. \n\n\n" +
                "Tips:\n" +
                "● What topic you chose out of the four does not matter.\n" +
                "● Talk loudly and with confidence, even if you do not have much knowledge about the topic.\n" +
                "● Stand straight and keep your arms behind while you talk. DO NOT move your legs.\n" +
                "● Use hand movements as least as possible.\n" +
                "● Look into other candidates eyes. Do not look down.\n\n\n" +
                "Here is a list of topics. Just read about every topic before going to SSB.\n\n");
        // A null tag and url at index 0 keep topic_tag and topic_url aligned with the intro in
        // t_list, so position 1 is the first topic in all three lists.
        topic_tag.add(0, null);
        topic_url.add(0, null);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.lecturate_footerview_paid, null, false);
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        listView.addFooterView(footerView);
        adapter = new LectAdapter(LecturatePaid.this, t_list, topic_tag);
        listView.setAdapter(adapter);

        // Only a local interface check happens here. Real internet reachability is probed later,
        // inside the background task.
        if (checkInternetConenction())
            new GetData().execute();
        else {
            Toast.makeText(getApplicationContext(), "Not Connected to Network.", Toast.LENGTH_LONG).show();
            listView.removeFooterView(footerView);
            // The offline row goes at index 1 with a null tag at the same index, keeping the lists
            // aligned. No click listener is set in this path, so tapping a row does nothing.
            t_list.add(1, "Please connect to a network");
            connectedtonetwork = false;
            topic_tag.add(1, null);
        }
    }

    class GetData extends AsyncTask<String, Void, Void> {
        // The topics are gathered here off the main thread, and onPostExecute inserts them into
        // the shown lists at insertIndex, after the intro.
        List<String> topics_read = new ArrayList<>(), tags_read = new ArrayList<>(), urls_read = new ArrayList<>();

        @Override
        protected Void doInBackground(String... urls) {
            // hasActiveInternetConnection makes a blocking HTTP request, so it runs here on the
            // background thread rather than in onCreate.
            if (!hasActiveInternetConnection()) {
                ifnetworkavailable = false;
                return null;
            }
            try {
                // Posts the login form and follows redirects. The session cookies from this
                // response are what let the next request read the post list.
                Connection.Response login = Jsoup.connect("https://topics.example/wp-login.php")
                        .data("log", "member@mail.example")
                        .data("pwd", "PASSWORD_PLACEHOLDER")
                        .data("rememberme", "forever")
                        .data("wp-submit", "Log In")
                        .method(Connection.Method.POST)
                        .followRedirects(true)
                        .execute();
                Document doc = Jsoup.connect("https://topics.example/wp-admin/edit.php")
                        .cookies(login.cookies())
                        .get();
                // The value of the first post[] checkbox is taken as the highest post id. Every id
                // from 2 up to it is probed; a list with no post has none.
                Elements id = doc.select("input[name=post[]]");
                // Elements.attr returns the value from the first matching element that has the
                // attribute, or an empty string when none does. An empty string gives k = 0, and
                // the loop is skipped. A value of "17" gives k = 17, so ids 2 to 17 are probed.
                int k = id.attr("value").isEmpty() ? 0 : Integer.parseInt(id.attr("value"));
                max_id = k;
                for (int i = 2; i <= k; i++) {
                    // Each id is looked up through element ids and attributes built from it: the
                    // inline_ block for the title, the anchor carrying data-post-id for the link,
                    // and post_tag_ for the tags. When a matching element is missing, its text or
                    // href is empty.
                    Elements topic = doc.select("div[id=inline_"+i+"]").select("div[class=post_title]");
                    Elements link = doc.select("a[data-post-id="+i+"]");
                    Elements tag = doc.select("div[id=post_tag_"+i+"]");
                    // Ids without a title are skipped. For example, with k = 5 where only posts 3 and
                    // 5 have titles, they land at indices 1 and 2.
                    if (!topic.text().isEmpty()) {
                        topics_read.add(topic.text());
                        tags_read.add(tag.text());
                        urls_read.add(link.attr("href"));
                    }
                }
            } catch (IOException e) {
                // On an IOException the flag is cleared, so onPostExecute shows the no-access
                // message and row.
                e.printStackTrace();
                ifnetworkavailable = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Runs on the main thread, so the shared lists and the adapter are changed only here
            // and never from doInBackground.
            listView.removeFooterView(footerView);
            if (!ifnetworkavailable) {
                Toast.makeText(getApplicationContext(), "No Internet Access. Please try later.", Toast.LENGTH_LONG).show();
                t_list.add(1, "No Internet Access");
                topic_tag.add(1, null);
                adapter.notifyDataSetChanged();
            } else {
                // All three lists receive the same number of entries at the same index, which
                // keeps them aligned. For example, with 3 topics read, indices 1 to 3 become
                // topics and the intro stays at 0.
                t_list.addAll(insertIndex, topics_read);
                topic_tag.addAll(insertIndex, tags_read);
                topic_url.addAll(insertIndex, urls_read);
                adapter.notifyDataSetChanged();
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the intro and has no url. For any other position,
                        // topic_url.get(position) is that topic's link, because the footer is
                        // already removed and no header views are added here to shift positions.
                        if (position != 0) {
                            Intent intent = new Intent(getApplicationContext(), LecturateDisplay.class);
                            intent.putExtra("pos", position);
                            intent.putExtra("url",topic_url.get(position) );
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }


    /**
     * Renders the activity's own list objects rather than copies, so entries added there appear
     * after notifyDataSetChanged.
     */
    public class LectAdapter extends BaseAdapter {

        private Activity activity;
        private LayoutInflater inflater = null;
        int type;
        List<String> topic_list;
        List<String> topic_tags;

        public LectAdapter(Activity a, List<String> list, List<String> tag) {
            activity = a;
            topic_list = list;
            topic_tags = tag;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return topic_list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the string. Row contents are read from the lists by
            // position instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        //To make list item of two different types
        public int getViewTypeCount() {
            // Two view types let ListView keep recycled intro and topic views apart, so a
            // convertView passed to getView matches the type of its position.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                type = 0;
            } else {
                type = 1;
            }
            return type;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final int type = getItemViewType(position);

            // Creating a list_item of two different types
            if (convertView == null) {
                if (type == 0) {
                    // The intro layout is inflated without a parent, while topic rows are inflated
                    // against the ListView without being attached, so only topic rows get layout
                    // parameters resolved from their parent.
                    convertView = inflater.inflate(R.layout.verbal_listitem_one, null);
                } else if (type == 1) {
                    convertView = inflater.inflate(R.layout.lecturate_listitem, parent, false);
                }
            }

            //Populating the two different list_item
            if (type == 0) {
                lect_intro = (TextView) convertView.findViewById(R.id.verbal_desc);
                lect_intro.setText(topic_list.get(position));
            } else if (type == 1) {
                lect_topics = (TextView) convertView.findViewById(R.id.lecturate_topics);
                lect_tags = (TextView) convertView.findViewById(R.id.lecturate_tag);
                // Grey is applied when either flag is false. This covers the offline row from
                // onCreate and the no-access row from onPostExecute.
                if (!ifnetworkavailable || !connectedtonetwork)
                    lect_topics.setTextColor(Color.GRAY);
                lect_topics.setText(topic_list.get(position));
                // The tag is null for the intro index and for the offline and no-access rows.
                lect_tags.setText(topic_tags.get(position));
            }
            return convertView;
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A missing ConnectivityManager, a null
     * array or no connected network gives false.
     */
    public boolean checkInternetConenction() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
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
     * Judges reachability by a real HTTP request, and only a 200 response counts as online. Any
     * IOException, including a connect timeout after one second, is logged and gives false. The
     * call blocks, so it must not run on the main thread.
     */
    public static boolean hasActiveInternetConnection() {
        try {
            HttpURLConnection urlc = (HttpURLConnection)
                    (new URL("http://www.google.com").openConnection());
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

}
