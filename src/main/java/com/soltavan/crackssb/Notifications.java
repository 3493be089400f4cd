/*
 * Lists bulletin notices in a ListView: a background task logs in to a site, reads the admin post
 * table, and turns each post title into a topic, a date line, an active flag and a last-day flag.
 * The adapter reads five parallel lists owned by the activity, so rows must be appended to every
 * list together, and only from onPostExecute on the main thread. Tapping a row opens
 * NotificationDisplay with the link stored at the same index. onCreate must create the adapter
 * before starting the task, and the click listener is attached only after a successful load.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Notifications extends Activity {


    
    
    ListView listView;
    
    Context context;
    ProgressBar pg;

    /**
     * Shared by every row: getView points these at the current row's views on each call, so they
     * only ever hold the last row bound and carry no meaning outside getView.
     */
    TextView notification_topics, notification_date, notification_status;
    NotificationAdapter adapter;

    /**
     * These five lists are parallel and share one index. The adapter holds these same list
     * instances, so appending here on the main thread and calling notifyDataSetChanged refreshes
     * the list. noti_url is not given to the adapter but must stay aligned, because clicks index it
     * by position.
     */
    List<String> noti_topics = new ArrayList<String>();
    List<String> noti_dates = new ArrayList<String>();
    List<String> noti_url = new ArrayList<String>();
    List<Boolean> noti_status = new ArrayList<Boolean>();
    List<Boolean> last_day = new ArrayList<Boolean>();

    /**
     * Set false by the background task when the reachability probe or a page load fails;
     * onPostExecute then shows a toast and leaves the lists empty. Nothing sets it back to true,
     * and one task runs per onCreate.
     */
    boolean ifnetworkavailable = true;
    boolean connectedtonetwork = true;
    /**
     * Upper post id for the scan; doInBackground replaces it before the loop reads it, so the
     * starting value of 2 is never used as a bound.
     */
    int max_id = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications_list);
        listView = (ListView) findViewById(R.id.notification_list);

        pg = (ProgressBar) findViewById(R.id.notification_progressbar);

        context = this;



        // The adapter stores references to these lists, not copies, which is why later addAll
        // calls plus notifyDataSetChanged are enough to show new rows.
        adapter = new NotificationAdapter(this, noti_topics, noti_dates, noti_status, last_day);
        listView.setAdapter(adapter);

        // A quick local check for any connected interface; with none, the activity closes at once
        // instead of starting a task that would fail.
        if (checkInternetConenction()) {
            new GetData().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Not Connected to Network.", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    //  Checking connectivity to network.
    public boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns true at the first interface in state CONNECTED; a missing service, a null array
        // or no connected entry all give false. This sees only local link state, not whether a
        // server can be reached, which the task checks separately.
        if (connec != null) {
            //  Network connectivity
            NetworkInfo[] info = connec.getAllNetworkInfo();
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


    /**
     * getCount follows the topic list, so the date and flag lists must be at least as long, or
     * get(position) in getView throws.
     */
    public class NotificationAdapter extends BaseAdapter
    {
        private Activity activity;

        List<String> notifi_topics;
        List<String> notifi_dates;
        List<Boolean> notifi_activeness;
        List<Boolean> last_date;
        private LayoutInflater inflater = null;

        public NotificationAdapter(Activity activity, List<String> notifi_topic , List<String> notifi_dates,List<Boolean> notifi_active, List<Boolean> lastday) {
            this.activity = activity;
            this.notifi_topics = notifi_topic;
            this.notifi_dates = notifi_dates;
            this.notifi_activeness = notifi_active;
            this.last_date = lastday;
            
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return notifi_topics.size();
        }

        /**
         * Returns the position itself, not the row data; callers look the data up in the lists by
         * index.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {

            getItemViewType(position);

            // A recycled row is reused as is and only a fresh row is inflated; every view below is
            // overwritten either way, so no old text survives.
            if(view == null) {
                view = inflater.inflate(R.layout.notification_listitem, null);
            }

            notification_topics = (TextView)view.findViewById(R.id.notification_topic);
            notification_status = (TextView)view.findViewById(R.id.notification_status);

            notification_topics.setText(notifi_topics.get(position));
            notification_date = (TextView)view.findViewById(R.id.notification_date);
            notification_date.setText(notifi_dates.get(position));

            // A row whose end date is today is always active, because isNotificationActive returns
            // true when today equals the end, so a LAST DAY label is never hidden.
            if(notifi_activeness.get(position))
            {
            	notification_status.setVisibility(View.VISIBLE);
            }
            else {
            	notification_status.setVisibility(View.GONE);
            }
            if(last_date.get(position))
            {
            	notification_status.setText("LAST DAY");
            }
            else {
            	notification_status.setText("ACTIVE");
            }

            return view;
        }
    }

    class GetData extends AsyncTask<String, Void, Void> {

        // The rows are gathered here off the main thread, and onPostExecute hands them to the
        // lists the adapter shows.
        List<String> topics_read = new ArrayList<String>(), dates_read = new ArrayList<String>(), urls_read = new ArrayList<String>();
        List<Boolean> status_read = new ArrayList<Boolean>(), last_day_read = new ArrayList<Boolean>();

        @Override
        protected Void doInBackground(String... voids) {

            if (!hasActiveInternetConnection()) {
                {
                    ifnetworkavailable = false;
                    return null;
                }
            }
            try {

                // Using Jsoup library for wordpress login.
                Connection.Response login = Jsoup.connect("https://bulletin-board.example/wp-login.php").data("log", "editor@bulletin-board.example")
                        .data("pwd", "YOUR_PASSWORD").data("rememberme", "forever").data("wp-submit", "Log In").method(Connection.Method.POST).followRedirects(true)
                        .execute();

                //  Fetching notification html page.
                Document doc = Jsoup.connect("https://bulletin-board.example/wp-admin/edit.php")
                        .cookies(login.cookies()).get();

                //  Last id of notification. Used to find the notification dynamically.
                String maxid = doc.select("tbody[id=the-list]").select("tr").attr("id");
                // Takes the id of the first table row, for example "post-57" becomes 57, as the
                // upper bound of the scan below. A list with no row gives no id to scan.
                max_id = maxid.isEmpty() ? 0 : Integer.parseInt(maxid.replace("post-",""));

                //  Getting individual topics of notifications.
                for (int k = 2; k <= max_id; k++) {

                    // Each post's inline block carries its title; an id between 2 and max_id with
                    // no such block gives empty text and is skipped before anything is added,
                    // which keeps the five lists aligned.
                    Elements topics = doc.select("div[id=inline_"+k+"]").select("div[class=post_title]");

                    if (topics.text().isEmpty()) {
                        continue;
                    }
                    //  getting wordpress url of a particular notification.
                    Elements url = doc.select("a[data-post-id="+k+"]");

                    // Index of the first "=", or -1. With -1, substring(equals_pos + 1) is the
                    // whole title, so the date slices below read from its start.
                    int equals_pos = topics.text().indexOf("=");
                    
                    // getting start and end date of each notification using SimpleDateFormat.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                    Date startDate = null;
                    Date endDate = null;
                    Date date = null;
                    try {
                        // After "=", the text is read as a 5-character prefix, then a dd/MM/yyyy
                        // start date at 5–14, a 3-character separator, and the end date at 18–27.
                        // A shorter text, like one that does not parse, leaves the row without a
                        // status.
                        startDate = dateFormat.parse(topics.text().substring(equals_pos + 1).substring(5, 15));
                        endDate = dateFormat.parse(topics.text().substring(equals_pos + 1).substring(18,28));
                        // Formatting today and parsing it back drops the time of day, so today
                        // compares equal to an end date on the same calendar day; the equals test
                        // below relies on that.
                        date = dateFormat.parse(dateFormat.format(new Date()));

                        if(isNotificationActive(startDate,endDate,date))
                        {
                            // Each row adds one status entry, so it stays aligned with the topic added
                            // below.
                            status_read.add(true);
                            
                        }
                        else {
                            status_read.add(false);
                        }
                        
                        if(date.equals(endDate))
                        {
                        	last_day_read.add(true);
                        }
                        else {
                        	last_day_read.add(false);
                        }

                    }
                    catch (ParseException | StringIndexOutOfBoundsException e) {
                        // Both flags still get one entry each, so this row stays in step with its
                        // topic, date line and link.
                        e.printStackTrace();
                        status_read.add(false);
                        last_day_read.add(false);
                    }

                    // A title without "=" is the topic alone, with no dates.
                    topics_read.add(equals_pos < 0 ? topics.text() : topics.text().substring(0,equals_pos));
                    // The date line shown under the topic: everything after "=", including the
                    // prefix and the separator around the two dates.
                    dates_read.add(equals_pos < 0 ? "" : topics.text().substring(equals_pos + 1));
                    // The link later passed to NotificationDisplay; jsoup gives an empty string
                    // when no anchor carries this post id.
                    urls_read.add(url.attr("href"));
                }
            } catch (IOException e) {
                e.printStackTrace();
                ifnetworkavailable = false;
            }
            return null;
        }

        /**
         * Active when the two comparisons do not have opposite signs. Start 01/03/2020, end
         * 10/03/2020, today 05/03/2020: both positive, so active. Today 12/03/2020: positive times
         * negative, so inactive. Today equal to either bound makes a factor zero and counts as
         * active.
         */
        private boolean isNotificationActive(Date startDate, Date endDate, Date today){
            return today.compareTo(startDate) * endDate.compareTo(today) >= 0;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pg.setVisibility(View.GONE);

            // On failure the task returns before touching the lists and sets no click listener, so
            // the list stays empty and taps do nothing.
            if (!ifnetworkavailable) {
                Toast.makeText(getApplicationContext(), "No Internet Access. Please try later.", Toast.LENGTH_LONG).show();
                return;
            }

            // Appending all five lists before notifyDataSetChanged means the adapter never lays
            // out rows from lists of different lengths.
            noti_topics.addAll(topics_read);
            noti_dates.addAll(dates_read);
            noti_url.addAll(urls_read);
            noti_status.addAll(status_read);
            last_day.addAll(last_day_read);
            adapter.notifyDataSetChanged();

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(getApplicationContext(), NotificationDisplay.class);

                    // The position indexes noti_url, which was filled in the same order as the
                    // topics the adapter shows.
                    intent.putExtra("url", noti_url.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Blocking probe that counts the network as reachable only on an HTTP 200 response; any
     * IOException, including a connect that takes over one second, gives false. Android forbids
     * network calls on the main thread, so it is called from doInBackground.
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

}
