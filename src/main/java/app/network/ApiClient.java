/*
 * Sends form-encoded POST requests to a server URL and returns the reply body as text. The
 * constructors fill public fields (context, category, district, type, articleId), and sendRequest
 * reads them later. sendRequest matches its check argument against a chain of request names to
 * choose the form parameters, posts them over HttpURLConnection, and reads the reply through
 * readStream. postForm is a separate static path: it turns a JSONObject into a query string with
 * toQueryString and returns only the first line of a 200 reply. Both paths log failures and return
 * null instead of throwing, so callers must test for null.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.MarketeerRecord;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.PrefsHelper;

public final class ApiClient {

    // ── Dependencies ──────────────────────────────────────────────────────────
    /** Used for shared-preference look-ups (e.g. user_id); null when built with the no-arg constructor. */
    public Context context;
    /**
     * sendRequest replaces this with a new PrefsHelper at the start of every call, so a value
     * assigned here beforehand is not kept.
     */
    public PrefsHelper prefs;

    // ── Configuration fields (populated via overloaded constructors) ──────────
    public String category = "";
    /**
     * Depending on check, district goes out as district for training, as feedback on the r_count
     * path, and as typeid for vadagai.
     */
    public String district  = "";
    /**
     * Only the (Context, String, String) constructor sets type, to "r_count". Otherwise it stays
     * empty unless a caller assigns the public field. The vadagai request sends it as the district
     * value.
     */
    public String type      = "";
    /**
     * edit_articals and delete_articleid read this field, and month_report sends it as end_date.
     */
    public String articleId = "";

    // ─────────────────────────────────────────────────────────────────────────
    // Constructors
    // ─────────────────────────────────────────────────────────────────────────

    public ApiClient() {}

    /**
     * Leaves category, district, type and articleId as empty strings, so any request that reads
     * them sends empty values.
     */
    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Only category is set; sendRequest reuses it for many different parameters, such as
     * districts, search, question, a_answer, action or user_id.
     */
    public ApiClient(Context context, String category) {
        this.context  = context;
        this.category = category;
    }

    /**
     * Setting type to "r_count" sends sendRequest into the rating branch for every check value not
     * matched earlier in its else-if chain. In that branch, check itself is sent as type.
     */
    public ApiClient(Context context, String category, String district) {
        this.context  = context;
        this.category = category;
        this.district = district;
        this.type     = "r_count";
    }

    /**
     * Overload resolution picks this constructor whenever the first argument's static type is
     * FragmentActivity. Such callers get articleId set and type left empty, rather than the
     * r_count setup of the two-string Context overload.
     */
    public ApiClient(FragmentActivity fragmentActivity, String category, String articleId) {
        this.context   = fragmentActivity;
        this.category  = category;
        this.articleId = articleId;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Utility (static helpers — no context required)
    // ─────────────────────────────────────────────────────────────────────────

    /** Reads the full content of an InputStream and returns it as a String. */
    public static String readStream(InputStream inputStream) {
        // No charset is given, so bytes are decoded with the platform default charset.
        BufferedReader is = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = is.readLine()) != null) {
                // readLine strips line endings and the loop appends '\n' to each line. So "a\r\nb"
                // comes back as "a\nb\n", and an empty stream gives "".
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is still returned, not null.
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed here on both the normal and the error path, so callers must
                // not read it again.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Converts a JSONObject into a URL-encoded query string
     * (key=value&amp;key2=value2 …).
     */
    public static String toQueryString(JSONObject jsonObj)
            throws UnsupportedEncodingException, JSONException {
        StringBuilder queryBuilder = new StringBuilder();
        // Pairs are joined in whatever order keys() yields them; an empty object gives "".
        Iterator<?> keys = jsonObj.keys();
        boolean first = true;
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = jsonObj.get(key);
            // The flag puts '&' only between pairs. For example, {"a":1,"b":"x y"} gives
            // a=1&b=x+y.
            if (first) {
                first = false;
            } else {
                queryBuilder.append("&");
            }
            queryBuilder.append(URLEncoder.encode(key, "UTF-8"));
            queryBuilder.append("=");
            // URLEncoder applies form encoding: a space becomes +, and & or = inside a value
            // become %26 or %3D, so pairs stay separable.
            queryBuilder.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return queryBuilder.toString();
    }

    /**
     * Posts a JSON body as a form-encoded POST request and returns the first line of the response body.
     *
     * @param requestURL the target URL
     * @param jsonObject JSON object whose fields will be sent as form parameters
     * @return the first response line, "false : &lt;code&gt;" for a non-200 status, or null on failure
     */
    public static String postForm(String requestURL, JSONObject jsonObject) {
        String resp = null;
        try {
            URL url = new URL(requestURL);
            // The cast throws ClassCastException for a URL that is not http or https. The catch
            // for Exception below handles it and the method returns null.
            HttpURLConnection conection = (HttpURLConnection) url.openConnection();
            conection.setRequestMethod("POST");
            conection.setDoInput(true);
            // setDoOutput must be set before getOutputStream, which opens the connection for the
            // request body.
            conection.setDoOutput(true);

            OutputStream os = conection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));
            // The query string is the whole body. No Content-Type header is set on this
            // connection.
            writer.write(toQueryString(jsonObject));
            writer.flush();
            writer.close();
            os.close();

            // getResponseCode completes the request and blocks until the status line arrives.
            int responseCode = conection.getResponseCode();
            // Any status other than 200, including other 2xx codes, returns text such as "false :
            // 404" in place of a body.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return new String("false : " + responseCode);
            }

            // This reader also uses the platform default charset.
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(conection.getInputStream()));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            // The break stops after the first line, so a body "ok\nmore" returns "ok" and an empty
            // body returns "".
            while ((line = in.readLine()) != null) {
                sb.append(line);
                break;
            }
            in.close();
            resp = sb.toString();
            return sb.toString();

        } catch (MalformedURLException e) {
            Log.e("a", "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e("a", "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("a", "IOException: " + e.getMessage());
        } catch (Exception e) {
            // This also catches the JSONException that toQueryString can throw.
            Log.e("a", "Exception: " + e.getMessage());
        }
        // Reached only after one of the catches, with resp still null.
        return resp;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // HTTP dispatcher
    // ─────────────────────────────────────────────────────────────────────────

    public final String sendRequest(String url, String search, String check)
    {
        // Branches that need user_id pass the context field to this helper as it stands; with the
        // no-arg constructor that field is null.
        prefs = new PrefsHelper();
        String result = null;
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();

        // news and mimetec are stand-alone if statements, not part of the else-if chain below, so
        // control still walks that chain afterwards. With check "news" no later branch matches
        // unless type is "r_count". In that case the rating pairs are appended after the news
        // pairs.
        if (check.equals("news")) {
            nameValuePairs.add(new BasicNameValuePair("id", search));
            nameValuePairs.add(new BasicNameValuePair("action", "get_vivasayam"));
            nameValuePairs.add(new BasicNameValuePair("districts", category));
        }

        if (check.equals("mimetec")) {
            nameValuePairs.add(new BasicNameValuePair("lastid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("action", "get_youtube"));
            nameValuePairs.add(new BasicNameValuePair("category", "" + category));
        }

        // From here one else-if chain picks at most one branch, so the position of the r_count
        // test inside it decides which check values can still be reached.
        if (check.equals("deep_link")) {
            nameValuePairs.add(new BasicNameValuePair("all_id", "" + search));
            // For deep_link the action value is whatever category holds.
            nameValuePairs.add(new BasicNameValuePair("action", "" + category));

        } else if (check.equals("training")) {
            nameValuePairs.add(new BasicNameValuePair("lastid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("action", "get_class"));
            // This value is encoded once, by UrlEncodedFormEntity: "a b" becomes "a+b" in the
            // request body.
            nameValuePairs.add(new BasicNameValuePair("search", category + ""));
            // For training the category parameter is always sent empty; the category field travels
            // as search instead.
            nameValuePairs.add(new BasicNameValuePair("category", ""));
            nameValuePairs.add(new BasicNameValuePair("type", "" + type));
            nameValuePairs.add(new BasicNameValuePair("district", "" + district));
            nameValuePairs.add(new BasicNameValuePair("t_date", ""));
            nameValuePairs.add(new BasicNameValuePair("filtter", ""));

        } else if (check.equals("check")) {
            nameValuePairs.add(new BasicNameValuePair("check", ""));
            nameValuePairs.add(new BasicNameValuePair("phone", "" + search));

        } else if (check.equals("register")) {
            nameValuePairs.add(new BasicNameValuePair("register", ""));
            // Only the first element of the static list is read. An empty list makes get(0) throw
            // IndexOutOfBoundsException here, outside the try block, so the exception propagates
            // to the caller.
            ArrayList pendingItems = Activity_Login.pendingItems;
            nameValuePairs.add(new BasicNameValuePair("phone", ((MarketeerRecord) pendingItems.get(0)).getPhone()));
            nameValuePairs.add(new BasicNameValuePair("name", ((MarketeerRecord) pendingItems.get(0)).getName()));
            nameValuePairs.add(new BasicNameValuePair("email", ((MarketeerRecord) pendingItems.get(0)).getEmail()));
            nameValuePairs.add(new BasicNameValuePair("district", ((MarketeerRecord) pendingItems.get(0)).getDistrict()));
            nameValuePairs.add(new BasicNameValuePair("taluk", ((MarketeerRecord) pendingItems.get(0)).getTaluk()));
            nameValuePairs.add(new BasicNameValuePair("address", ((MarketeerRecord) pendingItems.get(0)).getAddress()));
            nameValuePairs.add(new BasicNameValuePair("otp", ((MarketeerRecord) pendingItems.get(0)).getOtp()));
            nameValuePairs.add(new BasicNameValuePair("market_name", ((MarketeerRecord) pendingItems.get(0)).getMarketName()));
            nameValuePairs.add(new BasicNameValuePair("alt_mobile", ((MarketeerRecord) pendingItems.get(0)).getAltMobile()));
            nameValuePairs.add(new BasicNameValuePair("market_address", ((MarketeerRecord) pendingItems.get(0)).getMarketAddress()));
            // Appending "" turns the flag into text whatever its declared type.
            nameValuePairs.add(new BasicNameValuePair("is_market", ((MarketeerRecord) pendingItems.get(0)).getIsMarket() + ""));

        } else if (check.equals("resend")) {
            nameValuePairs.add(new BasicNameValuePair("resend", ""));
            nameValuePairs.add(new BasicNameValuePair("phone", "" + search));

        } else if (check.equals("fourm_qustion")) {
            nameValuePairs.add(new BasicNameValuePair("questionid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));

        } else if (check.equals("seller_count")) {
            nameValuePairs.add(new BasicNameValuePair("action", "get_seller_count"));
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));

        } else if (check.equals("my_questions")) {
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("quesid", "" + search));

        } else if (check.equals("qustion_answer")) {
            // Sends only the id taken from search; no user id is attached for this request.
            nameValuePairs.add(new BasicNameValuePair("qusetid", search));

        } else if (check.equals("insert_answer")) {
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("q_id", search));
            nameValuePairs.add(new BasicNameValuePair("a_answer", category));

        } else if (check.equals("insert_question")) {
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("question", category));

        } else if (check.equals("qus_like")) {
            nameValuePairs.add(new BasicNameValuePair("quesid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("action", category));

        } else if (check.equals("ans_like")) {
            nameValuePairs.add(new BasicNameValuePair("ansid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("action", category));

        } else if (check.equals("artical_like")) {
            nameValuePairs.add(new BasicNameValuePair("articleid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("action", category));

        } else if (check.equals("active_check")) {
            nameValuePairs.add(new BasicNameValuePair("phone", "" + search));

        } else if (type.equals("r_count")) {
            // type is "r_count" only when built with the (Context, String, String) constructor
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            // If type is "r_count", any check listed after this branch, such as edit_articals or
            // month_report, never gets its own parameters and takes this branch instead.
            nameValuePairs.add(new BasicNameValuePair("qaid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("type", check));
            nameValuePairs.add(new BasicNameValuePair("rtype", category));
            nameValuePairs.add(new BasicNameValuePair("feedback", district));

        } else if (check.equals("edit_articals")) {
            // articleId comes from the FragmentActivity constructor, search carries the heading
            // and category carries the body.
            nameValuePairs.add(new BasicNameValuePair("articleid", articleId));
            nameValuePairs.add(new BasicNameValuePair("heading", "" + search));
            nameValuePairs.add(new BasicNameValuePair("articles", category));

        } else if (check.equals("delete_articleid")) {
            nameValuePairs.add(new BasicNameValuePair("delete_articleid", articleId));

        } else if (check.equals("insert_articals")) {
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("heading", "" + search));
            nameValuePairs.add(new BasicNameValuePair("articles", category));

        } else if (check.equals("all_articals")) {
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("articalid", "" + search));

        } else if (check.equals("my_artical")) {
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("articalid", "" + search));

        } else if (check.equals("likecout_qus")) {
            // Here the user id comes from search, not from the stored preference.
            nameValuePairs.add(new BasicNameValuePair("userid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("likecount", ""));

        } else if (check.equals("likecout_art")) {
            nameValuePairs.add(new BasicNameValuePair("userid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("ariticalcount", ""));

        } else if (check.equals("get_market")) {
            nameValuePairs.add(new BasicNameValuePair("date", "" + search));

        } else if (check.equals("get_pricelist")) {
            nameValuePairs.add(new BasicNameValuePair("dailylist", ""));

        } else if (check.equals("seller_items")) {
            nameValuePairs.add(new BasicNameValuePair("mode", "seller"));
            nameValuePairs.add(new BasicNameValuePair("action", "search"));
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("sellerid", "" + search));

        } else if (check.equals("all_seller_items")) {
            nameValuePairs.add(new BasicNameValuePair("mode", "allseller"));
            nameValuePairs.add(new BasicNameValuePair("action", "searchall"));
            nameValuePairs.add(new BasicNameValuePair("userid",
                    prefs.getStringPref(context, "user_id")));
            nameValuePairs.add(new BasicNameValuePair("sellerid", "" + search));

        } else if (check.equals("wanted_items")) {
            nameValuePairs.add(new BasicNameValuePair("mode", "allbuyer"));
            nameValuePairs.add(new BasicNameValuePair("action", "searchall"));
            // userid is sent empty here, unlike the two seller branches that read it from
            // preferences.
            nameValuePairs.add(new BasicNameValuePair("userid", ""));
            nameValuePairs.add(new BasicNameValuePair("buyerrid", "" + search));
            nameValuePairs.add(new BasicNameValuePair("category_id", category + ""));

        } else if (check.equals("product_report")) {
            nameValuePairs.add(new BasicNameValuePair("action", "get_pro_market"));

        } else if (check.equals("vadagai")) {
            nameValuePairs.add(new BasicNameValuePair("action", "get_rent_details"));
            nameValuePairs.add(new BasicNameValuePair("lastid", "" + search));
            // category carries the user id for this request.
            nameValuePairs.add(new BasicNameValuePair("user_id", "" + category));
            // The type field carries the district here, and the district field goes out as
            // typeid below. UrlEncodedFormEntity encodes each value once.
            nameValuePairs.add(new BasicNameValuePair("district", type));
            nameValuePairs.add(new BasicNameValuePair("taluk", ""));
            nameValuePairs.add(new BasicNameValuePair("typeid", "" + district));

        } else if (check.equals("month_report")) {
            nameValuePairs.add(new BasicNameValuePair("action", "get_market_report"));
            // month_report spreads its inputs over three fields: category is the start date,
            // articleId the end date and search the product id.
            nameValuePairs.add(new BasicNameValuePair("start_date", "" + category));
            nameValuePairs.add(new BasicNameValuePair("end_date", "" + articleId));
            nameValuePairs.add(new BasicNameValuePair("product_id", "" + search));
        }

        try {
            // The same form (UrlEncodedFormEntity) goes out over HttpURLConnection: the host JVM's
            // android-all holds only part of the legacy Apache client, whose https socket factory
            // DefaultHttpClient cannot use.
            UrlEncodedFormEntity form = new UrlEncodedFormEntity(nameValuePairs);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The header value comes from the entity, so the server reads the body as form fields.
            connection.setRequestProperty("Content-Type", form.getContentType().getValue());
            OutputStream out = connection.getOutputStream();
            // writeTo streams the already-encoded body. Closing out then lets the request
            // complete.
            form.writeTo(out);
            out.close();
            // Status 400 and above reads the error stream, so an error page comes back as the
            // result text. If getErrorStream returns null because there is no error body,
            // readStream throws NullPointerException, which is caught below and leaves result
            // null.
            InputStream inputStream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            result = readStream(inputStream);

        } catch (MalformedURLException e) {
            Log.e("a", "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e("a", "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("a", "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("a", "Exception: " + e.getMessage());
        }

        // Null only when an exception was thrown before readStream returned.
        return result;
    }
}
