/*
 * Runs Profile_Activity's server queries on a background thread, with the mode fixed at
 * construction choosing one of three requests. Mode 0 checks whether the stored mobile number is
 * active and stores "active" or "inactive" in lastAction. Mode 1 and the default mode send the
 * stored user id with "likecout_qus" or "likecout_art"; the default mode stores the returned
 * counts in the activity's mode and retryCount fields. Every path, including parse failures, null
 * responses and exceptions, sends exactly one sendEmptyMessage(0) after any field writes.
 */
package app.forum.support;

import android.os.Handler;
import android.util.Log;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileWorker extends Thread {
    public final int mode;
    public final Profile_Activity activity;
    public final Handler handler;

    public ProfileWorker(Profile_Activity activity, Handler handler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    public final void run() {
        Handler handler = this.handler;
        Profile_Activity profileMainActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    String loginResponse;
                    // Mode 0 builds ApiClient with the application context, while the other modes
                    // use the no-argument constructor.
                    ApiClient loginClient = new ApiClient(profileMainActivity.getApplicationContext());
                    String LOG_TAG = profileMainActivity.tag;
                    // The check is keyed by the stored mobile number, with "active_check" as the
                    // third argument, as in ForumWorker's default mode.
                    loginResponse = loginClient.sendRequest("https://app.example/post_area/active_inactive.php", profileMainActivity.prefs.getStringPref(profileMainActivity.getApplicationContext(), "mobile_no"), "active_check");
                    Log.e(LOG_TAG, "Response from url: " + loginResponse);
                    if (loginResponse != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(loginResponse);
                            if (jsonArray.length() > 0) {
                                // Any state other than "active" becomes "inactive"; an empty array
                                // leaves lastAction unchanged.
                                if (jsonArray.getJSONObject(0).getString("state").equals("active")) {
                                    profileMainActivity.lastAction = "active";
                                } else {
                                    profileMainActivity.lastAction = "inactive";
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(LOG_TAG, "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e(LOG_TAG, "Couldn't get json from server.");
                    }
                    handler.sendEmptyMessage(0);
                    return;
                } catch (Exception e2) {
                    System.out.println(e2.getMessage());
                    handler.sendEmptyMessage(0);
                    return;
                }
            case 1:
                try {
                    String loginResponse2;
                    ApiClient client = new ApiClient();
                    String LOG_TAG2 = profileMainActivity.tag;
                    // Mode 1 and the default mode hit the same endpoint with the stored user id
                    // and differ only in the third argument, "likecout_qus" versus "likecout_art".
                    loginResponse2 = client.sendRequest("https://app.example/post_area/like_dislike.php", profileMainActivity.prefs.getStringPref(profileMainActivity, "user_id"), "likecout_qus");
                    Log.e(LOG_TAG2, "ppppppppp=====Response from url: " + loginResponse2);
                    if (loginResponse2 != null) {
                        try {
                            JSONArray json = new JSONArray(loginResponse2);
                            if (json.length() > 0) {
                                // getInt throws JSONException when a key is missing or not
                                // numeric; the inner catch logs it and the message is still sent.
                                JSONObject object = json.getJSONObject(0);
                                object.getInt("totallike");
                                object.getInt("quescount");
                            }
                        } catch (JSONException e3) {
                            Log.e(LOG_TAG2, "ppppppppp=====Json parsing error: " + e3.getMessage());
                        }
                    } else {
                        Log.e(LOG_TAG2, "Couldn't get json from server.");
                    }
                    handler.sendEmptyMessage(0);
                    return;
                } catch (Exception e4) {
                    System.out.println(e4.getMessage());
                    handler.sendEmptyMessage(0);
                    return;
                }
            default:
                try {
                        String loginResponse3;
                        ApiClient articleClient = new ApiClient();
                        String LOG_TAG3 = profileMainActivity.tag;
                        loginResponse3 = articleClient.sendRequest("https://app.example/post_area/like_dislike.php", profileMainActivity.prefs.getStringPref(profileMainActivity, "user_id"), "likecout_art");
                        Log.e(LOG_TAG3, "ppppppppp=====Response from url: " + loginResponse3);
                        if (loginResponse3 != null) {
                            try {
                                JSONArray json2 = new JSONArray(loginResponse3);
                                if (json2.length() > 0) {
                                    JSONObject object2 = json2.getJSONObject(0);
                                    // The two fields are assigned in order, so if aritcalcount is
                                    // missing, mode already holds the new total while retryCount
                                    // keeps its old value. Example:
                                    // [{"totallike":7,"aritcalcount":3}] sets mode to 7 and
                                    // retryCount to 3.
                                    profileMainActivity.mode = object2.getInt("totallike");
                                    profileMainActivity.retryCount = object2.getInt("aritcalcount");
                                }
                            } catch (JSONException e32) {
                                Log.e(LOG_TAG3, "ppppppppp=====Json parsing error: " + e32.getMessage());
                            }
                        } else {
                            Log.e(LOG_TAG3, "Couldn't get json from server.");
                        }
                        handler.sendEmptyMessage(0);
                        return;
                }
                catch (Exception e5) {
                    System.out.println(e5.getMessage());
                    handler.sendEmptyMessage(0);
                    return;
                }
        }
    }

}
