package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Shows one notification: a heading and an HTML body scraped from the page one level above the
 * "url" extra.
 */
public class NotificationDisplay extends Activity {

    String topic_heading, topic_description, topic_date, topic_date_updated,topic_url;
    TextView lect_heading, lect_date, lect_desc;
    String htmltext;
    ProgressBar pg;
    String page_html;
    String url;
    boolean ifnetworkavailable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lecturet_display);

        lect_heading = (TextView) findViewById(R.id.topic_title);
        lect_date = (TextView) findViewById(R.id.topic_date);
        lect_desc = (TextView) findViewById(R.id.topic_desc);

        pg = (ProgressBar) findViewById(R.id.lect_progressbar);

        Bundle bun = getIntent().getExtras();
        topic_url = bun.getString("url");
        // Drops everything from the last "/" onward. For example, "a/b/c/" becomes "a/b/c" and
        // "a/b/c" becomes "a/b". The extra must contain at least one "/".
        url = topic_url.substring(0,topic_url.lastIndexOf("/"));

        if (checkInternetConenction()) {
            new NotificationTopic().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Not Connected to Network.", Toast
                    .LENGTH_LONG).show();
        }

    }

    //  Checking connectivity to network.
    public boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context
                .CONNECTIVITY_SERVICE);

        // Returns true as soon as any network reports CONNECTED. It returns false when the service
        // or the list is null, or when nothing is connected. This reflects only link state, so the
        // task checks reachability again.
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


    class NotificationTopic extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {

            // When this check fails, the flag makes onPostExecute show a toast and return before
            // it reads any of the parsed fields.
            if (!LecturatePaid.hasActiveInternetConnection()) {
                {
                    ifnetworkavailable = false;
                    return null;
                }
            }

            // Running HTTP GET Request to fetch this website HTML code
            DefaultHttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            ResponseHandler<String> handler = new BasicResponseHandler();

            try {
                page_html = client.execute(get, handler);
            } catch (IOException e) {
                // A page that fails to load is reported as no internet access, like the check above.
                e.printStackTrace();
                ifnetworkavailable = false;
                return null;
            } finally {
                client.getConnectionManager().shutdown();
            }
            Document doc = Jsoup.parse(page_html);

            Elements title = doc.select("h1[class=entry-title]");
            Elements content_div = doc.select("div[class=entry-content]");

            // The title is expected to read "Heading=rest", and the heading is the text before the
            // first "=", or the whole title when it has none.
            int equals_pos = title.text().indexOf("=");
            topic_heading = equals_pos < 0 ? title.text() : title.text().substring(0,equals_pos);
            int start = page_html.indexOf("entry-content");
            int end = page_html.indexOf("EndofNotification");
            // "entry-content" is 13 characters, so adding 15 also skips the closing quote and ">"
            // of class="entry-content">. The body runs up to the "EndofNotification" marker; a page
            // without the marker or the class shows its whole entry-content div, if any.
            htmltext = start < 0 || end < 0 ? content_div.html() : page_html.substring(start + 15, end);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pg.setVisibility(View.GONE);
            // The date view is hidden on every path, including the failure path.
            lect_date.setVisibility(View.GONE);

            if (!ifnetworkavailable) {
                Toast.makeText(getApplicationContext(), "No Internet Access. Please try later.",
                        Toast.LENGTH_LONG).show();
                return;
            }

            lect_heading.setText(topic_heading);
            // These three replaces turn a coloured span into a font tag so Html.fromHtml keeps the
            // colour. For example, <span style="color:#f00;">x</span> becomes <font
            // color='#f00'>x</font>.
            htmltext = htmltext.replace("span style=\"color:", "font color='");
            htmltext = htmltext.replace(";\"", "'");
            htmltext = htmltext.replace("</span>", "</font>");
            lect_desc.setText(Html.fromHtml(htmltext));
        }
    }
}
