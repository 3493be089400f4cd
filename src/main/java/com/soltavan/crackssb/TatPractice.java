/*
 * Lists TAT practice sets for the free edition. The first six entries open TatSplash with their
 * position. The last entry, More TAT's, opens a dialog that offers the pro upgrade in SsbPro. Rows
 * are drawn by the inner TatAdapter, which inflates a list item layout and writes each title into
 * its text view.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

/**
 * This Class is used to practice different TAT topics followed by image
 */
public class TatPractice extends Activity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tatpractice);

        settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
        haspurchased = settings.getBoolean("purchase_status",false);
        //creating elements for layout
        TextView instruction=(TextView)findViewById(R.id.tatinstruction);
        instruction.setText("\u25cf Get a notebook and a pen before starting TAT. \n"+
                "\u25cf When you are ready click the TAT which you want to practice.\n"+
                "\u25cf You will see a picture for 30 sec and then a blank slide for 4 min.\n"+
                "\u25cf Watch the picture for 30sec and plot a story in your mind.\n"+
                "\u25cf Start writing your story in next 4 min.\n"+
                "\u25cf Practice all the TATs given below.");
       listView = (ListView) findViewById(R.id.tatlist);
        // Seven entries. Index 6 is the upsell row, which matches the position < 6 test below.
        String[] list = new String[]{
                "TAT 1",
                "TAT 2",
                "TAT 3",
                "TAT 4",
                "TAT 5",
                "TAT 6",
                "More TAT's",

        };
        adapter = new TatAdapter(TatPractice.this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 are the six sets and are passed on as pos, so TatSplash
                // receives values 0 to 5. Position 6 falls through to the dialog.
                if (position<6)
                {
                    Intent i=new Intent(getApplicationContext(),TatSplash.class);
                    i.putExtra("pos",position);
                    startActivity(i);
                }
                 //show dialog
                else
                {
                    final Dialog dialog = new Dialog(TatPractice.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.paid_dialog);
                    // Not cancelable, so the dialog closes only through its two buttons.
                    dialog.setCancelable(false);
                    // set the custom dialog components - buttons
                    Button cancel = (Button) dialog.findViewById(R.id.dialog_button_no);
                    // Display the dialog
                    dialog.show();
                    Button confirm = (Button) dialog.findViewById(R.id.dialog_button_yes);
                    // if button is clicked, close the custom dialog
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i=new Intent(TatPractice.this,SsbPro.class);
                            startActivity(i);
                            dialog.dismiss();
                            // Finishing removes this list from the back stack, so pressing back
                            // from SsbPro skips it.
                            finish();

                        }
                    });
                }
            }
        });
    }

    TextView tat_topics;
    SharedPreferences settings;
    Boolean haspurchased;
    String inappid = "com.soltavan.crackssbpro";
    TatAdapter adapter;
    IInAppBillingService mService;
    MainActivity main = new MainActivity();

    /**
     * Adapter over a fixed String array. getItem and getItemId both return the position itself,
     * not the string.
     */
    public  class TatAdapter extends BaseAdapter {
        private Activity activity;
        int type;
        String[] list;
        private LayoutInflater inflater = null;
        public TatAdapter(Activity a, String[] l) {
            activity = a;
            list = l;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            View vi = view;
            // Reuses the recycled row when one is passed in. Inflating with attachToRoot false
            // lets the ListView add the row itself.
            if (view == null)
                vi = inflater.inflate(R.layout.lecturate_listitem, viewGroup,
                        false);
            // tat_topics is an activity field that is overwritten on every call, so it refers to
            // the text view of the row drawn last.
            tat_topics = (TextView) vi.findViewById(R.id.lecturate_topics);
            tat_topics.setText(list[i]);
            return vi;
        }
        /**
         * A single view type means any recycled row can be reused for any position.
         */
        public int getViewTypeCount() {
            return 1;
        }

    }
}
