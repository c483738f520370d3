/*
 * Background thread for MainActivity_Vanga_Virkka that runs one of three server calls, chosen by
 * mode, and reports back through a UiMessageHandler. Mode 0 sends mobileNumber and checkValue to
 * the registration endpoint and forwards the raw reply as message.obj. Mode 1 asks whether the
 * number is active and writes serverStatus. Any other mode asks for the seller count of the stored
 * user id and writes sellerCountStatus and sellerCount. Modes 1 and up write their results onto
 * the activity before an empty signal, so the receiver reads fields rather than the message.
 */
package app.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerRequestThread extends Thread {

    public final MainActivity_Vanga_Virkka activity;
    public final Handler handler;
    public final int mode;

    public ServerRequestThread(MainActivity_Vanga_Virkka activity, UiMessageHandler handler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Starts as "" so that a thrown exception leaves an empty reply, which the length
                // check below treats as nothing to send.
                String reply = "";
                try {
                    reply = new ApiClient().sendRequest("https://backend.example/app/post_area/registration.php", this.activity.mobileNumber, this.activity.checkValue);
                    Log.e(this.activity.tag, "ppppppppp=====Response from url received");
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                // Unlike the other modes, mode 0 sends no message when the reply is empty, so the
                // handler hears nothing after a failed request.
                if (reply.length() != 0) {
                    Message message = new Message();
                    // The raw reply string travels in obj, and parsing is left to whoever handles
                    // the message.
                    message.obj = reply;
                    this.handler.sendMessage(message);
                    return;
                }
                return;
            case 1:
                try {
                    Context applicationContext = this.activity.getApplicationContext();
                    // ApiClient is built with the application context here, while mode 0 uses the
                    // no-argument constructor.
                    String response = new ApiClient(applicationContext).sendRequest("https://backend.example/app/post_area/active_inactive.php", this.activity.mobileNumber, "active_check");
                    Log.e(this.activity.tag, "Response from url: " + response);
                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() > 0) {
                                JSONObject row = jsonArray.getJSONObject(0);
                                // Maps the reply to serverStatus. NoData "YesData" with state
                                // "active" or "inactive" copies that state, and NoData "NoData"
                                // gives "newnumber". Any other combination leaves serverStatus
                                // unchanged.
                                if (row.getString("NoData").equals("YesData")) {
                                    if (row.getString("state").equals("active")) {
                                        this.activity.serverStatus = "active";
                                    } else {
                                        if (row.getString("state").equals("inactive")) {
                                            this.activity.serverStatus = "inactive";
                                        }
                                    }
                                } else if (row.getString("NoData").equals("NoData")) {
                                    this.activity.serverStatus = "newnumber";
                                }
                            }
                        } catch (JSONException e2) {
                            Log.e(this.activity.tag, "Json parsing error: " + e2.getMessage());
                        }
                    } else {
                        Log.e(this.activity.tag, "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                // Sent even after failures, when serverStatus may still hold whatever value it had
                // before.
                this.handler.sendEmptyMessage(0);
                return;
            default:
                try {
                    Context applicationContext = this.activity.getApplicationContext();
                    // The id sent is the one stored in the activity's prefs under "user_id", not
                    // mobileNumber.
                    String response = new ApiClient(applicationContext).sendRequest("https://backend.example/app/post_area/seller_count.php", this.activity.prefs.getStringPref(this.activity.getApplicationContext(), "user_id"), "seller_count");
                    Log.e(this.activity.tag, "Response from url: " + response);
                    if (response != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() > 0) {
                                JSONObject row = jsonArray.getJSONObject(0);
                                // Status is read before count, so a reply without count still
                                // updates sellerCountStatus before the JSONException.
                                this.activity.sellerCountStatus = row.getString("Status");
                                this.activity.sellerCount = row.getInt("count");
                            }
                        } catch (JSONException e4) {
                            Log.e(this.activity.tag, "Json parsing error: " + e4.getMessage());
                        }
                    } else {
                        Log.e(this.activity.tag, "Couldn't get json from server.");
                    }
                } catch (Exception e5) {
                    System.out.println(e5.getMessage());
                }
                // As in mode 1, the signal goes out after success and failure alike.
                this.handler.sendEmptyMessage(0);
                return;
        }
    }
}
