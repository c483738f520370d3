package brinoria.matrimony_lib.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.truecaller.android.sdk.TruecallerSDK;

import java.util.ArrayList;
import java.util.HashMap;

import app.toast.ToastHelper;
import brinoria.matrimony_lib.Interface.Get_Details_Api;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.Network.Mat_ServerInstance;
import brinoria.matrimony_lib.R;
import retrofit2.Call;

/**
 * Login: the member's mobile number goes to the server (action login); its reply (OtpApiCallback)
 * runs the profile SQL it carries and opens Mat_Mobile_Otp with the OTP it issued. Truecaller,
 * where usable, returns a verified number (TrueCallerCallback -> launchHome -> otp_verify). The
 * callbacks reach this screen through its static fields.
 */
public class Mat_Mobile_Number extends AppCompatActivity {

    public static Activity mobile_activity;
    public static Mat_SharedPreference sp;
    public static SQLiteDatabase mydatabase;
    public static Button next;
    public static EditText mobile_number;
    public static TextView register_count;
    public static ProgressDialog dialog_load;
    public static String close_act = "";
    public static ArrayList<CountryModel> arrayList;

    /** A country's ISO code and its calling code, for numbers that Truecaller returns with one. */
    public static class CountryModel {
        public final String iso;
        public final String phoneCode;

        public CountryModel(String iso, String phoneCode) {
            this.iso = iso;
            this.phoneCode = phoneCode;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mat_Utils.local_lang(this);
        setContentView(R.layout.mat_mobile_number);
        mobile_activity = this;
        sp = new Mat_SharedPreference();
        if (mydatabase != null) mydatabase.close();
        mydatabase = openOrCreateDatabase("matrimony", MODE_PRIVATE, null);
        close_act = getIntent().getStringExtra("close_act");
        next = findViewById(R.id.next);
        mobile_number = findViewById(R.id.mobile_number);
        register_count = findViewById(R.id.register_count);
        arrayList = new ArrayList<>();
        arrayList.add(new CountryModel("in", "91"));

        TruecallerSDK.init(this, new TrueCallerCallback());
        View truecaller = findViewById(R.id.truecaller);
        truecaller.setVisibility(TruecallerSDK.getInstance().isUsable() ? View.VISIBLE : View.GONE);
        truecaller.setOnClickListener(new MobileNumberClickListener(this, 0));
        next.setOnClickListener(new MobileNumberClickListener(this, 1));

        if (Mat_Utils.INSTANCE.isNetworkAvailable(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "register_count");
            Call call = api().get_Register_Count(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(this, "v_code"),
                    Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(this), params);
            call.enqueue(new RegisterCountCallback());
        }
    }

    static Get_Details_Api api() {
        return Mat_ServerInstance.INSTANCE.getServerInstance().create(Get_Details_Api.class);
    }

    static void onTrueCallerClick(Mat_Mobile_Number mobileNumber, View view) {
        if (TruecallerSDK.getInstance().isUsable()) {
            TruecallerSDK.getInstance().getUserProfile(mobileNumber);
        }
    }

    /** Continue: a ten-digit number is sent for an OTP; anything else is refused here. */
    static void onContinueClick(Mat_Mobile_Number mobileNumber, View view) {
        String number = mobile_number.getText().toString().trim();
        if (number.length() != 10 || !number.matches("[0-9]+")) {
            ToastHelper.showResource(mobileNumber, R.string.choose_valid_number).show();
            return;
        }
        if (!Mat_Utils.INSTANCE.isNetworkAvailable(mobileNumber)) {
            ToastHelper.showResource(mobileNumber, R.string.internet_toast).show();
            return;
        }
        next.setClickable(false);
        dialog_load = new ProgressDialog(mobileNumber);
        dialog_load.setCancelable(false);
        dialog_load.setMessage(mobileNumber.getResources().getString(R.string.loading));
        dialog_load.show();
        login(number, "", "", "0", "0").enqueue((retrofit2.Callback) new OtpApiCallback());
    }

