package com.bumptech.glide;

import android.content.Context;

import androidx.webkit.WebViewFeature;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quadevik.NetworkHelper;

/** The app's push-token registration, with the last server reply kept in k (text) and j (parsed). */
public final class c_2 {
    public static String k;
    public static JSONArray j;

    /** Sends this install's push token with its device id, app name and version code to the server. */
    public static void i(String token, String androidId, String appName, int versionCode, Context context) {
        JSONObject body = new JSONObject();
        try {
            body.put("vname", appName);
            body.put("vcode", Integer.toString(versionCode));
            body.put("email", "" + androidId);
            body.put("regid", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        k = NetworkHelper.postJson("https://app-server.example/appgcm/gcmmagalirmattum/register.php", body);
    }

    /** Whether the WebView supports the named feature. */
    public static boolean l(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
