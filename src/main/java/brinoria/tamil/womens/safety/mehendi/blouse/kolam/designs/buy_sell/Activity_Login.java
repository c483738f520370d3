/*
 * Collects a user's registration details, plus a shop's details when clickType is 6, prefilling
 * fields from intent extras and locking every prefilled field. onCreate shows a progress dialog
 * that cannot be cancelled, then starts a RegistrationThread that reports to a LoginHandler on the
 * calling thread's looper, passing code 1 to both; fetchData repeats the pattern with code 0. The
 * clickType extra decides which screen back navigation opens, whether the shop section shows, and
 * which terms page the terms dialog loads. The listeners are all built with this activity, so its
 * public fields and lists are the state they can share.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import listeners.TermsAndPhotoClickListener;

import buysell.LoginFormClickListener;
import app.callbacks.DismissListener;
import app.callbacks.LoginHandler;
import app.callbacks.LoginSpinnerListener;
import app.callbacks.RegistrationThread;
import app.callbacks.TermsWebViewClient;
import app.chip.support.CheckedChangeHandler;
import app.ui.ActivityLongClickListener;
import app.ui.DatabaseHelper;
import app.ui.PostExecuteTask;
import app.ui.PrefsHelper;

import java.util.ArrayList;

import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

public class Activity_Login extends AppCompatActivity {
    /**
     * Static, so this list outlives any single activity instance and is shared by all of them.
     */
    public static final ArrayList pendingItems = new ArrayList<>();
    public final PrefsHelper preferenceHelper = new PrefsHelper();
    public Toolbar toolbar;
    public TextView subtitleText, resendText, termsWebText, submitText, idText, conditionTimingText, termsText;
    /**
     * Read from the "click_type" extra; it stays 0 when the activity starts without extras, and
     * then back press does nothing.
     */
    public int clickType;
    public DatabaseHelper loader;
    public RelativeLayout conditionTimingLayout, timeRelayLayout, viyapariLayout;
    public ImageView backArrow;
    public EditText emailEdit, mobileEdit, nameEdit, addressEdit, otpEdit;
    /**
     * Filled from the "shop_name", "shop_address" and "shop_mobileno" extras, and shown only
     * inside the clickType 6 section.
     */
    public EditText shopNameEdit, shopAddressEdit, shopMobileEdit;
    public CheckBox termsCheckBox, termsWebCheckBox;
    public AppCompatSpinner districtSpinner, talukSpinner;
    public String userId, phoneNumber;
    public Bundle extras;
    public ProgressDialog progressDialog;
    public Cursor cursor;
    public Handler handler;
    public PostExecuteTask apiCaller;
    public final String tag = "MainActivity";
    /**
     * Starts as "register"; nothing in this class changes it.
     */
    public String mode = "register";

    public final ArrayList<Integer> districtIds = new ArrayList<>();
    public final ArrayList<Integer> talukIds = new ArrayList<>();
    public final ArrayList<String> districtNames = new ArrayList<>();
    public final ArrayList<String> talukNames = new ArrayList<>();
    public int districtPosition = 0, talukPosition = 0;
    public int districtSelected = 0, talukSelected = 0;
    public String email = "", district = "", taluk = "", address = "";
    public String otp = "", shopName = "", otpText = "";
    public String shopMobile = "";
    public int isMarketer = 0;
    public static final int DEFAULT_FLAG = 0;
    public int selectedTalukPosition = 0;
    public int selectedType = 0;

    public String registrationStatus = "";
    public String registeredFlag = "0";
    public String viyapariFlag = "0";
    public int pendingAction = 0;

    /**
     * Returns the index of the last item of {@code spinner} equal to
     * {@code selected}, or 0 when no item matches.
     */
    public static int positionOf(Activity_Login caller, AppCompatSpinner spinner, String selected) {
        // Each match overwrites position, so the last one wins: items "A", "B", "A" with selected
        // "A" give 2. A match at index 0 and no match both return 0, and an empty spinner returns
        // 0 without comparing anything.
        int position = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(selected)) position = i;
        }
        return position;
    }

    /**
     * Maps clickType to the screen to reopen: 1 Forum_Activity, 2 Ungal_pakkam_Activity, 3
     * Activity_Vanga_New, 10 New_Seller_Wanted_Activity, 5 New_Seller_Activity, 4
     * Profile_Activity, 6 MainActivity_Viyapari. Each branch starts that screen and then finishes
     * this one. Any other value, including the default 0, neither navigates nor finishes, so back
     * press has no effect.
     */
    @Override
    public final void onBackPressed() {
        if (clickType == 1) {
            Intent intent = new Intent(Activity_Login.this, Forum_Activity.class);
            intent.putExtra("registred", 0);
            startActivity(intent);
            finish();
        } else if (clickType == 2) {
            Intent intent = new Intent(Activity_Login.this, Ungal_pakkam_Activity.class);
            intent.putExtra("registred", 0);
            startActivity(intent);
            finish();
        } else if (clickType == 3) {
            Intent intent = new Intent(Activity_Login.this, Activity_Vanga_New.class);
            intent.putExtra("porul", "");
            // The category comes back from the "category_main" preference, while code 10 below
            // reads "category_main_thevai" instead.
            intent.putExtra("category", preferenceHelper.getStringPref(this, "category_main"));
            startActivity(intent);
            finish();
        } else if (clickType == 10) {
            Intent intent = new Intent(Activity_Login.this, New_Seller_Wanted_Activity.class);
            intent.putExtra("porul", "");
            intent.putExtra("category", preferenceHelper.getStringPref(this, "category_main_thevai"));
            startActivity(intent);
            finish();
        } else if (clickType == 5) {
            Intent intent = new Intent(Activity_Login.this, New_Seller_Activity.class);
            startActivity(intent);
            finish();
        } else if (clickType == 4) {
            Intent intent = new Intent(Activity_Login.this, Profile_Activity.class);
            intent.putExtra("action", "");
            startActivity(intent);
            finish();
        } else if (clickType == 6) {
            Intent intent = new Intent(Activity_Login.this, MainActivity_Viyapari.class);
            intent.putExtra("tap_lay", 1);
            // Resets the "viyapari_reg" preference to 0 before returning to the shop screen, which
            // opens with "tap_lay" set to 1.
            preferenceHelper.putIntPref(getApplicationContext(), "viyapari_reg", 0);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitleText = (TextView) toolbar.findViewById(R.id.subtitle);
        backArrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        ImageView searchButton = (ImageView) toolbar.findViewById(R.id.searchbutton);
        searchButton.setVisibility(View.INVISIBLE);
        backArrow.setOnClickListener(new LoginFormClickListener(this,0));
        subtitleText.setText("உங்கள் விபரம்");

        LinearLayout adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        mobileEdit = (EditText) findViewById(R.id.mobile_edit);
        emailEdit = (EditText) findViewById(R.id.email_edit);
        addressEdit = (EditText) findViewById(R.id.address_edit);
        submitText = (TextView) findViewById(R.id.submit_text);
        idText = (TextView) findViewById(R.id.id_edit);
        resendText = (TextView) findViewById(R.id.resend);
        otpEdit = (EditText) findViewById(R.id.otp_edit);

        shopNameEdit = (EditText) findViewById(R.id.name_edit_vi);
        shopAddressEdit = (EditText) findViewById(R.id.address_edit_vi);
        shopMobileEdit = (EditText) findViewById(R.id.mobile_edit_vi);
        termsText = (TextView) findViewById(R.id.terms_condition);
        termsWebText = (TextView) findViewById(R.id.terms_condition_web);
        conditionTimingText = (TextView) findViewById(R.id.condition_timing_text);
        termsCheckBox = (CheckBox) findViewById(R.id.check_box);
        termsWebCheckBox = (CheckBox) findViewById(R.id.check_box_web);
        timeRelayLayout = (RelativeLayout) findViewById(R.id.time_relay_call);
        conditionTimingLayout = (RelativeLayout) findViewById(R.id.condition_timing);

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.lay);

        viyapariLayout = (RelativeLayout) findViewById(R.id.viyapari_relay);
        RelativeLayout re1Layout = (RelativeLayout) findViewById(R.id.re1);
        RelativeLayout re2Layout = (RelativeLayout) findViewById(R.id.re2);
        RelativeLayout re3Layout = (RelativeLayout) findViewById(R.id.re3);
        RelativeLayout re4Layout = (RelativeLayout) findViewById(R.id.re4);
        RelativeLayout re5Layout = (RelativeLayout) findViewById(R.id.re5);
        RelativeLayout re6Layout = (RelativeLayout) findViewById(R.id.re6);
        RelativeLayout re7Layout = (RelativeLayout) findViewById(R.id.re7);
        RelativeLayout re8Layout = (RelativeLayout) findViewById(R.id.re8);
        RelativeLayout re2ViLayout = (RelativeLayout) findViewById(R.id.re2_vi);
        RelativeLayout re7ViLayout = (RelativeLayout) findViewById(R.id.re7_vi);
        RelativeLayout re3ViLayout = (RelativeLayout) findViewById(R.id.re3_vi);

        districtSpinner = (AppCompatSpinner) findViewById(R.id.distict_spinner);
        talukSpinner = (AppCompatSpinner) findViewById(R.id.taluk_spinner);

        // Without extras every field stays empty and editable, and clickType stays 0.
        extras = getIntent().getExtras();
        if (extras != null) {
            clickType = extras.getInt("click_type");
            userId = extras.getString("id");
            phoneNumber = extras.getString("phone");

            // When extras exist, "id", "name", "email", "address", "shop_address", "shop_name" and
            // "shop_mobileno" must all be present, because getString returns null for a missing
            // key and calling equals on null throws. An empty id leaves the id row as the layout
            // set it.
            if (!userId.equals("")) {
                idText.setText(userId);
                idText.setVisibility(View.VISIBLE);
                re1Layout.setVisibility(View.VISIBLE);
            }

            // A non-empty value is shown and made non-focusable and non-clickable, so the user
            // cannot change data that arrived with the intent. An empty value leaves the field
            // editable, and each field below follows the same rule.
            if (!extras.getString("name").equals("")) {
                nameEdit.setText(extras.getString("name"));
                nameEdit.setFocusable(false);
                nameEdit.setClickable(false);
            }

            if (!extras.getString("email").equals("")) {
                emailEdit.setText(extras.getString("email"));
                emailEdit.setFocusable(false);
                emailEdit.setClickable(false);
            }

            if (!extras.getString("address").equals("")) {
                addressEdit.setText(extras.getString("address"));
                addressEdit.setFocusable(false);
                addressEdit.setClickable(false);
            }


            if (!extras.getString("shop_address").equals("")) {
                shopAddressEdit.setText(extras.getString("shop_address"));
                shopAddressEdit.setFocusable(false);
                shopAddressEdit.setClickable(false);
            }

            if (!extras.getString("shop_name").equals("")) {
                shopNameEdit.setText(extras.getString("shop_name"));
                shopNameEdit.setFocusable(false);
                shopNameEdit.setClickable(false);
            }

            if (!extras.getString("shop_mobileno").equals("")) {
                shopMobileEdit.setText(extras.getString("shop_mobileno"));
                shopMobileEdit.setFocusable(false);
                shopMobileEdit.setClickable(false);
            }

            // The mobile field is locked in every case, even when "phone" is absent and the field
            // shows empty text.
            mobileEdit.setText(phoneNumber);
            mobileEdit.setFocusable(false);
            mobileEdit.setClickable(false);

        }

        // The shop section is shown only for clickType 6; otherwise it is hidden with GONE, so it
        // takes no layout space.
        if (clickType == 6) {
            viyapariLayout.setVisibility(View.VISIBLE);
        } else {
            viyapariLayout.setVisibility(View.GONE);
        }

        termsWebText.setOnClickListener(new LoginFormClickListener(this,1));
        termsCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this,3));
        termsText.setOnClickListener(new TermsAndPhotoClickListener(this,10));

        // The dialog appears before the thread starts and cannot be cancelled by back press or an
        // outside touch.
        progressDialog = new ProgressDialog(Activity_Login.this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Looper.myLooper() here is the main thread's looper, so messages the thread sends to this
        // handler are handled on the UI thread, where views may be touched.
        LoginHandler loginHandler = new LoginHandler(this, Looper.myLooper(), 1);

        // The thread gets this handler and the same code, 1; fetchData uses 0 for both.
        new RegistrationThread(this, loginHandler, 1).start();

        loader = new DatabaseHelper(this, 1);

        // used for district and taluk based selection
        districtSpinner.setOnItemSelectedListener(new LoginSpinnerListener(this, 0));
        talukSpinner.setOnItemSelectedListener(new LoginSpinnerListener(this, 1));
        districtSpinner.setOnItemSelectedListener(new LoginSpinnerListener(this, 2));
        talukSpinner.setOnItemSelectedListener(new LoginSpinnerListener(this, 3));
        resendText.setOnClickListener(new LoginFormClickListener(this,2));
        submitText.setOnClickListener(new LoginFormClickListener(this,3));

    }


    /**
     * Replaces the progressDialog field with a new dialog that cannot be cancelled, then starts a
     * RegistrationThread that reports to a LoginHandler with code 0. Call it on the main thread,
     * since Looper.myLooper() returns null on a thread without a looper and dialogs must be shown
     * from the UI thread.
     */
    public final void fetchData() {
        progressDialog = new ProgressDialog(Activity_Login.this);
        progressDialog.setMessage("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        LoginHandler loginHandler = new LoginHandler(this, Looper.myLooper(), 0);
        new RegistrationThread(this, loginHandler, 0).start();
    }


    public final void showTermsDialog() {

        // This theme gives a title-less dialog held to a minimum width rather than wrapped tightly
        // around its content.
        final Dialog dialog = new Dialog(Activity_Login.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        // This local shadows the termsCheckBox field: it is the dialog's check_final box, not the
        // form's check_box, and it is hidden just below.
        CheckBox termsCheckBox = (CheckBox) dialog.findViewById(R.id.check_final);
        TextView agreeBtn = (TextView) dialog.findViewById(R.id.agree);
        TextView agreeText = (TextView) dialog.findViewById(R.id.agree_text);
        WebView termsWebView = (WebView) dialog.findViewById(R.id.terms_condition);
        agreeBtn.setText("I Agree");
        agreeText.setVisibility(View.GONE);
        termsCheckBox.setVisibility(View.GONE);

        // Codes 3 and 10 load the same asset page and 5 loads a second one; any other clickType
        // loads nothing, leaving the web view blank.
        if (clickType == 3) {
            termsWebView.loadUrl("file:///android_asset/dialog_button.html");
        } else if (clickType == 10) {
            termsWebView.loadUrl("file:///android_asset/dialog_button.html");
        } else if (clickType == 5) {
            termsWebView.loadUrl("file:///android_asset/dialog_button_1.html");
        }

        termsWebView.setOnLongClickListener(new ActivityLongClickListener(6));
        termsWebView.setWebViewClient(new TermsWebViewClient(this, dialog, 1));
        // The dialog cannot be cancelled, so back press and outside touches leave it open; the
        // agree button's listener receives the dialog itself.
        dialog.setCancelable(false);

        agreeBtn.setOnClickListener(new ActionClickListener(Activity_Login.this, dialog, 25));

        dialog.setOnDismissListener(new DismissListener(0));
        dialog.show();
    }

}
