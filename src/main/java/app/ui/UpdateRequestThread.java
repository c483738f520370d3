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

/**
 * Runs off the main thread. Mode 0 posts this install's details to the update endpoint and stores
 * a value for every element of the reply.
 */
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
		default:
			com.bumptech.glide.c_2.i(regId, util.AppUtils.androidId(activity), util.AppUtils.appName(activity),
					util.AppUtils.versionCode(activity), activity);
			break;
		case 0:
			String appname = util.AppUtils.appName(activity);
			int appcode = util.AppUtils.versionCode(activity);

			String emailId = util.AppUtils.androidId(activity);

			final String URL = "https://app-server.example/appgcm/gcmmagalirmattum/update.php";

			JSONObject myjosn = new JSONObject();
			// A JSONException leaves later fields unset, but the request is still sent.
			try {

				myjosn.put("vname", appname);
				myjosn.put("vcode", Integer.toString(appcode));
				myjosn.put("email", "" + emailId);
				myjosn.put("regid", regId);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			com.bumptech.glide.c_2.k = NetworkHelper.postJson(URL, myjosn);

			System.out.println("response : " + com.bumptech.glide.c_2.k);
			try {
				System.out.println("ERROR----" + com.bumptech.glide.c_2.k);
				// A null response is only logged. The handler is still messaged at the end.
				if (com.bumptech.glide.c_2.k == null) {

					System.out.println("ERROR----" + com.bumptech.glide.c_2.k + "1");
				} else {
					System.out.println("ERROR----" + com.bumptech.glide.c_2.k + "2");

					com.bumptech.glide.c_2.j = new JSONArray(
							com.bumptech.glide.c_2.k);
					System.out.println("result---/" + com.bumptech.glide.c_2.k);
					for (int i = 0; i < com.bumptech.glide.c_2.j.length(); i++) {

						JSONObject c = com.bumptech.glide.c_2.j.getJSONObject(i);
						// getInt throws JSONException when an element lacks "isvalid", which ends
						// the loop at that element.
						c.getInt("isvalid");
						int isvalue = util.AppUtils.tokenVersionCode(activity);
						SharedPreferences sp_pin = activity
								.getSharedPreferences("", Context.MODE_PRIVATE);
						SharedPreferences.Editor er = sp_pin.edit();
						er.putInt("fcm_update", isvalue);

						// commit writes synchronously, which is acceptable because this runs off
						// the main thread.
						er.commit();
					}
				}
			} catch (JSONException e) {

				System.out.println("ERROR----" + com.bumptech.glide.c_2.k + "3");
			} catch (ParseException e) {

				System.out.println("ERROR----" + com.bumptech.glide.c_2.k + "4");
			}
			break;
		}
		// Reached on every path, including parse failures, so the waiting handler always runs.
		handler.sendEmptyMessage(0);
	}
}
