/*
 * Shows the same three-service list as the free centers screen, with longer entries and a separate
 * row layout for each service. onCreate fills two parallel arrays and gives them to the inner
 * ListAdapter. getItemViewType maps positions 0, 1 and 2 to types 0, 1 and 2, and getView uses
 * that type to choose centers_listitem_paid, centers_listitem_two or centers_listitem_three.
 * Tapping a row starts an ExpandAnimation on that row's ssb_centers view.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class CentersPaid extends Activity {
    private ListAdapter adapter;
    int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centers_layout);

        ListView centersList = (ListView) findViewById(R.id.centers_list);

        String[] forces = {"ARMY", "NAVY", "AIR FORCE"};
        // Each entry is a multi-line block for the service at the same index in forces, and blank
        // lines separate the centres within one service.
        String[] ssb_centers = {"Allahabad (Selection Center East)\n SSB:   11,14,18,19,34\n Ph #   0532-2422680\n           0532-2422688\n           0532-2296987\n          0532-2424816\n           0532-2424817\n e-mail   sce-ald-army@nic.in\n\nBhopal (Selection Centre Central)\n SSB:   20,21,22\n Ph #   0755-2731255\n           0755-2731245\n           0755-2702223\n\nBanglore (Selection Centre South)\n SSB:   17,24\n Ph #   080-25006804\n           9916322971\n           9480948061\n e-mail   bloressb@rediffmail.com\n\n","NSB Coimbatore\n Ph # 0422-2325957\n         1800-4254599  (toll free)\n\n12 SSB at SCS Bangalore\n Ph #   09916322971\n           09480948061\n           080-25327671\n\n33 SSB at SCC Bhopal\n Ph #   0755-2730692\n           0755-2702223\n           0755-2731245\n           0755-2731255","1 AFSB Dehradun\n Ph #   0135-2642269\n\n2 AFSB Mysore\n Ph #   0821-2526621\n\n3 AFSB Gandhi Nagar\n Ph #   079-23242600\n\n4 AFSB Varanasi\n Ph #   0542-2503853"};

        adapter = new ListAdapter(this, forces, ssb_centers);
        centersList.setAdapter(adapter);
        centersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                View ssbcenters = view.findViewById(R.id.ssb_centers);
                ssbcenters.startAnimation(new ExpandAnimation(ssbcenters, 200));
            }
        });

    }

    public class ListAdapter extends BaseAdapter {

        /**
         * Holds the last type computed by getItemViewType; for a position outside 0 to 2, that
         * method returns this leftover value.
         */
        int type;
        TextView title, ssbcenters;
        private String[] forces;
        private String[] ssb_centers;
        private Activity activity;
        private LayoutInflater inflater = null;

        public ListAdapter(Activity activity, String[] forces, String[] ssb_centers) {
            this.activity = activity;
            this.forces = forces;
            this.ssb_centers = ssb_centers;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return forces.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Example: position 1 sets type to 1 and returns 1, so getView inflates
         * centers_listitem_two. Because the list declares 3 view types, every returned type must
         * stay within 0 to 2.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                type = 0;
            } else if (position == 1) {
                type = 1;
            } else if (position == 2) {
                type = 2;
            }
            return type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This local shadows the type field and is used only to choose which layout to
            // inflate.
            int type = getItemViewType(position);
            // Text is set only when a new row is inflated; a non-null convertView is returned as
            // it arrived, carrying whatever text it was last given.
            if (convertView == null) {
                if (type == 0) {
                    convertView = inflater.inflate(R.layout.centers_listitem_paid, null);
                } else if (type == 1) {
                    convertView = inflater.inflate(R.layout.centers_listitem_two, null);
                } else if (type == 2) {
                    convertView = inflater.inflate(R.layout.centers_listitem_three, null);
                }
                // All three row layouts must contain heading_defence and ssb_centers views,
                // because these lookups run on whichever layout was inflated.
                title = (TextView) convertView.findViewById(R.id.heading_defence);
                ssbcenters = (TextView) convertView.findViewById(R.id.ssb_centers);

                title.setText(forces[position]);
                ssbcenters.setText(ssb_centers[position]);
            } else {
                return convertView;
            }
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values getItemViewType returns, so that the list
            // keeps a separate recycle pool for each row layout.
            return 3;
        }
    }
}
