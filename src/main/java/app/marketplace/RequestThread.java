/*
 * Runs one network call off the main thread for ViyapariTabFragment and writes the result into the
 * fragment's fields. Action 0 posts the saved mobile number and host.pendingName to the
 * registration endpoint. It then fills host.id, host.otp, host.status and the shared
 * Activity_Login.pendingItems list. Any other action queries the active/inactive endpoint and sets
 * host.accountState. Success, a null response, bad JSON and other exceptions all end with an empty
 * message 0 to the handler, which is how the caller learns the thread has finished.
 */
package app.marketplace;

import android.os.Handler;
import android.util.Log;

import app.callbacks.MarketeerRecord;
import app.network.ApiClient;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestThread extends Thread {

    public final ViyapariTabFragment host;
    /**
     * Receives message 0 once the request is done; the host fields are written before it is sent.
     */
    public final Handler handler;
    // 0 loads the registration record, anything else checks whether the account is active
    public final int action;

    public RequestThread(ViyapariTabFragment viyapariFragment, FragmentHandler2 fragmentHandler2, int action) {
        this.action = action;
        host = viyapariFragment;
        handler = fragmentHandler2;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                try {
                    ApiClient sh = new ApiClient();
                    // The registration call uses the no-argument ApiClient, while the status check
                    // below passes the activity.
                    String jsonStr = sh.sendRequest("https://marketplace.example/post_area/registration.php", host.prefs.getStringPref(host.getActivity(), "mobile_no"), host.pendingName);
                    Log.e(host.logTag, "ppppppppp=====Response from url: " + jsonStr);
                    if (jsonStr != null) {
                        try {
                            JSONArray jArray = new JSONArray(jsonStr);
                            // An empty array leaves every host field and pendingItems as they
                            // were.
                            if (jArray.length() > 0) {
                                JSONObject jsonObj = jArray.getJSONObject(0);
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject object = jArray.getJSONObject(i);
                                    // These fields are overwritten on each pass, so with several
                                    // objects the last one wins.
                                    host.id = object.getString("id");
                                    host.otp = object.getString("otp");
                                    // is_market is read as an int and stored as its decimal
                                    // string, for example 1 becomes "1".
                                    host.status = String.valueOf(object.getInt("is_market"));
                                    // The list is cleared inside the loop, so afterwards it holds
                                    // only the record built from the last object.
                                    Activity_Login.pendingItems.clear();
                                    MarketeerRecord marketeer = new MarketeerRecord();
                                    marketeer.name = object.getString("name");
                                    marketeer.phone = object.getString("phone");
                                    marketeer.email = object.getString("email");
                                    marketeer.district = object.getString("district");
                                    marketeer.taluk = object.getString("taluk");
                                    marketeer.address = object.getString("address");
                                    marketeer.shopName = object.getString("market_name");
                                    marketeer.shopAddress = object.getString("market_address");
                                    marketeer.shopMobile = object.getString("alt_mobile");
                                    marketeer.isMarket = object.getInt("is_market");
                                    Activity_Login.pendingItems.add(marketeer);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing key makes getString or getInt throw JSONException and
                            // lands here; fields set before the throw keep their new values.
                            Log.e(host.logTag, "ppppppppp=====Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(host.logTag, "Couldn't get json from server.");
                    }
                    handler.sendEmptyMessage(0);
                    return;
                } catch (Exception e2) {
                    // Any other failure still sends message 0, the same as the normal path.
                    System.out.println(e2.getMessage());
                    handler.sendEmptyMessage(0);
                    return;
                }
            default:
                try {
                    ApiClient sh2 = new ApiClient(host.getActivity());
                    String jsonStr2 = sh2.sendRequest("https://marketplace.example/post_area/active_inactive.php", host.prefs.getStringPref(host.getActivity(), "mobile_no"), "active_check");
                    Log.e(host.logTag, "Response from url: " + jsonStr2);
                    if (jsonStr2 != null) {
                        try {
                            JSONArray jArray2 = new JSONArray(jsonStr2);
                            // An empty array or a parse error leaves accountState unchanged.
                            if (jArray2.length() > 0) {
                                // Only the first element's state is checked; any value other than
                                // active counts as inactive.
                                if (jArray2.getJSONObject(0).getString("state").equals("active")) {
                                    host.accountState = "active";
                                } else {
                                    host.accountState = "inactive";
                                }
                            }
                        } catch (JSONException e22) {
                            Log.e(host.logTag, "Json parsing error: " + e22.getMessage());
                        }
                    } else {
                        Log.e(host.logTag, "Couldn't get json from server.");
                    }
                    handler.sendEmptyMessage(0);
                    return;
                } catch (Exception e222) {
                    System.out.println(e222.getMessage());
                    handler.sendEmptyMessage(0);
                    return;
                }
        }
    }

}
