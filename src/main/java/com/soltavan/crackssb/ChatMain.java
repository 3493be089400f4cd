/*
 * Runs a group chat screen backed by the Firebase Realtime Database. onCreate listens to the last
 * 20 children under "Chat" and turns each one into a display-ready HashMap in the static messages
 * list, which ChatAdapter renders. Scrolling to the top calls load_more_chat, which reads a larger
 * window and inserts the older rows at the front. Sending writes a map under a key made of a
 * sortable timestamp plus a push key, and that key is later parsed back into the shown time. The
 * options menu shows an online counter kept under "UsersOnline" and offers name, password and
 * account changes, plus bulk deletion by key substring for one account; onStop decrements the
 * counter, signs out and finishes.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChatMain extends Activity implements View.OnClickListener{

    /**
     * Shared by every instance of this activity; each read and write below goes through child
     * paths of this root reference.
     */
    private static final FirebaseDatabase database = FirebaseDatabase.getInstance();
    private static final DatabaseReference myRef = database.getReference();

    /**
     * Last timestamp formatted with sDateFormat; onClick refreshes it right before using it as the
     * prefix of a new message key.
     */
    private static String date;
    /**
     * cal and date_before hold yesterday's day in dd-MM-yyyy form, computed once in onCreate and
     * used only to pick the "Yesterday at" label.
     */
    private static Calendar cal;
    private static String date_before;

    /**
     * Pattern of the leading part of every chat key. Because each field is zero-padded from year
     * down to second, sorting keys as strings also sorts them by time.
     */
    private static SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
    private static SimpleDateFormat sNewDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * 12-hour clock with an AM/PM marker, used for the time part of every label, such as "09:05
     * PM".
     */
    private static SimpleDateFormat new_time_format = new SimpleDateFormat("hh:mm aa");

    private EditText newMessageView;
    private ListView chatlist;
    /**
     * Static list that is replaced in onCreate and shared by reference with ChatAdapter. Changes
     * show only after adapter.notifyDataSetChanged().
     */
    public static ArrayList<HashMap<String, Object>> messages;
    /**
     * Hex colour string that is sent with each message as "Color" and later parsed by getView to
     * tint the sender's name.
     */
    private String color;
    private ImageButton send_image;

    private String reply_message;
    private String reply_name;
    private RelativeLayout reply_layout;
    private TextView reply_to_name;
    private ImageButton cancel_reply_to;

    private ProgressBar chat_loading;

    Vibrator vibe;
    ChildEventListener chat_listener;
    ValueEventListener chat_count_listener, online_listener;
    ChatAdapter adapter;
    SharedPreferences settings;
    private FirebaseAuth firebaseAuth;
    private FirebaseUser user;

    private String display_name;
    private String email;
    int online_users_count;
    Boolean haspurchased;
    InterstitialAd mInterstitialAd;

    public boolean download_dialog_noshow = false;
    /**
     * Number of older rows that load_more_chat inserts at the front. It stays 20 unless the final
     * batch is smaller.
     */
    int older_count = 20;
    /**
     * Size of the limitToLast window. It starts at 20 for the live listener and grows by 20 per
     * load.
     */
    int display_items = 20;
    /**
     * Gate for loading older messages: getView opens it when it renders position 19, and the
     * top-of-list scroll handler closes it before each load.
     */
    boolean adapter_loaded = false;
    /**
     * True from onCreate until the first UsersOnline callback, so the counter is incremented
     * exactly once per session.
     */
    boolean logged_in = false;
    /**
     * Becomes false once the requested window goes past the server's message count, which stops
     * further loads.
     */
    boolean allchat_not_loaded = true;
    boolean  header_display = false;
    /**
     * Total children under "Chat", refreshed by chat_count_listener on every change.
     */
    int children_count;
    AlertDialog alertdialog;
    View headerView;
    boolean display_name_exists = false;
    int x = 0;

    /**
     * Day-only format used to compare a message's day against date_before.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Static flag that is true between onResume and onPause, so other code can tell whether the
     * chat is in the foreground.
     */
    static boolean is_chat_running = false;
    boolean back_clickable = true;

    /*---------------------ON_CREATE--------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_main);
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
        // Purchase flag read from the same preferences file that holds the text colour and login
        // values.
        haspurchased = settings.getBoolean("purchase_status", false);
        chatlist = (ListView) findViewById(R.id.chat_list);
        newMessageView = (EditText) findViewById(R.id.new_message);

        send_image = (ImageButton) findViewById(R.id.chat_send);
        reply_layout = (RelativeLayout) findViewById(R.id.reply_layout);
        reply_to_name = (TextView) findViewById(R.id.reply_to_name);

        cancel_reply_to = (ImageButton) findViewById(R.id.cancel_reply);

        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Shows the active or inactive send icon and toggles clickability to match whether the
        // input is empty. onClick still rejects empty text on its own.
        newMessageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(newMessageView.getText().toString())) {
                    send_image.setImageResource(R.drawable.send);
                    send_image.setClickable(true);
                } else{
                    send_image.setImageResource(R.drawable.send_deactive);
                    send_image.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Falls back to red when the user has not picked a name colour.
        color = settings.getString("text_color", "#FF0000");
        date = sDateFormat.format(new Date());

        // Yesterday is computed once here, so it stays fixed for the life of this activity.
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        date_before = dateFormat.format(cal.getTime());
        chat_loading = (ProgressBar) findViewById(R.id.loading_chat);
        requestNewInterstitial();
        createNotificationChannel();

        firebaseAuth = FirebaseAuth.getInstance();
        // A signed-in user is required: getDisplayName is called on the result without a null
        // check.
        user = firebaseAuth.getCurrentUser();

        display_name = user.getDisplayName();

        // When the account profile has no display name, the name passed as the "display_name"
        // intent extra is used. In that case the extras bundle must be present.
        if(display_name == null)
        {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            display_name = extras.getString("display_name");

        }

        // A long press puts the input into reply mode. It copies the row's name and text from
        // messages at the same index, shows the reply bar, focuses the input and opens the
        // keyboard. Returning true consumes the press so no normal click follows.
        chatlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                vibe.vibrate(50);
                reply_layout.setVisibility(View.VISIBLE);
                String reply_name = messages.get(position).get("disp_name").toString();
                String reply_message = messages.get(position).get("text").toString();
                newMessageView.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(newMessageView, InputMethodManager.SHOW_IMPLICIT);

                reply_to_name.setText(reply_name);
                ChatMain.this.reply_message = reply_message;
                // Stored with a leading '@' and two trailing spaces; for example, name "abc"
                // becomes "@abc  ". getView later strips the '@' and relies on this length when it
                // styles the reply line.
                ChatMain.this.reply_name = '@' + reply_name + "  ";
                return true;
            }
        });

        // Leaves reply mode. Both fields go to "" so that onClick's TextUtils.isEmpty checks skip
        // the reply keys.
        cancel_reply_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply_layout.setVisibility(View.GONE);
                reply_name = "";
                reply_message = "";
            }
        });

        // Fetches this install's messaging token asynchronously and stores the user's email under
        // Tokens/<token>, linking the device to the account. On failure it only logs and writes
        // nothing.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("FAILED", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        myRef.child("Tokens").child(token).setValue(user.getEmail());
                    }
                });
        // A fresh list is made here, before the listeners below can fire, so callbacks always
        // append to this session's list.
        messages = new ArrayList<HashMap<String, Object>>();
        // limitToLast(20) makes onChildAdded fire once for each of the newest 20 existing messages
        // in ascending key order, then once for every message added later. Each row is appended
        // and the list scrolls to the end.
        myRef.child("Chat").limitToLast(display_items).addChildEventListener(chat_listener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {


                // Each child must hold "Text" and "Display Name"; toString on either would throw
                // if it were missing. The other fields are optional.
                Map<String, Object> message = (Map<String, Object>) dataSnapshot.getValue();

                HashMap<String, Object> map = new HashMap<String, Object>();
                try {
                    // parse(String) reads only as much of the key as the pattern needs, so the
                    // "-pushkey" suffix after the seconds field is ignored.
                    Date date = sDateFormat.parse(dataSnapshot.getKey());
                    // Labels by day. A message from today becomes "Today at 09:05 PM", one
                    // matching date_before becomes "Yesterday at 09:05 PM", and anything else
                    // becomes "dd-MMM-yyyy at 09:05 PM". If parsing fails, no "time" key is
                    // stored.
                    if(sNewDateFormat.format(date).equals(sNewDateFormat.format(new Date()))){
                        map.put("time", "Today at "+ new_time_format.format(date));
                    }
                    else if(dateFormat.format(date).equals(date_before))
                        map.put("time", "Yesterday at "+ new_time_format.format(date));
                    else
                        map.put("time", sNewDateFormat.format(date) + " at " + new_time_format.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                map.put("text", message.get("Text").toString());
                map.put("disp_name", message.get("Display Name").toString());
                // "disp_name_color" is left out when the sender stored no colour, so getView falls
                // back to the layout's default colour.
                if(message.get("Color") != null)
                map.put("disp_name_color", message.get("Color").toString());
                // Both reply fields default to "" because getView calls toString on them
                // unconditionally.
                if(message.get("Reply_to") != null)
                map.put("Reply_to_name", message.get("Reply_to").toString());
                else
                    map.put("Reply_to_name", "");
                if(message.get("Reply_to_message") != null)
                map.put("Reply_to_message", message.get("Reply_to_message").toString());
                else
                    map.put("Reply_to_message", "");

                ChatMain.messages.add(map);
                // adapter is created in onResume, and this code needs it to exist before the first
                // callback is delivered.
                adapter.notifyDataSetChanged();
                scrollMyListViewToBottom(adapter.getCount()-1);

            }

            // Edits, removals and moves on the server are not reflected in the local list.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Separate listener on the whole "Chat" node, used only to count children. Its first
        // delivery also hides the loading spinner.
        myRef.child("Chat").addValueEventListener(chat_count_listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                    children_count = (int)dataSnapshot.getChildrenCount();
                    chat_loading.setVisibility(View.GONE);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });

        // Arms the one-time increment in the UsersOnline listener set up in onCreateOptionsMenu.
        logged_in = true;
    }

    /**
     * Creates a new interstitial ad object and starts loading a request into it.
     */
    private void requestNewInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Notification channels exist only from API 26 on. Registering id "0" again with the same id
     * updates that channel instead of adding a second one.
     */
    private void createNotificationChannel() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = "CrackSSBChat";
            String description = "Crack SSB Chat";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("0", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void load_more_chat()
    {
        // Runs only while the server may still hold messages that are not in the list.
        if(allchat_not_loaded) {
            // Grows the window to 20 past what is shown. With 20 rows shown, the query asks for
            // the last 40.
            display_items = adapter.getCount() + 20;

            // The final batch is smaller. With 20 shown and 33 on the server, display_items is 40,
            // the overshoot is 7, and older_count becomes 13, which is exactly the number of rows
            // not yet loaded.
            if (display_items > children_count) {
                allchat_not_loaded = false;
                header_display = false;
                older_count = 20 - (display_items - children_count);
            }

            // A one-time read of the enlarged window. Its children arrive oldest first, so the
            // first older_count of them are exactly the messages missing from the front of the
            // list.
            myRef.child("Chat").limitToLast(display_items).addListenerForSingleValueEvent(new ValueEventListener() {
                int added = 0;

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {

                        Map<String, Object> message = (Map<String, Object>) postSnapshot.getValue();

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // Children after the first older_count are already in the list and are
                        // skipped. The map building below repeats the rules used in onChildAdded.
                        if (added < older_count) {
                            try {
                                Date date = sDateFormat.parse(postSnapshot.getKey());
                                if(sNewDateFormat.format(date).equals(sNewDateFormat.format(new Date()))){
                                    map.put("time", "Today at "+ new_time_format.format(date));
                                }
                                else if(dateFormat.format(date).equals(date_before))
                                    map.put("time", "Yesterday at "+ new_time_format.format(date));
                                else
                                    map.put("time", sNewDateFormat.format(date) + " at " + new_time_format.format(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            map.put("text", message.get("Text").toString());
                            map.put("disp_name", message.get("Display Name").toString());
                            if(message.get("Color") != null)
                                map.put("disp_name_color", message.get("Color").toString());
                            if(message.get("Reply_to") != null)
                                map.put("Reply_to_name", message.get("Reply_to").toString());
                            else
                                map.put("Reply_to_name", "");
                            if(message.get("Reply_to_message") != null)
                                map.put("Reply_to_message", message.get("Reply_to_message").toString());
                            else
                                map.put("Reply_to_message", "");

                            // Inserting at index added keeps the new rows in time order at the
                            // head: the oldest goes to 0, the next to 1, and so on.
                            ChatMain.messages.add(added, map);
                            added++;
                        }
                        adapter.notifyDataSetChanged();
                        // Selects the newest inserted older row, so the view stays near where the
                        // user was instead of jumping to the top.
                        scrollMyListViewToBottom(added-1);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        // The loading header added by the scroll handler is removed once the request has been
        // started.
        chatlist.removeHeaderView(headerView);
    }
    /**
     * Despite its name, this selects whatever position it is given. Posting to the list delays the
     * call until after the pending layout with the new data.
     */
    private void scrollMyListViewToBottom(final int item_position) {
        chatlist.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                chatlist.setSelection(item_position);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // The input is cleared before the empty check, so even a rejected send leaves an empty
        // field.
        String message_text = newMessageView.getText().toString();
        HashMap<String, Object> map = new HashMap<String, Object>();
        newMessageView.setText("");
        if (TextUtils.isEmpty(message_text)) {
            return;
        }
        map.put("Text", message_text);
        map.put("Display Name", display_name);
        map.put("Color", color);
        // Taken at send time so that the key sorts by when the message was sent.
        date = sDateFormat.format(new Date());

        chatlist.smoothScrollToPosition(adapter.getCount() - 1);

        // The reply keys are attached only while a reply is pending. The reply bar is hidden and
        // the state is reset so the next message goes out plain.
        if (!TextUtils.isEmpty(reply_name)) {
            map.put("Reply_to", reply_name);
            reply_layout.setVisibility(View.GONE);
            reply_name = "";
        }

        if (!TextUtils.isEmpty(reply_message))
            map.put("Reply_to_message", reply_message);
        reply_message = "";

        // Key is "<timestamp>-<push key>". The push key keeps two sends in the same second from
        // colliding. The message is not added locally; it comes back through chat_listener's
        // onChildAdded.
        myRef.child("Chat").child(date + "-" + myRef.child("Chat").push().getKey()).setValue(map);
    }
    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Leaving the foreground ends the session. The counter is written back as the last value seen
     * minus one, the user is signed out and the activity is finished, so a return needs a fresh
     * launch.
     */
    @Override
    public void onStop() {
        super.onStop();
        online_users_count--;
        myRef.child("UsersOnline").setValue(online_users_count);
        FirebaseAuth.getInstance().signOut();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both "Chat" listeners so their callbacks stop touching this finished activity's
        // views.
        myRef.child("Chat").removeEventListener(chat_listener);
        myRef.child("Chat").removeEventListener(chat_count_listener);
        // online_listener is null when the options menu was never created.
        if (online_listener != null)
            myRef.child("UsersOnline").removeEventListener(online_listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        is_chat_running = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        is_chat_running = true;
        // The click listener is attached here, not in onCreate, so sends are handled only after
        // the first resume.
        findViewById(R.id.chat_send).setOnClickListener(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Header row shown at the top of the list while older messages are loading.
        headerView = inflater.inflate(R.layout.chat_header, null, false);

        chatlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The top is reached when the first item is visible and its top edge is at offset
                // 0.
                if (firstVisibleItem == 0) {
                    // check if we reached the top or bottom of the list
                    View v = chatlist.getChildAt(0);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {
                        // reached the top:

                        if(adapter_loaded) {
                            adapter_loaded = false;
                            if(header_display)
                            chatlist.addHeaderView(headerView);
                            load_more_chat();
                        }
                    }
                } else if (totalItemCount - visibleItemCount == firstVisibleItem) {
                    View v = chatlist.getChildAt(totalItemCount - 1);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {
                        // reached the bottom:
                    }
                }
            }
        });
        // The adapter wraps the same static list that the Firebase callbacks change.
        adapter = new ChatAdapter(this, messages);
        this.chatlist.setAdapter(adapter);


    }

    /**
     * Returns true when the package manager has information for the package, and false when it
     * throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Action view that shows the live online count in the menu bar.
        final TextView tv = new TextView(this);

        // Each change to UsersOnline refreshes the counter text. On the first delivery of a
        // session, the count is incremented and written back. That write fires this listener
        // again, and the second call only shows the new value. The node must hold a number for
        // getValue(int.class) to work.
        myRef.child("UsersOnline").addValueEventListener(online_listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                online_users_count = dataSnapshot.getValue(int.class);
                if(logged_in) {
                    online_users_count++;
                    myRef.child("UsersOnline").setValue(online_users_count);
                    logged_in = false;
                }
                tv.setText(online_users_count+"");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        tv.setTextColor(Color.parseColor("#ffffff"));
        // A placeholder item titled "1" whose visible content is the TextView above.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "1").setActionView(tv).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Change-name dialog. It reuses the shared chat_dialog layout and hides the password
        // field.
        if(id == R.id.change_name)
        {
            display_name_exists = false;
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.chat_dialog);
            dialog.setCancelable(true);

            TextView text = (TextView) dialog.findViewById(R.id.chat_dialog_desc);
            final EditText edit = (EditText) dialog.findViewById(R.id.change_password);
            Button confirm = (Button) dialog.findViewById(R.id.chat_dialog_button_confirm);
            Button cancel = (Button) dialog.findViewById(R.id.chat_dialog_button_cancel);
            confirm.setText("Confirm");
            cancel.setText("Cancel");
            edit.setVisibility(View.GONE);
            text.setText("Enter a new display name.");

            dialog.show();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String change_display_name = ((EditText) dialog.findViewById(R.id.change_display_name)).getText().toString();
                    if(TextUtils.isEmpty(change_display_name)){
                        Toast.makeText(ChatMain.this,"Please enter display name", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                                .setDisplayName(change_display_name).build();
                        // Updates the account profile name. On success, only messages sent after
                        // this use the new name, because each message stores its own "Display
                        // Name".
                        user.updateProfile(profileUpdates).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    display_name = change_display_name;
                                    Toast.makeText(ChatMain.this, "Display name changed.",Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } else
                                    Toast.makeText(ChatMain.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            });
        }
        else if(id == R.id.change_pass)
        {
            // Change-password dialog. It uses the same layout with the display-name field hidden.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.chat_dialog);
            dialog.setCancelable(true);

            TextView text = (TextView) dialog.findViewById(R.id.chat_dialog_desc);
            final EditText edit = (EditText) dialog.findViewById(R.id.change_display_name);
            Button confirm = (Button) dialog.findViewById(R.id.chat_dialog_button_confirm);
            Button cancel = (Button) dialog.findViewById(R.id.chat_dialog_button_cancel);
            edit.setVisibility(View.GONE);
            confirm.setText("Confirm");
            cancel.setText("Cancel");
            text.setText("Enter a new password.");

            dialog.show();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String change_password = ((EditText) dialog.findViewById(R.id.change_password)).getText().toString();
                    if(TextUtils.isEmpty(change_password)){
                        Toast.makeText(ChatMain.this,"Please enter password", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        user.updatePassword(change_password).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // On success, the locally saved "password" entry is removed from
                                // preferences.
                                if (task.isSuccessful()) {
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.remove("password");
                                    editor.commit();
                                    Toast.makeText(ChatMain.this, "Password has been changed.", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } else
                                    Toast.makeText(ChatMain.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }
        else if(id == R.id.del_account)
        {
            // Delete-account dialog. The whole input area is hidden with INVISIBLE, so it still
            // takes up layout space.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.chat_dialog);
            dialog.setCancelable(true);

            TextView text = (TextView) dialog.findViewById(R.id.chat_dialog_desc);
            final RelativeLayout edit = (RelativeLayout) dialog.findViewById(R.id.chat_edittext_layout);
            Button confirm = (Button) dialog.findViewById(R.id.chat_dialog_button_confirm);
            Button cancel = (Button) dialog.findViewById(R.id.chat_dialog_button_cancel);
            edit.setVisibility(View.INVISIBLE);
            confirm.setText("Confirm");
            cancel.setText("Cancel");
            text.setText("Are you sure you want to delete your account?");

            dialog.show();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    user.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                Toast.makeText(ChatMain.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The stored login values are cleared only after the server confirms
                            // deletion; on failure the toast shows the error and nothing changes.
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putBoolean("login_status", false);
                            editor.putString("email", null);
                            editor.putString("password", null);
                            editor.commit();
                            email = user.getEmail();
                            // Database keys cannot contain '.', so each '.' in the email becomes
                            // '-' to find that user's DisplayNames entry.
                            myRef.child("DisplayNames").child(email.replace('.', '-')).removeValue();
                            Toast.makeText(ChatMain.this, "Account deleted.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            });
        }
        else if(id == R.id.del_chat){

            // Only one fixed account is offered the bulk-delete dialog; every other account gets
            // the access-denied toast.
            if(user.getEmail().equals("admin@example.com")) {

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.chat_dialog_delete);
                dialog.setCancelable(true);

                final EditText delete = (EditText) dialog.findViewById(R.id.date_delete);
                Button close = (Button) dialog.findViewById(R.id.chat_dialog_button_close);
                Button delete_button = (Button) dialog.findViewById(R.id.chat_dialog_button_delete);
                close.setText("Close");
                delete_button.setText("Delete");

                dialog.show();

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(delete.getText())) {
                            Toast.makeText(ChatMain.this, "Please enter the date", Toast.LENGTH_SHORT).show();
                        } else {
                            // Reads every chat child once and removes each one whose key contains
                            // the entered text. Because keys start with the timestamp, entering a
                            // day in yyyy-MM-dd form removes every message from that day.
                            myRef.child("Chat").addListenerForSingleValueEvent(
                                    new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot dataSnapshot) {

                                            for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                                                if (childDataSnapshot.getKey().contains(delete.getText().toString()))
                                                    myRef.child("Chat").child(childDataSnapshot.getKey()).removeValue();

                                            }
                                            delete.setText("");
                                            Toast.makeText(ChatMain.this, "Chat deleted.", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {
                                        }
                                    });
                        }
                    }
                });
            }

            else{
                Toast.makeText(this,"Access denied. Only ADMIN can delete chat.",Toast.LENGTH_SHORT).show();
            }

        }
        return true;
    }

    /**
     * Renders each message map as a chat_item row, using a cached holder for each recycled view.
     */
    private class ChatAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        private ArrayList<HashMap<String, Object>> chatmsg;

        public ChatAdapter(Context context,ArrayList<HashMap<String, Object>> chatmsg)
        {
            this.context = context;
            this.chatmsg = chatmsg;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return chatmsg.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            HashMap<String, Object> itemdata = chatmsg.get(position);

            CompleteListViewHolder holder;
            // The row is inflated once and its view lookups are stored in the tag. Later calls
            // reuse both, so every field below must be set on every call.
            if (view == null) {

                view = inflater.inflate(R.layout.chat_item, null);
                holder = new CompleteListViewHolder(view);
                view.setTag(holder);


            } else
                holder = (CompleteListViewHolder) view.getTag();

            holder.user_display_name.setText((CharSequence) itemdata.get("disp_name"));
            holder.date_time.setText((CharSequence) itemdata.get("time"));
            holder.chat_title.setText((CharSequence) itemdata.get("text"));

            String reply_name = itemdata.get("Reply_to_name").toString();
            String reply_message = itemdata.get("Reply_to_message").toString();
            String text = reply_name + itemdata.get("text");
            // Removes the '@' for display: "@abc  " with message "hi" becomes "abc  hi".
            String reply_message_view = reply_name.replace("@", "") + reply_message;
            // Without a stored colour, the holder's captured default is restored, because a
            // recycled view may still carry the previous row's colour.
            if(itemdata.get("disp_name_color") != null)
            holder.user_display_name.setTextColor(Color.parseColor(itemdata.get("disp_name_color").toString()));
            else
                holder.user_display_name.setTextColor(holder.name_color);

            // The quoted reply line is shown only when both the name and the quoted text are
            // present.
            if (reply_message.length() == 0 || reply_name.length() == 0)
                holder.reply_to_message.setVisibility(View.GONE);
            else {
                Spannable spannable = new SpannableString(reply_message_view);

                // The span ends at reply_name.length()-1 to make up for the removed '@'. For "@abc
                // " it covers indices 0 to 5, "abc  ", in bold and the reply colour.
                spannable.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        0,
                        reply_name.length() - 1,
                        0);
                spannable.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.reply_name_color)),
                        0,
                        reply_name.length() - 1,
                        0);

                holder.reply_to_message.setVisibility(View.VISIBLE);
                holder.reply_to_message.setText(spannable, TextView.BufferType.SPANNABLE);
            }

            // Rendering the 20th row reopens the load-more gate. The header is needed only while
            // the list holds fewer messages than the server.
            if(position == 19){
                adapter_loaded = true;
                if(chatmsg.size() == children_count)
                    header_display = false;
                else
                    header_display = true;
            }

            return view;
        }

        /**
         * Row ids are list positions.
         */
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Caches the four TextViews of a chat_item row. name_color keeps the layout's original name
     * colour before any per-message tint is applied.
     */
    class CompleteListViewHolder {
        public TextView chat_title;
        public TextView user_display_name;
        public TextView date_time;
        public TextView reply_to_message;
        public ColorStateList name_color;

        public CompleteListViewHolder(View vBase) {
            chat_title = (TextView) vBase.findViewById(R.id.chat_text);
            user_display_name = (TextView) vBase.findViewById(R.id.user_name);
            date_time = (TextView) vBase.findViewById(R.id.date_time);
            reply_to_message = (TextView) vBase.findViewById(R.id.user_message);
            name_color = user_display_name.getTextColors();
        }
    }



}
