/*
 * Runs one blocking server call off the UI thread for the account page activity and reports back
 * through a Handler. taskId 0 sends the activity's storedTextB as post data, with storedTextD as a
 * client parameter, and records the reply's status in postStatus. Any other taskId sends the saved
 * mobile_no preference for an active check and records the reply's state in accountState. Both
 * paths send empty message 0 to uiHandler last, after failures too, so the handler must read the
 * result field and treat an unchanged value as no answer.
 */
package app.callbacks;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerSyncThread extends Thread {
    public final Ungal_pakkam_Activity pakkamActivity;
    public final Handler uiHandler;
    public final int taskId;

    /**
     * The UngalPakkamHandler is kept as a plain Handler. The constructor does not start the
     * thread, so start() must be called for run() to leave the calling thread.
     */
    public ServerSyncThread(Ungal_pakkam_Activity activity, UngalPakkamHandler handler, int taskId) {
        this.taskId = taskId;
        this.pakkamActivity = activity;
        this.uiHandler = handler;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Ungal_pakkam_Activity activity = this.pakkamActivity;
                Handler handler = this.uiHandler;

                try {
                    // Both text fields are read when run executes, not when the thread was built,
                    // so values set on the activity before start are the ones sent.
                    Context appContext = activity.getApplicationContext();

                    String postData = activity.storedTextB;

                    String clientParam = activity.storedTextD;

                    ApiClient client = new ApiClient(appContext, clientParam);
                    String response = client.sendRequest(
                            "https://service.example/app/post_area/insert_yourpage.php",
                            postData, "insert_articals"
                    );

                    String tag = activity.tag;

                    Log.e(tag, "Response from url: " + response);

                    Log.e(tag, "Response from url: " + activity.storedTextB);

                    // Only the first array element is read. A null response, an empty array or a
                    // parse error leaves postStatus at its previous value, and the handler is
                    // still notified.
                    if (response != null) {
                        try {
                            JSONArray jsonObj = new JSONArray(response);

                            if (jsonObj.length() > 0) {
                                JSONObject c = jsonObj.getJSONObject(0);
                                // getString throws JSONException when "status" is missing, which
                                // lands in the catch below with postStatus unchanged.
                                if (c.getString("status").equals("success")) {
                                    activity.postStatus = "success";
                                } else {
                                    activity.postStatus = "unsuccess";
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(tag, "Json parsing error: " + e.getMessage());

                        }
                    } else {
                        Log.e(tag, "Couldn't get json from server.");
                    }
                } catch (Exception ex) {
                    // A failure while building the client or sending the request is printed to
                    // standard output and otherwise skipped.
                    String message = ex.getMessage();
                    System.out.println(message);
                }

                // Sent after the try block, so the handler hears back on success, on a parse error
                // and when sendRequest throws; any postStatus update happens before this send.
                handler.sendEmptyMessage(0);
                break;

            default:
                Ungal_pakkam_Activity activity2 = this.pakkamActivity;
                Handler handler2 = this.uiHandler;

                try {
                    Context context = activity2.getApplicationContext();

                    ApiClient client = new ApiClient(context);
                    String url = "https://service.example/app/post_area/active_inactive.php";
                    // mobile_no is read from the activity's prefs with the application context,
                    // and that value is the data sent in the request.
                    String mobileNumber = activity2.prefs.getStringPref(
                            activity2.getApplicationContext(),
                            "mobile_no"
                    );
                    String mode = "active_check";

                    String response = client.sendRequest(url, mobileNumber, mode);

                    String LogTag = activity2.tag;

                    Log.e(LogTag, "Response from url: " + response);
                    if (response != null) {
                        try {
                            JSONArray jsonObj = new JSONArray(response);
                            if (jsonObj.length() > 0) {
                                JSONObject c = jsonObj.getJSONObject(0);
                                // Any state other than "active" is stored as "inactive". A missing
                                // "state" key throws and leaves accountState as it was.
                                if (c.getString("state").equals("active")) {
                                    activity2.accountState = "active";
                                } else {
                                    activity2.accountState = "inactive";
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(LogTag, "Json parsing error: " + e.getMessage());

                        }
                    } else {
                        Log.e(LogTag, "Couldn't get json from server.");
                    }
                } catch (Exception ex) {
                    String message = ex.getMessage();
                    System.out.println(message);
                }

                // Same unconditional notify as task 0, also with what set to 0, so the handler
                // cannot tell the two tasks apart by the message alone.
                handler2.sendEmptyMessage(0);
        }
    }
}
