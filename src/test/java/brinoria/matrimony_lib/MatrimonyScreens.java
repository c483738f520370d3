package brinoria.matrimony_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import brinoria.matrimony_lib.Activity.Mat_Matrimony;
import brinoria.matrimony_lib.Activity.Mat_Mobile_Number;
import brinoria.matrimony_lib.Activity.Mat_Mobile_Otp;
import stubs.MatrimonyRoutes;
import stubs.StubServer;

/**
 * What the matrimony test classes share: the replacement server and the online setup, waiting on the
 * main looper, the latest toast and dialog, forms posted to mapi_v3.php, profiles left with the server,
 * the entry screen, the OTP login and a registered member's local login, and the full view's pages.
 */
final class MatrimonyScreens {

    static final String API = "https://portal.example/admin/api/mapi_v3.php?lib_v_code=13&langID=en&v_code=15&app_via=test";

    private MatrimonyScreens() {
    }

    static void startServer() throws Exception {
        // Retrofit hands its replies to the main looper, as on a device, only on a "Dalvik" VM
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.startOnce();
    }

    /** Wi-Fi on and English chosen on an earlier visit; with picasso, the provider the cards load their photos through. */
    static void setUpOnline(boolean picasso) {
        Context c = RuntimeEnvironment.getApplication();
        network(true);
        // the language was chosen on an earlier visit
        new Mat_SharedPreference().putString(c, "mat_lang", "en");
        if (picasso) {
            // the provider Picasso's own manifest declares (on a device it is created at start)
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, c.getPackageName() + ".com.squareup.picasso");
        }
    }

    static void network(boolean on) {
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (on) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + toastText(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the alert on screen (its click reaches the listener through the main looper). */
    static void answer(int which) {
        ((AlertDialog) latestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text, also when the app shows it in its own view (null when none was shown). */
    static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(t.getView());
    }

    static String textIn(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String s = textIn(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The body of a GET (form null) or of a form POST to url. */
    static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }

    /** Posts a form to mapi_v3.php as Get_Details_Api does, over the app's own https URL, and returns the reply rows. */
    static JSONArray post(String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return new JSONArray(fetch(API, form.toString()));
    }

    static List<String> idsOf(JSONArray rows) throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            ids.add(rows.getJSONObject(i).optString("id"));
        }
        return ids;
    }

    static String ids(JSONArray rows) throws Exception {
        return String.join(",", idsOf(rows));
    }

    static JSONObject full(String user, String id) throws Exception {
        return post("action", "GetFullView_v1", "user_id", user, "loadid", id).getJSONObject(0);
    }

    /** A profile registration left with the server. */
    static Map<String, String> profile(String id, String name, String gender, String dob, String rasi, String star, String marital, String caste) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("gender_id", gender);
        p.put("dob", dob);
        p.put("rasi_id", rasi);
        p.put("natchathiram_id", star);
        p.put("marital_status_id", marital);
        p.put("caste_id", caste);
        MatrimonyRoutes.PROFILES.put(id, p);
        return p;
    }

    /** The same, never married, of the first rasi and star. */
    static void profile(String id, String name, String gender, String dob, String caste) {
        profile(id, name, gender, dob, "1", "1", "1", caste);
    }

    /** The matrimony entry screen as the home screen opens it, once past its splash. */
    static Mat_Matrimony enterMatrimony() throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Mat_Matrimony.class)
                .putExtra("go_to", "").putExtra("user_id", "").putExtra("action", "").putExtra("noti_id", "")
                .putExtra("v_code", "15").putExtra("fcm_token", "");
        Mat_Matrimony entry = Robolectric.buildActivity(Mat_Matrimony.class, open).setup().get();
        waitFor(() -> entry.findViewById(R.id.second_load).isShown());
        return entry;
    }

    /** Entry -> continue -> number -> the OTP screen the server's reply opens. */
    static Intent requestOtp(String mobile) throws Exception {
        Mat_Matrimony entry = enterMatrimony();
        entry.findViewById(R.id.buttonContinue).performClick();
        Intent login = shadowOf(entry).getNextStartedActivity();
        assertEquals(Mat_Mobile_Number.class.getName(), login.getComponent().getClassName());

        Mat_Mobile_Number number = Robolectric.buildActivity(Mat_Mobile_Number.class, login).setup().get();
        ((EditText) number.findViewById(R.id.mobile_number)).setText(mobile);
        number.findViewById(R.id.next).performClick();
        waitFor(() -> shadowOf(number).peekNextStartedActivity() != null);
        Intent otp = shadowOf(number).getNextStartedActivity();
        assertEquals(Mat_Mobile_Otp.class.getName(), otp.getComponent().getClassName());
        return otp;
    }

    static Activity typeOtp(Intent otpScreen, String otp) throws Exception {
        Mat_Mobile_Otp screen = Robolectric.buildActivity(Mat_Mobile_Otp.class, otpScreen).setup().get();
        ((EditText) screen.findViewById(R.id.edt_otp)).setText(otp);
        screen.findViewById(R.id.buttonSignIn).performClick();
        Dialog checking = ShadowDialog.getLatestDialog();
        waitFor(() -> !checking.isShowing());
        return screen;
    }

    /**
     * A registered member back in the matrimony: the entry screen makes the local tables, and the login
     * leaves the user id, profile_verify, the local profile row and the default filter row (Mat_Utils.filter_data_insert).
     */
    static void loggedInAs(String id, String gender, String year) throws Exception {
        // out of the matrimony first, so that the entry screen shows its start again
        new Mat_SharedPreference().putString(RuntimeEnvironment.getApplication(), "user_id", "");
        enterMatrimony();
        Context c = RuntimeEnvironment.getApplication();
        new Mat_SharedPreference().putString(c, "user_id", id);
        new Mat_SharedPreference().putString(c, "otp_verify", "yes");
        new Mat_SharedPreference().putString(c, "profile_verify", "yes");
        SQLiteDatabase db = c.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null);
        ContentValues row = new ContentValues();
        row.put("userid", id);
        row.put("name", MatrimonyRoutes.PROFILES.get(id).get("name"));
        row.put("gender_id", gender);
        row.put("year", year);
        row.put("religion_id", "1");
        row.put("caste", "Caste " + MatrimonyRoutes.PROFILES.get(id).get("caste_id"));
        row.put("caste_id", MatrimonyRoutes.PROFILES.get(id).get("caste_id"));
        db.insertWithOnConflict("profile", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        Mat_Utils.INSTANCE.filter_data_insert("profileFilterTable", c, "insert");
    }

    static TextView text(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /** A full view's page n (ViewPager2 tags page n's fragment "f" + n), once it shows the name. */
    static Fragment page(FragmentActivity full, int n, String name) throws Exception {
        waitFor(() -> {
            Fragment page = full.getSupportFragmentManager().findFragmentByTag("f" + n);
            return page != null && page.getView() != null
                    && name.equals(((TextView) page.getView().findViewById(R.id.pro_name)).getText().toString());
        });
        return full.getSupportFragmentManager().findFragmentByTag("f" + n);
    }
}
