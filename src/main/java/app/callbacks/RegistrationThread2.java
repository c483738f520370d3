/*
 * Background thread that posts Activity_Login's phoneNumber and mode to the registration endpoint
 * and copies the reply into the activity. Fields are written from this thread. When the work ends,
 * whatever the outcome, handler gets an empty message 0, so the UI side reads the fields after
 * that signal. A mode other than 0 skips the request and only sends the signal.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationThread2 extends Thread {

    public final Activity_Login activity;
    public final Handler handler;
    public final int mode;

    public RegistrationThread2(Activity_Login activity, MessageHandler handler, int callbackId) {
        this.mode = callbackId;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // A network or other failure lands in the outer catch, which prints the
                    // message and still reaches the final sendEmptyMessage.
                    String status = new ApiClient().sendRequest("https://backend.example/app/post_area/registration.php", this.activity.phoneNumber, this.activity.mode);
                    Log.e(this.activity.tag, "ppppppppp=====Response from url received");
                    if (status != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(status);
                            // Only the first object's status is checked. "OTP WRONG" or "OTP SENT"
                            // copies nothing, and an empty array also leaves the activity
                            // untouched.
                            if (jsonArray.length() > 0) {
                                JSONObject jSONObject = jsonArray.getJSONObject(0);
                                if (!jSONObject.getString("status").equals("OTP WRONG")) {
                                    if (!jSONObject.getString("status").equals("OTP SENT")) {
                                        // Any other status means the rows hold a full user record.
                                        // Each row overwrites userId, otpText and selectedType, so
                                        // the last row's values win.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            jSONObject = jsonArray.getJSONObject(i);
                                            activity.userId = jSONObject.getString("id");
                                            activity.otpText = jSONObject.getString("otp");
                                            activity.selectedType = jSONObject.getInt("is_market");
                                            // pendingItems is a static list on Activity_Login. It
                                            // is cleared inside the loop, so afterwards it holds
                                            // just the entry built from the last row.
                                            Activity_Login.pendingItems.clear();
                                            MarketeerRecord entry = new MarketeerRecord();
                                            entry.name = jSONObject.getString("name");
                                            entry.phone = jSONObject.getString("phone");
                                            entry.email = jSONObject.getString("email");
                                            entry.district = jSONObject.getString("district");
                                            entry.taluk = jSONObject.getString("taluk");
                                            entry.address = jSONObject.getString("address");
                                            entry.shopName = jSONObject.getString("market_name");
                                            entry.shopAddress = jSONObject.getString("market_address");
                                            entry.shopMobile = jSONObject.getString("alt_mobile");
                                            // is_market is read both into selectedType and into
                                            // the record's isMarket, so the two agree for the last
                                            // row.
                                            entry.isMarket = jSONObject.getInt("is_market");
                                            Activity_Login.pendingItems.add(entry);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e2) {
                            Log.e(this.activity.tag, "ppppppppp=====Json parsing error: " + e2.getMessage());
                        }
                    } else {
                        Log.e(this.activity.tag, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                // The signal goes out on every path through case 0, failures included, so the
                // message alone does not tell success from failure.
                this.handler.sendEmptyMessage(0);
                return;
            default:
                this.handler.sendEmptyMessage(0);
                return;
        }
    }
}
