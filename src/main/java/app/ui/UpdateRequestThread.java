/*
 * Registers a push token with a server on a background thread, then signals the given handler with
 * message 0. Mode 0 posts the app name, version code, ANDROID_ID and token as JSON to an update
 * endpoint. It stores the raw reply and its parsed array on PushTokenRegistration, and for each
 * returned row writes the token version code under fcm_update in preferences. Any other mode hands
 * the whole registration to PushTokenRegistration.register.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Handler;

import app.quadevik.NetworkHelper;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateRequestThread extends Thread {
	public final int mode;
	public final MainActivity activity;
	public final String regId;
	public final Handler handler;

	public UpdateRequestThread(MainActivity activity, String regId, ActivityHandler handler, int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
		this.regId = regId;
		this.handler = handler;
	}

	@Override
	public void run() {
		switch (mode) {
		// A switch does not depend on the order of its labels, so default being listed first still
		// sends only non-zero modes here.
		default:
			web.PushTokenRegistration.register(regId, util.AppUtils.androidId(activity), util.AppUtils.appName(activity),
					util.AppUtils.versionCode(activity), activity);
			break;
		case 0:
			String appname = util.AppUtils.appName(activity);
			int appcode = util.AppUtils.versionCode(activity);

			String emailId = util.AppUtils.androidId(activity);

			final String URL = "https://app-server.example/appgcm/gcmmagalirmattum/update.php";

			JSONObject myjosn = new JSONObject();
			try {

				myjosn.put("vname", appname);
				myjosn.put("vcode", Integer.toString(appcode));
				myjosn.put("email", "" + emailId);
				myjosn.put("regid", regId);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			web.PushTokenRegistration.lastReply = NetworkHelper.postJson(URL, myjosn);

			System.out.println("response : " + web.PushTokenRegistration.lastReply);
			try {
				System.out.println("ERROR----" + web.PushTokenRegistration.lastReply);
				if (web.PushTokenRegistration.lastReply == null) {

					System.out.println("ERROR----" + web.PushTokenRegistration.lastReply + "1");
				} else {
					System.out.println("ERROR----" + web.PushTokenRegistration.lastReply + "2");

					// The reply must be a JSON array; an object or any other text throws
					// JSONException, which is only logged.
					web.PushTokenRegistration.lastReplyRows = new JSONArray(
							web.PushTokenRegistration.lastReply);
					System.out.println("result---/" + web.PushTokenRegistration.lastReply);
					for (int i = 0; i < web.PushTokenRegistration.lastReplyRows.length(); i++) {

						JSONObject c = web.PushTokenRegistration.lastReplyRows.getJSONObject(i);
						// getInt throws when a row lacks an integer isvalid, which ends the loop
						// through the JSONException catch.
						c.getInt("isvalid");
						int isvalue = util.AppUtils.tokenVersionCode(activity);
						SharedPreferences sp_pin = activity
								.getSharedPreferences("", Context.MODE_PRIVATE);
						SharedPreferences.Editor er = sp_pin.edit();
						// The stored value is the same for every row, so one row or many leave the
						// same preference, while an empty array writes nothing.
						er.putInt("fcm_update", isvalue);

						er.commit();
					}
				}
			} catch (JSONException e) {

				System.out.println("ERROR----" + web.PushTokenRegistration.lastReply + "3");
			} catch (ParseException e) {

				System.out.println("ERROR----" + web.PushTokenRegistration.lastReply + "4");
			}
			break;
		}
		// Reached on both paths, and also after failed requests, because the JSON errors are
		// caught inside.
		handler.sendEmptyMessage(0);
	}
}
