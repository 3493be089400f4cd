/*
 * Lists the three armed services, each row showing a service name above a block of selection board
 * locations. Tapping a row runs an ExpandAnimation on that row's centers text. onCreate builds two
 * parallel arrays and hands them to the inner ListAdapter, which binds forces[i] and
 * ssb_centers[i] into row i. The arrays must line up index by index, because the row count comes
 * from forces alone.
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

public class Centers extends Activity {
    private ListAdapter adapter;
    int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centers_layout);

        ListView centersList = (ListView) findViewById(R.id.centers_list);

        String[] forces = {"ARMY", "NAVY", "AIR FORCE"};
        // Entry i belongs to the service at index i in forces; newlines inside each entry put one
        // location on each line.
        String[] ssb_centers = {"Allahabad    11,14,18,19,34\nBhopal          20,21,22\nBanglore      17,24","NSB Coimbatore\n12 SSB at SCS Bangalore\n33 SSB at SCC Bhopal","1 AFSB Dehradun\n2 AFSB Mysore\n3 AFSB Gandhi Nagar\n4 AFSB Varanasi"};

        adapter = new ListAdapter(this, forces, ssb_centers);
        centersList.setAdapter(adapter);
        centersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The view passed in is the tapped row itself, so this lookup finds that row's
                // ssb_centers text and not another row's.
                View ssbcenters = view.findViewById(R.id.ssb_centers);
                ssbcenters.startAnimation(new ExpandAnimation(ssbcenters, 200));
            }
        });

    }

    /**
     * Adapter over two parallel string arrays. The title and ssbcenters fields are overwritten on
     * every getView call, so they hold the views of the most recently bound row.
     */
    public class ListAdapter extends BaseAdapter {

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
            // The count follows forces only, so ssb_centers must have at least as many entries or
            // getView will index past its end.
            return forces.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, so callers get an Integer index rather than either
            // string.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the list offers no recycled view; a recycled row is
            // rebound below with the text for its new position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.centers_listitem, null);
            }
            title = (TextView) convertView.findViewById(R.id.heading_defence);
            ssbcenters = (TextView) convertView.findViewById(R.id.ssb_centers);

            title.setText(forces[position]);
            ssbcenters.setText(ssb_centers[position]);
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }
    }
}