    static Call<java.util.List<brinoria.matrimony_lib.Model.Mat_Get_Mobile_Number>> login(String number, String countryCode,
            String signature, String truecall, String exotel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "login");
        params.put("mobile1", number);
        params.put("fcm_id", sp.getString(mobile_activity, "token"));
        params.put("from_true_caller", truecall);
        params.put("from_exotel", exotel);
        params.put("country_code", countryCode);
        params.put("true_caller_signature", signature);
        return api().getMobile_Number(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(mobile_activity, "v_code"),
                Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(mobile_activity), sp.getString(mobile_activity, "ref_name"),
                sp.getString(mobile_activity, "android_id"), params);
    }

    /** A number Truecaller has verified: logs in with it, and LaunchHomeCallback verifies without a typed OTP. */
    public static void launchHome(String phone, String countryCode, String signature, String truecall, String exotel, String name) {
        next.setClickable(false);
        ProgressDialog dialogLoad = new ProgressDialog(mobile_activity);
        dialogLoad.setCancelable(false);
        dialogLoad.setMessage(mobile_activity.getResources().getString(R.string.loading));
        dialogLoad.show();
        login(phone, countryCode, signature, truecall, exotel).enqueue((retrofit2.Callback) new LaunchHomeCallback(dialogLoad, phone, truecall, exotel));
    }

    /** Checks the issued OTP for a number verified another way; OtpVerifyCallback goes on from there. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void otp_verify(String profile, String otp, String number, String truecall, String exotel) {
        ProgressDialog dialog = new ProgressDialog(mobile_activity);
        dialog.setCancelable(false);
        dialog.setMessage(mobile_activity.getResources().getString(R.string.loading));
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "OTP_Verification");
        params.put("totp", otp);
        params.put("user_id", sp.getString(mobile_activity, "user_id"));
        params.put("from_true_caller", truecall);
        params.put("from_exotel", exotel);
        Call call = api().verify_email(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(mobile_activity, "v_code"),
                Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(mobile_activity), params);
        call.enqueue(new OtpVerifyCallback(dialog, number, profile));
    }

    /** The account can't log in (deleted or inactive): the server's message, with a call to customer care. */
    public static void dia_log(String message, String customerCare) {
        new AlertDialog.Builder(mobile_activity)
                .setMessage(message)
                .setPositiveButton(R.string.call, (dialog, which) -> Mat_Utils.INSTANCE.call_number(customerCare, mobile_activity))
                .setNegativeButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Seeds the member's partner preferences ("any" / "doesn't matter") unless a row is there. */
    public static void partner_data_insert(String table) {
        Cursor c = mydatabase.rawQuery("select * from " + table + " where ID=?", new String[]{sp.getString(mobile_activity, "user_id")});
        boolean have = c.getCount() != 0;
        c.close();
        if (have) {
            return;
        }
        String any = mobile_activity.getResources().getString(R.string.any);
        String none = mobile_activity.getResources().getString(R.string.does_not_matter);
        ContentValues contentValues = new ContentValues();
        contentValues.put("ID", sp.getString(mobile_activity, "user_id"));
        contentValues.put("having_dosham_name", none);
        contentValues.put("having_dosham_id", "");
        contentValues.put("qualification_grouping_name", any);
        contentValues.put("qualification_grouping_id", "");
        contentValues.put("marital_status_name", none);
        contentValues.put("marital_status_id", "");
        contentValues.put("employed_in_name", any);
        contentValues.put("employed_in_id", "");
        contentValues.put("country_name", "Any");
        contentValues.put("country_id", "");
        contentValues.put("state_name", "Any");
        contentValues.put("state_id", "");
        contentValues.put("district_name", "Any");
        contentValues.put("district_id", "");
        contentValues.put("dosham_name", "Any");
        contentValues.put("dosham_id", "");
        mydatabase.insert(table, null, contentValues);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && "1".equals(close_act)) {
            finish();
            Class<?> main = Mat_Utils.INSTANCE.main_activity(this);
            if (main != null) {
                startActivity(new Intent(this, main));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
