package brinoria.matrimony_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import brinoria.matrimony_lib.Activity.Mat_Jathagam;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Matrimony;
import brinoria.matrimony_lib.Activity.Mat_Mobile_Number;
import brinoria.matrimony_lib.Activity.Mat_Mobile_Otp;
import brinoria.matrimony_lib.Activity.Mat_Registration_New;
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment;
import brinoria.matrimony_lib.imagepicker.ImagePickerActivity;
import stubs.MatrimonyAccountRoutes;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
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

    /** Wi-Fi on, English chosen on an earlier visit, and the providers the app's manifest declares. */
    static void setUpOnline() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        network(true);
        // the language was chosen on an earlier visit
        new Mat_SharedPreference().putString(c, "mat_lang", "en");
        // a device creates the declared providers (Picasso's among them) at start; Robolectric only on a query (robolectric#8461).
        // FileProvider is left out: its getUriForFile reads the manifest itself, and created here it would keep the first test's data folder
        for (ProviderInfo p : c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (!p.name.equals(FileProvider.class.getName())) {
                c.getContentResolver().acquireContentProviderClient(p.authority).close();
            }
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

    /** Taps a view as a user does: once it has a width and a height on screen (performClick fires on a 0-size view too). */
    static void touch(View v) throws InterruptedException {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            // a view just shown is laid out on the next frame
            waitFor(() -> v.getWidth() > 0 && v.getHeight() > 0);
        }
        v.performClick();
    }

    /** Waits for the matrimony home's tabs; the free-plan offer it shows a member is closed with Back, as a user may. */
    static void homeLoaded() throws InterruptedException {
        waitFor(() -> !Mat_Match_List_New.get_fragments.isEmpty() && (!loading() || latestDialog().findViewById(R.id.buttonContinue) != null));
        if (loading()) {
            latestDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    /** The ids the server gave the members registered by {@link #profile}, under the names (aliases) the tests give them. */
    static final Map<String, String> IDS = new LinkedHashMap<>();

    /** The server's id of the member registered under alias. */
    static String id(String alias) {
        assertNotNull("no member registered as " + alias, IDS.get(alias));
        return IDS.get(alias);
    }

    /** The number the member registered under alias logs in with. */
    static String mobile(String alias) {
        return String.format("9%09d", Long.parseLong(alias));
    }

    /**
     * A member registered through the app's own screens and pick lists (gender, rasi, star, marital status
     * and caste by their masters.php ids, dob as yyyy-mm-dd; one child unless never married), known to the tests as id (see {@link #id}).
     * Returns what the server keeps for the member.
     */
    static Map<String, String> profile(String id, String name, String gender, String dob, String rasi, String star, String marital, String caste) {
        try {
            String mobile = mobile(id);
            newPhone();
            register(mobile, name, gender, dob, rasi, star, marital, caste);
            IDS.put(id, MatrimonyAccountRoutes.byMobile(mobile).userId);
            return MatrimonyRoutes.PROFILES.get(id(id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Another member's phone: the matrimony's own settings and tables empty, English chosen on an earlier visit. */
    static void newPhone() {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences(Mat_SharedPreference.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        c.deleteDatabase("matrimony");
        new Mat_SharedPreference().putString(c, "mat_lang", "en");
    }

    /** The same, never married, of the first rasi and star. */
    static void profile(String id, String name, String gender, String dob, String caste) {
        profile(id, name, gender, dob, "1", "1", "1", caste);
    }

    /** A masters.php list of stubs/data (caste lists as "caste/religion", district "district/state"), as the app's pick lists show it. */
    static JSONArray items(String list) throws Exception {
        JSONObject masters = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.data", "stubs/data"), "matrimony_masters.json")), StandardCharsets.UTF_8));
        String[] path = list.split("/");
        return path.length == 1 ? masters.getJSONArray(list) : masters.getJSONObject(path[0]).getJSONArray(path[1]);
    }

    /** The shown name of id in a masters.php list. */
    static String label(String list, String id) throws Exception {
        JSONArray items = items(list);
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).getInt("id")).equals(id)) {
                return items.getJSONObject(i).getString("display");
            }
        }
        throw new AssertionError("no " + id + " in the " + list + " list");
    }

    /** Taps a form field and picks the item shown as label (or starting with "label ") in the list the field opens. */
    static void choose(TextView field, String label) throws Exception {
        assertNotNull(field);
        View form = field;
        while (form.findViewById(R.id.list) == null) {
            form = (View) form.getParent();
        }
        ListView list = form.findViewById(R.id.list);
        field.performClick();
        int[] at = {-1};
        waitFor(() -> {
            at[0] = -1;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() && at[0] < 0; i++) {
                String item = String.valueOf(list.getAdapter().getItem(i));
                at[0] = item.equals(label) || item.startsWith(label + " ") ? i : -1;
            }
            return !loading() && at[0] >= 0;
        });
        // the row as the list shows it (the drawer may not have laid the list out yet)
        View row = list.getChildAt(at[0] - list.getFirstVisiblePosition());
        list.performItemClick(row != null ? row : list.getAdapter().getView(at[0], null, list), at[0], list.getAdapter().getItemId(at[0]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a new member in and opens the match home, which opens the registration wizard. */
    static Mat_Registration_New openWizard(String mobile, Activity[] homeOut) throws Exception {
        Intent otpScreen = requestOtp(mobile);
        Activity otp = typeOtp(otpScreen, MatrimonyAccountRoutes.byMobile(mobile).otp);
        homeOut[0] = startedHome();
        Mat_Registration_New wizard = Robolectric.buildActivity(Mat_Registration_New.class, started(Mat_Registration_New.class)).setup().get();
        waitFor(() -> !loading() && wizard.getSupportFragmentManager().getFragments().size() > 0);
        return wizard;
    }

    static Map<String, String> stored(String mobile) {
        return MatrimonyRoutes.PROFILES.get(MatrimonyAccountRoutes.byMobile(mobile).userId);
    }

    static void waitForStep(String mobile, String step) throws InterruptedException {
        waitFor(() -> stored(mobile) != null && step.equals(stored(mobile).get("step")) && !loading());
    }

    /** Step one's picks (dob as yyyy-mm-dd: the day, the month's name and the year from their lists) and the typed names. */
    static void fillStepOne(String name, String gender, String dob, String marital, String caste) throws Exception {
        String[] d = dob.split("-");
        choose(Mat_Step_one_fragment.Companion.getProfile(), label("profile_for", "1"));
        choose(Mat_Step_one_fragment.Companion.getGender(), label("gender", gender));
        choose(Mat_Step_one_fragment.Companion.getDate(), d[2]);
        choose(Mat_Step_one_fragment.Companion.getMonth(), java.time.Month.of(Integer.parseInt(d[1])).getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
        choose(Mat_Step_one_fragment.Companion.getYear(), d[0]);
        choose(Mat_Step_one_fragment.Companion.getMarital_status(), label("marital_status", marital));
        if (!"1".equals(marital)) {
            // any other status asks about children: one, whose details are typed
            choose(Mat_Step_one_fragment.Companion.is_child(), label("is_child", "1"));
            Mat_Step_one_fragment.Companion.getChild_details().setText("One son aged 4");
        }
        choose(Mat_Step_one_fragment.Companion.getMother(), label("mother_tongue", "1"));
        choose(Mat_Step_one_fragment.Companion.getReligin(), label("religion", "1"));
        choose(Mat_Step_one_fragment.Companion.getCaste(), label("caste/1", caste));
        Mat_Step_one_fragment.Companion.getCreator_name().setText("Ravi");
        Mat_Step_one_fragment.Companion.getName().setText(name);
    }

    /** Taps a step's continue and waits until the server holds the step. */
    static void send(View next, String mobile, String step) throws Exception {
        next.performClick();
        waitForStep(mobile, step);
        assertEquals(Integer.parseInt(step), Mat_Registration_New.viewPager.getCurrentItem());
    }

    /** Step two's place in India: the state (its masters.php id), then its first district and city (typed where the state's city is typed). */
    static void choosePlace(String state) throws Exception {
        choose(Mat_Step_two_fragment.Companion.getCountry(), label("country", "1"));
        choose(Mat_Step_two_fragment.Companion.getState(), label("state/1", state));
        choose(Mat_Step_two_fragment.Companion.getDistrict(), items("district/" + state).getJSONObject(0).getString("display"));
        String city = items("city/" + state).getJSONObject(0).getString("display");
        if (Mat_Step_two_fragment.Companion.getCity().getVisibility() == View.VISIBLE) {
            choose(Mat_Step_two_fragment.Companion.getCity(), city);
        } else {
            Mat_Step_two_fragment.Companion.getEdt_city().setText(city);
        }
    }

    /** Step four's submit, the confirmation's continue, and the wizard closes once the server has it. */
    static void submitStepFour(String mobile, Mat_Registration_New wizard) throws Exception {
        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.next_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.buttonContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog then = ShadowDialog.getLatestDialog();
        if (then != confirm && then.isShowing() && then.findViewById(R.id.buttonContinue) != null) {
            // a member without a photo is shown the pledge first, then the confirmation
            then.findViewById(R.id.buttonContinue).performClick();
        }
        waitForStep(mobile, "4");
        waitFor(wizard::isFinishing);
    }

    /** A new member through the four steps with only the required picks (and rasi, star); returns the home screen. */
    static Mat_Match_List_New register(String mobile, String name, String gender, String dob, String rasi, String star, String marital, String caste) throws Exception {
        return register(mobile, name, gender, dob, rasi, star, marital, caste, "1");
    }

    /** The same, living in the state given (its masters.php id), with a photo added in step four through each photo slot given. */
    static Mat_Match_List_New register(String mobile, String name, String gender, String dob, String rasi, String star, String marital, String caste, String state, int... photoSlots) throws Exception {
        Activity[] home = new Activity[1];
        Mat_Registration_New wizard = openWizard(mobile, home);
        fillStepOne(name, gender, dob, marital, caste);
        send(Mat_Step_one_fragment.Companion.getCon(), mobile, "1");
        choose(Mat_Step_two_fragment.Companion.getRasi(), label("rasi", rasi));
        choose(Mat_Step_two_fragment.Companion.getNatchathiram(), label("star", star));
        choosePlace(state);
        send(Mat_Step_two_fragment.Companion.getCon(), mobile, "2");
        choose(Mat_Step_three_fragment.Companion.getEducation(), "B.E");
        send(Mat_Step_three_fragment.Companion.getCon(), mobile, "3");
        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.all_time).performClick();
        for (int slot : photoSlots) {
            if (slot == R.id.horo_front_lay) {
                horoscopeForm(wizard);
            } else {
                pickPhoto(wizard, slot);
            }
        }
        submitStepFour(mobile, wizard);
        return (Mat_Match_List_New) home[0];
    }

    /** Step four's photo slot tapped, and a picture taken from the gallery through the library's image picker. */
    static void pickPhoto(Mat_Registration_New wizard, int slot) throws Exception {
        // the app names each saved photo by the wall-clock second: a pick waits for a second of its own
        long second = System.currentTimeMillis() / 1000;
        waitFor(() -> System.currentTimeMillis() / 1000 != second);
        touch(Mat_Step_four_fragment.Companion.getStep_view().findViewById(slot));
        latestDialog().findViewById(R.id.line_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(wizard).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        File photo = MatrimonyCoreTest.jpeg(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Pictures/" + slot + ".jpg"), 300, 400);
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(wizard).receiveResult(pick.intent, shadowOf(picker).getResultCode(), MatrimonyCoreTest.servedAsStream(shadowOf(picker).getResultIntent()));
    }

    /** Step four's horoscope slot tapped, and the horoscope made on its form: Coimbatore from the place search, 12/04/1995, 2:05 PM. */
    static void horoscopeForm(Mat_Registration_New wizard) throws Exception {
        touch(Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.horo_front_lay));
        latestDialog().findViewById(R.id.line_gallery).performClick();
        ShadowActivity.IntentForResult form = shadowOf(wizard).getNextStartedActivityForResult();
        Mat_Jathagam jathagam = Robolectric.buildActivity(Mat_Jathagam.class, form.intent).setup().get();
        jathagam.findViewById(R.id.edt_place).performClick();
        ((EditText) latestDialog().findViewById(R.id.edt_place)).setText("Coim");
        RecyclerView found = latestDialog().findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        jathagam.findViewById(R.id.choose_date).performClick();
        ((DatePickerDialog) latestDialog()).updateDate(1995, 3, 12);
        ((DatePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        jathagam.findViewById(R.id.choose_time).performClick();
        ((TimePickerDialog) latestDialog()).updateTime(14, 5);
        ((TimePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        jathagam.findViewById(R.id.buttonEdit).performClick();
        waitFor(jathagam::isFinishing);
        shadowOf(wizard).receiveResult(form.intent, shadowOf(jathagam).getResultCode(), shadowOf(jathagam).getResultIntent());
    }

    /** The matrimony entry screen as the home screen's tile opens it, once past its splash. */
    static Mat_Matrimony enterMatrimony() throws InterruptedException {
        Mat_Matrimony entry = tapTile();
        waitFor(() -> entry.findViewById(R.id.second_load).isShown());
        return entry;
    }

    /** The launcher's home screen, its matrimony tile, and the entry screen the tile starts. */
    static Mat_Matrimony tapTile() throws InterruptedException {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what earlier screens started is not followed here
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.matrimony_lay).performClick();
        return Robolectric.buildActivity(Mat_Matrimony.class, started(Mat_Matrimony.class)).setup().get();
    }

    /** For a member logged in, the tile's entry goes on to the matrimony home: that home, once its tabs have come. */
    static Mat_Match_List_New homeFromTile() throws InterruptedException {
        tapTile();
        return startedHome();
    }

    /** The matrimony home the app has started (after the login, from the entry or a notification's tap), once its tabs have come. */
    static Mat_Match_List_New startedHome() throws InterruptedException {
        Mat_Match_List_New.get_fragments = new ArrayList<>();
        Mat_Match_List_New home = Robolectric.buildActivity(Mat_Match_List_New.class, started(Mat_Match_List_New.class)).setup().get();
        waitFor(() -> !Mat_Match_List_New.get_fragments.isEmpty());
        return home;
    }

    /** The next screen of this class the app starts, past the others it started meanwhile (such as permission requests). */
    static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Entry -> continue -> number -> the OTP screen the server's reply opens. */
    static Intent requestOtp(String mobile) throws Exception {
        Mat_Matrimony entry = enterMatrimony();
        entry.findViewById(R.id.buttonContinue).performClick();
        Mat_Mobile_Number number = Robolectric.buildActivity(Mat_Mobile_Number.class, started(Mat_Mobile_Number.class)).setup().get();
        ((EditText) number.findViewById(R.id.mobile_number)).setText(mobile);
        number.findViewById(R.id.next).performClick();
        return started(Mat_Mobile_Otp.class);
    }

    static Activity typeOtp(Intent otpScreen, String otp) throws Exception {
        Mat_Mobile_Otp screen = Robolectric.buildActivity(Mat_Mobile_Otp.class, otpScreen).setup().get();
        ((EditText) screen.findViewById(R.id.edt_otp)).setText(otp);
        screen.findViewById(R.id.buttonSignIn).performClick();
        Dialog checking = ShadowDialog.getLatestDialog();
        waitFor(() -> !checking.isShowing());
        return screen;
    }

    /** A member registered by {@link #profile} logs in again through the screens with the OTP issued; the login restores the local profile. */
    static void loggedInAs(String id, String gender, String year) throws Exception {
        // on a phone of its own, so that only the login fills the local tables
        newPhone();
        String mobile = mobile(id);
        Activity otp = typeOtp(requestOtp(mobile), MatrimonyAccountRoutes.byMobile(mobile).otp);
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(id(id), new Mat_SharedPreference().getString(otp, "user_id"));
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
