/*
 * Presents the pro upgrade and runs its purchase through the Play Store in-app billing service at
 * API version 3. onCreate binds the service, whose connection callback stores the interface in
 * mService, and fills in the description texts. Tapping buy first asks the service for owned items
 * and records the purchase if the pro item is among them. Otherwise purchasepro fetches the item's
 * details and launches the buy flow. onActivityResult receives that flow's result under request
 * code 1001 and saves the purchase flag in the CrackSSB_paid preferences.
 */
package com.soltavan.crackssb;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SsbPro extends Activity {

    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssb_pro);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        settings = getSharedPreferences("CrackSSB_paid", MODE_PRIVATE);
        // Starts from the stored flag. The buy handler and onActivityResult set it to true and
        // save it.
        haspurchased = settings.getBoolean("purchase_status", false);

        //in app billing
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the intent explicit, so only the Play Store app can serve the
        // bind. Newer Android releases reject implicit service intents.
        serviceIntent.setPackage("com.android.vending");
        // The bind completes asynchronously. mService stays null until onServiceConnected runs, so
        // the buy handler relies on the connection having been made by the time the button is
        // tapped.
        bindService(serviceIntent, mServiceConn, BIND_AUTO_CREATE);

        //Creating text view elements
        TextView description = (TextView) findViewById(R.id.ssb_pro_description);
        TextView disclaimer=(TextView)findViewById(R.id.ssb_pro_description2);
        Button buy = (Button) findViewById(R.id.ssb_pro_buy);

        description.setText(
                "SSB pro offers you much more features. Check out the extra benefits of the pro version below:\n"
                        + "1. Selection centres (added ph# and email). You can directly call from app.\n" +
                        "2. Added more Verbal questions (with explanations).\n"+
                        "3. Added more non Verbal questions.\n"+
                        "4. Added more PPDT sample images.\n"+
                        "5. Added more TAT\n"+
                        "6. Lecturate topics elaborated individually + more current topics added continuously" +
                        " from the server. No update required.\n"+
                    "7. GPE more examples added + more will added continuously from the server. No update required.\n"+
                        "8. Videos added for Inspiration + more will be added automatically as soon as they are uploaded" +
                        " online.\n" +
                        "9. PIQ can be downloaded to your device.\n" +
                        "10. Includes Conference.\n" +
                        "11. PABT added.Includes all PABT simulators so that you can practice " +
                        "before giving PABT as you get only one chance in lifetime.\n" +
                        "12. No ADS.\n" +
                        "13. Any updates will be preferred in the pro version.\n");
        disclaimer.setText("Though it is a paid version but it is much better and more informative than the coaching " +
                "institutes where you have to pay 5-15K. Now you can sit at home and prepare yourself for your SSB. The topics will continuously be added according to " +
                "current events and will keep you updated. This version is much more advanced than the free version and is definitely worth every penny.\n");

        buy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Queries owned in-app items for this package. A null continuation token asks
                    // for the first page of results.
                    Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
                    int response = ownedItems.getInt("RESPONSE_CODE");
                    // Response code 0 means success. The two returned lists are parallel, so index
                    // i in the SKU list belongs to index i in the purchase data list.
                    if (response == 0) {
                        ArrayList<String> ownedSkus =
                                ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String>  purchaseDataList =
                                ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

                        for (int i = 0; i < purchaseDataList.size(); ++i) {
                            String sku = ownedSkus.get(i);
                            // A match with the pro id records the purchase and saves it.
                            // haspurchased is then true, so the check below does not start a new
                            // purchase.
                            if (sku.equals(inappid)) {
                                Toast.makeText(getApplicationContext(), "You have already purchased this item. Pro features are now activated.",
                                        Toast.LENGTH_SHORT).show();
                                haspurchased = true;
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putBoolean("purchase_status",haspurchased);
                                editor.commit();
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException falls through to the check below, which still starts a
                    // purchase when none was recorded.
                    e.printStackTrace();
                }
                if (haspurchased==false) {
                    purchasepro();
                }
            }
        });
    }


    /**
     * Set by the connection callbacks. It is null before the service connects and after a
     * disconnect.
     */
    IInAppBillingService mService;
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    /**
     * Product id of the pro item, compared with the ids the billing service returns.
     */
    String inappid = "com.soltavan.crackssbpro";
    Boolean haspurchased;
    static int screenshots[]={R.drawable.ss1,R.drawable.ss2,R.drawable.ss3,R.drawable.ss4,
            R.drawable.ss5,R.drawable.ss6,R.drawable.ss7,R.drawable.ss8,R.drawable.ss9,
            R.drawable.ss10,R.drawable.ss11,R.drawable.ss12,R.drawable.ss13,R.drawable.ss14};
    SharedPreferences settings;

    /**
     * Looks up the pro item with a one-element ITEM_ID_LIST and parses each JSON detail entry. For
     * the entry whose productId equals inappid, it asks for a buy intent and launches it with
     * request code 1001, which onActivityResult checks. Remote, JSON and intent-send errors are
     * only logged, so the user sees nothing when one occurs.
     */
    void purchasepro() {
        //purchase the pro version
        ArrayList<String> skuList = new ArrayList<String>();
        skuList.add(inappid);
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        try{
            Bundle skuDetails = mService.getSkuDetails(3, getPackageName(), "inapp", querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> responseList= skuDetails.getStringArrayList("DETAILS_LIST");
                for (String thisResponse : responseList) {
                    JSONObject object = new JSONObject(thisResponse);
                    String sku = object.getString("productId");
                    String price = object.getString("price");
                    //check if inappid matches sku
                    if (sku.equals(inappid)) {
                        // The last argument is the developer payload, which the billing service
                        // returns along with the purchase data.
                        Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
                                sku, "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
                        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                        // The fill-in intent is empty and the flag arguments are zero, so the
                        // pending intent runs as it was created.
                        startIntentSenderForResult(pendingIntent.getIntentSender(),
                                1001, new Intent(), 0, 0, 0);
                    }
                }
            }
        }catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only results of the buy flow started in purchasepro are handled. Other request codes are
        // ignored.
        if (requestCode == 1001) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            // Success depends on resultCode alone. The purchase data must also parse, because
            // getString throws when productId is missing, and that throw skips setting and saving
            // the flag.
            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    Toast.makeText(getApplicationContext(),"Pro features are now activated.",
                            Toast.LENGTH_SHORT).show();
                    haspurchased=true;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("purchase_status",haspurchased);
                    editor.commit();
                }
                catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Failed to parse purchase data.",
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }
}
