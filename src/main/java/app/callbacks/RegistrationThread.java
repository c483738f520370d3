/*
 * Background thread for Activity_Login. For index 0 it posts the registration data through
 * ApiClient, parses the JSON array reply into the activity's fields, and then sends an empty
 * message 0 to the LoginHandler. Any other index only sends the message. Results cross threads
 * only as activity fields written here, so the UI task started by the message is what reads them.
 * A status of "OTP WRONG" or "OTP SENT" on the first element sets registrationStatus alone;
 * otherwise every element overwrites the profile fields, so the last element wins.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationThread extends Thread {
    public RegistrationThread(Activity_Login login, LoginHandler loginHandler, int index) {
        this.index = index;
        this.login = login;
        this.handler = loginHandler;
    }

    public final Handler handler;
    public final Activity_Login login;
    public final int index;

    @Override
    public void run() {
        switch (this.index) {
            case 0:
                try {
                    ApiClient serviceHandler = new ApiClient();
                    // Sends registeredFlag and mode with the request; a null reply is logged below
                    // rather than parsed.
                    String response = serviceHandler.sendRequest("https://api.example/magalirmattum/post_area/registration.php", this.login.registeredFlag, this.login.mode);
                    // The response carries the OTP and personal data, so only its arrival is logged
                    Log.e(this.login.tag, "ppppppppp=====Response from url received");
                    if (response != null) {
                        try {
                            JSONArray jSONArray = new JSONArray(response);
                            // An empty array leaves every activity field unchanged.
                            if (jSONArray.length() > 0) {
                                JSONObject jsonObject = jSONArray.getJSONObject(0);
                                // getString throws a JSONException when "status" is missing; it is
                                // caught below and logged.
                                if (jsonObject.getString("status").equals("OTP WRONG")) {
                                    this.login.registrationStatus = "otp_wrong";
                                } else if (jsonObject.getString("status").equals("OTP SENT")) {
                                    this.login.registrationStatus = "otp_sent";
                                } else {
                                    // Every getString and getInt here throws on a missing key.
                                    // When that happens, the elements already read stay applied
                                    // and the rest are skipped.
                                    for (int i=0; i < jSONArray.length(); i++) {
                                        JSONObject jsonObject2 = jSONArray.getJSONObject(i);
                                        this.login.registrationStatus = jsonObject2.getString("status");
                                        this.login.viyapariFlag = jsonObject2.getString("id");
                                        this.login.email = jsonObject2.getString("email");
                                        this.login.district = jsonObject2.getString("district");
                                        this.login.taluk = jsonObject2.getString("taluk");
                                        this.login.address = jsonObject2.getString("address");
                                        this.login.otp = jsonObject2.getString("otp");
                                        this.login.isMarketer = jsonObject2.getInt("is_market");
                                        this.login.shopName = jsonObject2.getString("market_name");
                                        this.login.otpText = jsonObject2.getString("market_address");
                                        this.login.shopMobile = jsonObject2.getString("alt_mobile");
                                    }
                                }
                            }
                        } catch (JSONException ex) {
                            Log.e(this.login.tag, "ppppppppp=====Json parsing error: " + ex.getMessage());
                        }
                    } else {
                        Log.e(this.login.tag, "Couldn't get json from server.");
                    }
                } catch (Exception e2) {
                    System.out.println(e2.getMessage());
                }
                // Sent after both success and caught failure, so the UI task runs either way.
                this.handler.sendEmptyMessage(0);
                return;
            default:
                this.handler.sendEmptyMessage(0);
                return;
        }
    }
}
