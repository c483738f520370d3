package brinoria.matrimony_lib.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import app.toast.ToastHelper;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.Matching_DataBaseHelper;
import brinoria.matrimony_lib.R;

/**
 * The matrimony library's entry: keeps what the host hands over (version code, push token), sets up
 * the porutham database, asks for the language on the first visit, shows terms and privacy with a
 * continue button, and goes on to login or, once logged in, to the home screen with the push /
 * deep-link target (user_id, action, noti_id) for it to route.
 */
public class Mat_Matrimony extends AppCompatActivity {

    /** The library's preferences, read by the other screens through this holder. */
    public static Mat_SharedPreference sp = new Mat_SharedPreference();

    String go_to = "", user_id = "", action = "", noti_id = "";
    int chosen = 0;
    View second_load;

    private static final String[] LANG_CODES = {"ta", "en"};
    private static final String[] LANG_CODES_TELUGU = {"te", "en"};

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mat_Utils.local_lang(this);
        setContentView(R.layout.mat_matrimony);
        second_load = findViewById(R.id.second_load);
        second_load.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            go_to = text(extras.getString("go_to"));
            user_id = text(extras.getString("user_id"));
            action = text(extras.getString("action"));
            noti_id = text(extras.getString("noti_id"));
            if (!text(extras.getString("v_code")).isEmpty()) {
                sp.putString(this, "v_code", extras.getString("v_code"));
            }
            if (!text(extras.getString("fcm_token")).isEmpty()) {
                sp.putString(this, "token", extras.getString("fcm_token"));
            }
        }
        if (sp.getString(this, "android_id").isEmpty()) {
            sp.putString(this, "android_id", text(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
        }

        findViewById(R.id.terms).setOnClickListener(new MatrimonyClickListener(this, 0));
        findViewById(R.id.privacy).setOnClickListener(new MatrimonyClickListener(this, 1));
        findViewById(R.id.buttonContinue).setOnClickListener(new MatrimonyClickListener(this, 2));
        db_move();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Copies the porutham database from the assets off the main thread, then goes on. */
    void db_move() {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            new MatrimonyRunnable(this, 1).run();
            handler.post(new MatrimonyRunnable(this, 2));
        }).start();
    }

    /** The local "matrimony" tables, columns as the screens read and write them (the login reply's SQL fills them). */
    static final String[] MATRIMONY_TABLES = {
            "CREATE TABLE IF NOT EXISTS profile (userid TEXT PRIMARY KEY, gender_id TEXT, year TEXT, caste TEXT, caste_id TEXT, religion_id TEXT, having_dosham_name TEXT, having_dosham_id TEXT, dosham_name TEXT, dosham_id TEXT, marital_status_name TEXT, marital_status_id TEXT, qualification_grouping_name TEXT, qualification_grouping_id TEXT, employed_in_name TEXT, employed_in_id TEXT, country_name TEXT, country_id TEXT, state_name TEXT, state_id TEXT, age_from TEXT, name TEXT, gender TEXT, profile TEXT, date TEXT, month TEXT, mobile TEXT, mobile2 TEXT, marital_status TEXT, mother_tongue TEXT, religion TEXT, edit_status TEXT, mail TEXT, mother_tongue_id TEXT, profile_id TEXT, rasi TEXT, rasi_id TEXT, star TEXT, star_id TEXT, filter_having_dosham TEXT, filter_having_dosham_id TEXT, dhosam TEXT, dhosam_id TEXT, country TEXT, state TEXT, city TEXT, city_id TEXT, work_country TEXT, work_country_id TEXT, work_state TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_two (userid TEXT, rasi_id TEXT, natchathiram_id TEXT, sub_caste TEXT, dosham_remark TEXT, gothram TEXT, height TEXT, weight TEXT, body_type TEXT, complexion TEXT, any_disability TEXT, rasi TEXT, natchathiram TEXT, having_dhosam TEXT, having_dhosam_id TEXT, dhosam TEXT, country TEXT, state TEXT, city TEXT, state_id TEXT, dhosam_id TEXT, height_id TEXT, weight_id TEXT, body_type_id TEXT, complexion_id TEXT, any_disability_id TEXT, country_id TEXT, city_id TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_three (userid TEXT, eating_habit TEXT, drinking_habit TEXT, smoking_habit TEXT, education TEXT, occupation TEXT, employed TEXT, annual_income TEXT, family_status TEXT, family_type TEXT, family_value TEXT, father_name TEXT, father_status TEXT, mother_name TEXT, mother_status TEXT, married_brothers TEXT, unmarried_brothers TEXT, married_sisters TEXT, unmarried_sisters TEXT, occupation_remark TEXT, employed_id TEXT, eating_habit_id TEXT, smoking_habit_id TEXT, drinking_habit_id TEXT, education_id TEXT, occupation_id TEXT, annual_income_id TEXT, family_status_id TEXT, family_type_id TEXT, family_value_id TEXT, father_status_id TEXT, mother_status_id TEXT, married_brothers_id TEXT, unmarried_brothers_id TEXT, married_sisters_id TEXT, unmarried_sisters_id TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_four (userid TEXT, about TEXT, assets_net_worth TEXT, assets_net_worth_id TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_extra (userid TEXT, hobby TEXT, work_country TEXT, work_state TEXT, work_city TEXT, hobby_id TEXT, work_country_id TEXT, work_state_id TEXT, work_city_id TEXT, creator_name TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_other (userid TEXT, assets TEXT, expectations TEXT, is_child TEXT, is_child_id TEXT, child_details TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_other_one (userid TEXT, marraige_urgency TEXT, marraige_urgency_id TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_call_timing (userid TEXT, call_timing_from TEXT, call_timing_to TEXT)",
            "CREATE TABLE IF NOT EXISTS profile_division (userid TEXT, division TEXT, division_id TEXT)",
            "CREATE TABLE IF NOT EXISTS district (userid TEXT, district TEXT, district_id TEXT, state TEXT, city TEXT)",
            "CREATE TABLE IF NOT EXISTS partnerTable (ID TEXT PRIMARY KEY, count TEXT, marital_status_id TEXT, marital_status_name TEXT, qualification_grouping_id TEXT, qualification_grouping_name TEXT, employed_in_id TEXT, employed_in_name TEXT, country_id TEXT, country_name TEXT, state_id TEXT, state_name TEXT, district_id TEXT, district_name TEXT, having_dosham_id TEXT, having_dosham_name TEXT, dosham_id TEXT, dosham_name TEXT, age_from TEXT, age_to TEXT, disability_id TEXT)",
            "CREATE TABLE IF NOT EXISTS profileFilterTable (ID TEXT PRIMARY KEY, age_from TEXT, age_to TEXT, age_id_from TEXT, age_id_to TEXT, mother_tongue TEXT, mother_tongue_id TEXT, caste TEXT, caste_id TEXT, marital_status TEXT, marital_status_id TEXT, height_from TEXT, height_to TEXT, height_id_from TEXT, height_id_to TEXT, weight_from TEXT, weight_to TEXT, weight_id_from TEXT, weight_id_to TEXT, body_type TEXT, body_type_id TEXT, complexion TEXT, complexion_id TEXT, disability TEXT, disability_id TEXT, rasi TEXT, rasi_id TEXT, star TEXT, star_id TEXT, filter_having_dosham TEXT, filter_having_dosham_id TEXT, dhosam TEXT, dhosam_id TEXT, country TEXT, country_id TEXT, state TEXT, state_id TEXT, city TEXT, city_id TEXT, eating_habits TEXT, eating_habits_id TEXT, drinking_habits TEXT, drinking_habits_id TEXT, smoking_habits TEXT, smoking_habits_id TEXT, qualification_grouping TEXT, qualification_grouping_id TEXT, occupation TEXT, occupation_id TEXT, employed_in TEXT, employed_in_id TEXT, annual_income TEXT, annual_income_id TEXT, family_status TEXT, family_status_id TEXT, family_type TEXT, family_type_id TEXT, family_value TEXT, family_value_id TEXT, photo_profile TEXT, photo_profile_id TEXT, mother_status_id TEXT, mother_status TEXT, father_status_id TEXT, father_status TEXT, work_country TEXT, work_country_id TEXT, work_state TEXT, work_state_id TEXT, work_city TEXT, work_city_id TEXT, child_id TEXT, child TEXT)",
            "CREATE TABLE IF NOT EXISTS otherFilterTable (ID TEXT PRIMARY KEY, age_from TEXT, age_to TEXT, age_id_from TEXT, age_id_to TEXT, mother_tongue TEXT, mother_tongue_id TEXT, caste TEXT, caste_id TEXT, marital_status TEXT, marital_status_id TEXT, height_from TEXT, height_to TEXT, height_id_from TEXT, height_id_to TEXT, weight_from TEXT, weight_to TEXT, weight_id_from TEXT, weight_id_to TEXT, body_type TEXT, body_type_id TEXT, complexion TEXT, complexion_id TEXT, disability TEXT, disability_id TEXT, rasi TEXT, rasi_id TEXT, star TEXT, star_id TEXT, filter_having_dosham TEXT, filter_having_dosham_id TEXT, dhosam TEXT, dhosam_id TEXT, country TEXT, country_id TEXT, state TEXT, state_id TEXT, city TEXT, city_id TEXT, eating_habits TEXT, eating_habits_id TEXT, drinking_habits TEXT, drinking_habits_id TEXT, smoking_habits TEXT, smoking_habits_id TEXT, qualification_grouping TEXT, qualification_grouping_id TEXT, occupation TEXT, occupation_id TEXT, employed_in TEXT, employed_in_id TEXT, annual_income TEXT, annual_income_id TEXT, family_status TEXT, family_status_id TEXT, family_type TEXT, family_type_id TEXT, family_value TEXT, family_value_id TEXT, photo_profile TEXT, photo_profile_id TEXT, mother_status_id TEXT, mother_status TEXT, father_status_id TEXT, father_status TEXT, work_country TEXT, work_country_id TEXT, work_state TEXT, work_state_id TEXT, work_city TEXT, work_city_id TEXT, child_id TEXT, child TEXT)",
            "CREATE TABLE IF NOT EXISTS education (ed_id TEXT, education TEXT, education_key TEXT)"
    };

    static void createMatchingDatabase(Mat_Matrimony matrimony) {
        SQLiteDatabase mydatabase = matrimony.openOrCreateDatabase("matrimony", MODE_PRIVATE, null);
        for (String table : MATRIMONY_TABLES) {
            mydatabase.execSQL(table);
        }
        // the home screen's drawer counts unread notifications before any has arrived
        Mat_Utils.mat_noti_table(matrimony, mydatabase);
        mydatabase.close();
        Matching_DataBaseHelper helper = new Matching_DataBaseHelper(matrimony);
        try {
            if (!helper.checkDataBase()) {
                helper.createDataBase();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    static void onMigrationFinished(Mat_Matrimony matrimony) {
        if (!matrimony.isFinishing()) {
            new Handler(Looper.getMainLooper()).postDelayed(new MatrimonyRunnable(matrimony, 0), 500);
        }
    }

    /** After the splash: a logged-in member goes home; anyone else picks a language and continues. */
    static void onLoadDelayFinished(Mat_Matrimony matrimony) {
        if (matrimony.isFinishing()) {
            return;
        }
        if (!sp.getString(matrimony, "user_id").isEmpty() && sp.getString(matrimony, "otp_verify").equals("yes")) {
            matrimony.open_home();
            return;
        }
        matrimony.second_load.setVisibility(View.VISIBLE);
        if (sp.getString(matrimony, "mat_lang").isEmpty()) {
            matrimony.language_dialog();
        }
    }

    void open_home() {
        Intent home = new Intent(this, Mat_Match_List_New.class);
        home.putExtra("screen", go_to);
        home.putExtra("user_id", user_id);
        home.putExtra("action", action);
        home.putExtra("noti_id", noti_id);
        startActivity(home);
        finish();
    }

    void language_dialog() {
        boolean telugu = sp.getString(this, "what_lang").equals("Telugu");
        String[] names = telugu ? new String[]{"తెలుగు", "English"} : new String[]{"தமிழ்", "English"};
        chosen = 0;
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_language)
                .setSingleChoiceItems(names, 0, new MatrimonyDialogListener(this, telugu ? 2 : 0))
                .setPositiveButton(R.string.ok, new MatrimonyDialogListener(this, telugu ? 3 : 1))
                .setCancelable(false)
                .show();
    }

    static void onLanguageSelected(Mat_Matrimony matrimony, DialogInterface dialog, int which) {
        matrimony.chosen = which;
    }

    static void onLanguageConfirmed(Mat_Matrimony matrimony, DialogInterface dialog, int which) {
        matrimony.set_language(LANG_CODES[matrimony.chosen]);
        dialog.dismiss();
    }

    static void onTeluguLanguageSelected(Mat_Matrimony matrimony, DialogInterface dialog, int which) {
        matrimony.chosen = which;
    }

    static void onTeluguLanguageConfirmed(Mat_Matrimony matrimony, DialogInterface dialog, int which) {
        matrimony.set_language(LANG_CODES_TELUGU[matrimony.chosen]);
        dialog.dismiss();
    }

    void set_language(String code) {
        sp.putString(this, "mat_lang", code);
        Mat_Utils.setLocale(this, code.equals("en") ? "" : code);
        recreate();
    }

    static void onTermsClick(Mat_Matrimony matrimony, View view) {
        if (Mat_Utils.INSTANCE.isNetworkAvailable(matrimony)) {
            Mat_Utils.INSTANCE.loadUrlInWebViewprivacy(Mat_Utils.INSTANCE.getURL_TC() + "&langID=" + sp.getString(matrimony, "mat_lang"), matrimony);
        } else {
            ToastHelper.showResource(matrimony, R.string.internet_toast).show();
        }
    }

    static void onPrivacyClick(Mat_Matrimony matrimony, View view) {
        if (Mat_Utils.INSTANCE.isNetworkAvailable(matrimony)) {
            Mat_Utils.INSTANCE.loadUrlInWebViewprivacy("https://www.developer.example/privacy.php", matrimony);
        } else {
            ToastHelper.showResource(matrimony, R.string.internet_toast).show();
        }
    }

    /** Continue: to the login screen; back from there returns to the host app. */
    static void onSecondLoadContinueClick(Mat_Matrimony matrimony, View view) {
        Intent login = new Intent(matrimony, Mat_Mobile_Number.class);
        login.putExtra("close_act", "1");
        matrimony.startActivity(login);
        matrimony.finish();
    }
}
