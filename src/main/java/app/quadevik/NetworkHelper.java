package app.quadevik;

import android.util.Pair;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** The app's plain HTTP POST calls: a JSON body or form fields in, the reply text out (null when the call fails). */
public class NetworkHelper {
    public static final NetworkHelper instance = new NetworkHelper();

    /** POSTs the JSON object and returns the reply. */
    public static String postJson(String url, JSONObject body) {
        return post(url, body.toString(), "application/json; charset=utf-8");
    }

    public static String makeJsonServiceCall(String url, JSONObject body) {
        return postJson(url, body);
    }

    public static String sendPost(String url, JSONObject body) {
        return postJson(url, body);
    }

    /** POSTs form fields: each item is a Map of fields or a Pair of name and value. */
    public static String makeServiceCall(String url, List<?> params) {
        StringBuilder form = new StringBuilder();
        try {
            for (Object item : params) {
                if (item instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) item).entrySet()) {
                        appendField(form, String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } else if (item instanceof Pair) {
                    appendField(form, String.valueOf(((Pair<?, ?>) item).first), String.valueOf(((Pair<?, ?>) item).second));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
        return post(url, form.toString(), "application/x-www-form-urlencoded");
    }

    private static void appendField(StringBuilder form, String name, String value) throws java.io.UnsupportedEncodingException {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    private static String post(String url, String body, String contentType) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
