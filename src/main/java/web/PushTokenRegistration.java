package web;

import android.content.Context;

import androidx.webkit.WebViewFeature;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quadevik.NetworkHelper;

/** The app's push-token registration, with the last server reply kept in lastReply (text) and lastReplyRows (parsed). */
public final class PushTokenRegistration {
    public static String lastReply;
    public static JSONArray lastReplyRows;

    /** Sends this install's push token with its device id, app name and version code to the server. */
    public static void register(String token, String androidId, String appName, int versionCode, Context context) {
        JSONObject body = new JSONObject();
        try {
            body.put("vname", appName);
            body.put("vcode", Integer.toString(versionCode));
            body.put("email", "" + androidId);
            body.put("regid", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lastReply = NetworkHelper.postJson("https://app-server.example/appgcm/gcmmagalirmattum/register.php", body);
    }

    /** Whether the WebView supports the named feature. */
    public static boolean isWebViewFeatureSupported(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
