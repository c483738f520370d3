/*
 * Background thread that makes one request for a MainActivity_Viyapari using the stored mobile
 * number, then stores the reply on the activity. Mode 0 asks for the account state and sets
 * cachedTitle to "active" or "inactive". Any other mode sends the activity's pendingQuery to the
 * registration endpoint. It copies id, otp and is_market into the activity and builds a
 * MarketeerRecord into Activity_Login.pendingItems. Both modes end by sending message 0 to the
 * handler.
 */
package app.marketplace;

import android.os.Handler;
import android.util.Log;

import app.callbacks.MarketeerRecord;
import app.network.ApiClient;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViyapariLoadThread extends Thread {

    public final int mode;
    public final MainActivity_Viyapari activity;
    public final Handler handler;

    @Override
    public final void run() {
        Handler handler = this.handler;
        MainActivity_Viyapari activity = this.activity;

        switch (this.mode) {
            case 0:
                try {
                    ApiClient apiClient = new ApiClient(activity);
                    String tag = activity.tag;
                    // The mobile number is read from preferences when the thread runs, not when it
                    // is created.
                    String response = apiClient.sendRequest("https://app.example/post_area/active_inactive.php",
                            activity.preferences.getStringPref(activity, "mobile_no"), "active_check");
                    Log.e(tag, "Response from url: " + response);

                    if (response != null) {
                        try {
                            JSONArray array = new JSONArray(response);
                            if (array.length() > 0) {
                                // Only the first element is read. Any state other than exactly
                                // "active" is stored as "inactive", and an empty array leaves
                                // cachedTitle unchanged.
                                if (array.getJSONObject(0).getString("state").equals("active")) {
                                    activity.cachedTitle = "active";
                                } else {
                                    activity.cachedTitle = "inactive";
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error is only logged, and cachedTitle keeps its previous
                            // value.
                            Log.e(tag, "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(tag, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }

                // Sent in every outcome, so the handler's UI step runs whether or not cachedTitle
                // changed.
                handler.sendEmptyMessage(0);
                break;
            default:
                try {
                    ApiClient apiClient = new ApiClient();
                    String tag = activity.tag;
                    String response = apiClient.sendRequest("https://app.example/post_area/registration.php",
                            activity.preferences.getStringPref(activity, "mobile_no"), activity.pendingQuery);
                    Log.e(tag, "ppppppppp=====Response from url: " + response);

                    if (response != null) {
                        try {
                            JSONArray array = new JSONArray(response);
                            if (array.length() > 0) {
                                array.getJSONObject(0);

                                // Each element overwrites cachedSubtitle, cachedNote and
                                // stateCode, so after the loop they hold the last element's
                                // values.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    activity.cachedSubtitle = item.getString("id");
                                    activity.cachedNote = item.getString("otp");
                                    activity.stateCode = item.getInt("is_market");

                                    // pendingItems is a static list on Activity_Login, shared with
                                    // that screen and written here from a background thread.
                                    ArrayList items = Activity_Login.pendingItems;
                                    items.clear();

                                    // getString and getInt throw JSONException for a missing key,
                                    // which jumps to the catch below. Fields already set from that
                                    // element stay set, but its record is not added. For example,
                                    // a missing "email" leaves cachedSubtitle, cachedNote and
                                    // stateCode updated with no new record.
                                    MarketeerRecord user = new MarketeerRecord();
                                    user.name = item.getString("name");
                                    user.phone = item.getString("phone");
                                    user.email = item.getString("email");
                                    user.district = item.getString("district");
                                    user.taluk = item.getString("taluk");
                                    user.address = item.getString("address");
                                    user.shopName = item.getString("market_name");
                                    user.shopAddress = item.getString("market_address");
                                    user.shopMobile = item.getString("alt_mobile");
                                    // Holds the same is_market value that was stored in stateCode
                                    // above.
                                    user.isMarket = item.getInt("is_market");
                                    items.add(user);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(tag, "ppppppppp=====Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(tag, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }

                // Always sent, so the UI step runs after failed requests and parse errors too.
                handler.sendEmptyMessage(0);
        }
    }

    public ViyapariLoadThread(MainActivity_Viyapari activity, ViyapariHandler handler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }
}
