/*
 * Runs one screen for three flows, picked by the "call_from" extra: adding or editing a delivery
 * address, editing the profile with an avatar choice, and completing registration after OTP login
 * with both profile and address. On submit it validates whichever sections are visible, then posts
 * a "register" request and stores the returned profile and address JSON in preferences; the next
 * launch fills the form from those stored values. State and district pickers share one in-memory
 * list fetched with "get_state_district", and click_vall records which of the two address blocks
 * opened a picker. Each network method writes its reply from a worker thread into a one-element
 * array, then signals a Handler that applies the result on the UI thread. After OTP registration,
 * uploadToServer sends locally saved favourite book ids, and then doAfterLogin or a plain jump to
 * the main activity ends the flow.
 */
package brinoria.book.store.library.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import brinoria.book.store.library.R;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.pojoclass.BrinoriaBookStore_City_Model;
import brinoria.book.store.library.searchdialog.BrinoriaBookStore_ContactSearchDialogCompat;
import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_BaseSearchDialogCompat;
import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_SearchResultListener;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrinoriaBookStore_Main_profile extends AppCompatActivity {
    /**
     * Preference store, always accessed with this activity as context. Keys read or written here:
     * books_mobile_num, books_reg_status, books_profile, books_address, book_profile_image,
     * books_user_id, book_profile_name and delivery_address.
     */
    BrinoriaBookStore_PrefValue sharedPreference;
    /**
     * Visibility of these layouts is both what the user sees and what submit checks. A visible
     * profile_lay turns on the name, phone and email checks, a visible address_lay the address
     * checks, and a visible profile_pic_lay the avatar check.
     */
    LinearLayout profile_lay, address_lay, profile_pic_lay;
    ScrollView scroll_veiw;

    ImageView profile_photo_img, profile_edit_img;

    CoordinatorLayout profile_photo_lay_1;

    /**
     * back_card1 and back_card2 wrap the first and second address blocks. Submit validates the
     * second block only while back_card2 is visible, and tapping add_address_card is what makes it
     * visible.
     */
    CardView add_address_card, submitt, back_card1, back_card2;

    Animation fade_in, fade_out;

    TextView address_title_1, submit_txt;

    /**
     * The two address blocks use separate widget sets: the fields without a suffix are block one,
     * and the "1"-suffixed fields are block two. The tag on address_edit and address_edit1 holds
     * the server address id, which is sent as "addressid[0]" and "addressid[1]".
     */
    TextInputEditText name_edit, mail_edit, num1_edit, num2_edit, address_edit, state_edit, dist_edit, pin_edit;
    AppCompatEditText pin_edit1;
    AppCompatEditText address_edit1, state_edit1, dist_edit1;

    Toolbar app_bar;

    /**
     * One entry per state, rebuilt from each "get_state_district" reply. city_list matches
     * getTitle() against the chosen state and parses that entry's getDid() as a JSON array of
     * districts.
     */
    ArrayList<BrinoriaBookStore_City_Model> dist_item = new ArrayList<>();
    /**
     * The state fields reopen the cached picker only when this list and dist_item are both
     * non-empty; otherwise they fetch again.
     */
    ArrayList<BrinoriaBookStore_City_Model> city_models = new ArrayList<>();

    /**
     * Marks which address block opened a picker: 0 means none, 1 the first block, 2 the second.
     * The state and district click handlers set it before opening a picker. The picker callbacks
     * read it to choose the target field and then reset it to 0. city_list also reads it to choose
     * which state field to search by.
     */
    int click_vall = 0;

    /**
     * call_from is one of "address_view", "profile_edit" or "main_otp". action is read from the
     * extras only for "address_view"; in other flows it stays "". Values that appear in this code
     * are "edit1", "edit2" and "add".
     */
    String call_from = "", action = "";

    /**
     * Saved as "book_profile_image" on the profile-edit submit. It starts as the stored avatar, or
     * "male" if none is stored, and changes when an option is tapped.
     */
    String isGender = "male";

    /**
     * These three are filled from the extras only in the "main_otp" flow, and only when the extra
     * is present; otherwise they stay "". login_action chooses the follow-up step in doAfterLogin,
     * book_id goes with it, and user_id is sent in the register, bulk_wishlist and add-to-cart
     * requests.
     */
    String login_action = "";
    String book_id = "";
    String user_id = "";

    /**
     * Tag and message prefixes for the Log.i calls, so each thread, handler and exception line can
     * be traced back to this screen and method.
     */
    String TAG = "dragon_test";
    String logExceptionMsg = "Main_profile Exception : ";
    String logThreadResMsg = "Main_profile Thread Response : ";
    String logHandlerResMsg = "Main_profile Handler Response : ";

    /**
     * Finds the views, reads the extras and shows the sections each flow needs. It then fills the
     * form from stored preferences and wires up every listener. Fields are found and tagged before
     * the extras are read, because the flow switch and the prefill both write into those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_profile_2);
        sharedPreference = new BrinoriaBookStore_PrefValue();

        app_bar = findViewById(R.id.app_bar);
        setSupportActionBar(app_bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Default title. The call_from switch below replaces it in every known flow.
        getSupportActionBar().setTitle("Registration");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.brinoria_book_store_new_back_arrow);

        profile_lay = findViewById(R.id.profile_lay);
        address_lay = findViewById(R.id.address_lay);
        profile_pic_lay = findViewById(R.id.profile_pic_lay);
        profile_photo_lay_1 = findViewById(R.id.profile_photo_lay_1);

        profile_photo_img = findViewById(R.id.profile_photo_img);
        profile_edit_img = findViewById(R.id.profile_edit_img);

        fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.brinoria_book_store_fade_in);
        fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.brinoria_book_store_fade_out);

        name_edit = findViewById(R.id.name_edit);
        mail_edit = findViewById(R.id.mail_edit);

        num1_edit = findViewById(R.id.num1_edit);
        num2_edit = findViewById(R.id.num2_edit);

        scroll_veiw = findViewById(R.id.scroll_veiw);

        app_bar = findViewById(R.id.app_bar);

        submit_txt = findViewById(R.id.submit_txt);

        add_address_card = findViewById(R.id.add_address_card);
        submitt = findViewById(R.id.submitt);
        back_card1 = findViewById(R.id.back_card1);
        back_card2 = findViewById(R.id.back_card2);

        address_title_1 = findViewById(R.id.address_title_1);
        address_edit = findViewById(R.id.address_edit);
        state_edit = findViewById(R.id.state_edit);
        dist_edit = findViewById(R.id.dist_edit);
        pin_edit = findViewById(R.id.pin_edit);

        address_edit1 = findViewById(R.id.address_edit1);
        state_edit1 = findViewById(R.id.state_edit1);
        dist_edit1 = findViewById(R.id.dist_edit1);
        pin_edit1 = findViewById(R.id.pin_edit1);

        // Start with an empty id so that register_to_server can call getTag().toString() on a new
        // address without a null. The prefill below replaces this with the stored id when an
        // address already exists.
        address_edit.setTag("");
        address_edit1.setTag("");

        // The flow is decided once, here. Extras that are absent leave the "" defaults in place,
        // so later string comparisons on action, login_action and book_id work on empty text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            call_from = bundle.getString("call_from");
            if (call_from.equals("address_view")) {
                action = bundle.getString("action");
            }
            if (call_from.equals("main_otp")) {
                if (bundle.getString("login_action") != null) {
                    login_action = bundle.getString("login_action");
                }
                if (bundle.getString("book_id") != null) {
                    book_id = bundle.getString("book_id");
                }
                if (bundle.getString("user_id") != null) {
                    user_id = bundle.getString("user_id");
                }
            }
        }

        // Example: call_from "address_view" with action "edit1" hides the profile section and
        // shows the address section. It titles the screen "Change Address" and starts
        // editLoadDist, so the district picker can work for the stored state without the state
        // picker being opened first.
        if (!call_from.isEmpty()) {
            switch (call_from) {
                case "address_view":
                    profile_lay.setVisibility(View.GONE);
                    address_lay.setVisibility(View.VISIBLE);
                    if (action.equals("edit1")) {
                        getSupportActionBar().setTitle("Change Address");
                        editLoadDist();
                        address_title_1.setText("Address 1");
                        submit_txt.setText("Save Address");
                    } else if (action.equals("edit2")) {
                        getSupportActionBar().setTitle("Change Address");
                        editLoadDist();
                        submit_txt.setText("Save Address");
                    } else {
                        getSupportActionBar().setTitle("Add Address");
                        submit_txt.setText("Add");
                    }
                    break;

                case "profile_edit":
                    profile_lay.setVisibility(View.VISIBLE);
                    address_lay.setVisibility(View.GONE);
                    getSupportActionBar().setTitle("Edit Profile");
                    profile_pic_lay.setVisibility(View.VISIBLE);
                    // An empty stored avatar keeps the default "male" picture and value. "male"
                    // shows the male image. Any other non-empty value shows the female image and
                    // sets isGender to "female", so a resubmit keeps the current choice.
                    if (!sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "book_profile_image").isEmpty()) {
                        if (sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "book_profile_image").equals("male")) {
                            profile_photo_img.setImageResource(R.drawable.brinoria_book_store_male_profile_image);
                        } else {
                            profile_photo_img.setImageResource(R.drawable.brinoria_book_store_female_profile_image);
                            isGender = "female";
                        }
                    }
                    submit_txt.setText("Submit");
                    break;

                case "main_otp":
                    // Both sections are shown, so submit requires a name and a complete first
                    // address. The avatar section stays hidden, so no avatar is required.
                    profile_lay.setVisibility(View.VISIBLE);
                    address_lay.setVisibility(View.VISIBLE);
                    getSupportActionBar().setTitle("Registration");
                    submit_txt.setText("Register");
                    break;
            }
        }

        // The login mobile number is filled in first. If a stored profile exists, its "mobile1"
        // value overwrites it just below.
        num1_edit.setText("" + sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "books_mobile_num"));

        // While the multi-line address field has focus, the parent ScrollView is told not to
        // intercept touches, so a drag scrolls the text inside the field instead of the page. A
        // mouse-wheel ACTION_SCROLL event hands interception back and is consumed. Returning false
        // in every other case lets the EditText run its normal touch handling.
        address_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (address_edit.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });

        // Same scrolling rule for the second address field.
        address_edit1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (address_edit1.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });

        pin_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the field whenever its whole text is the single character "0", so a
                // pincode cannot be started with zero. Only that exact text is checked: typing "0"
                // first is cleared, while text already longer than one character is left as is.
                // Setting "" calls this again, but empty text fails the length test, so no loop
                // occurs.
                if (pin_edit.getText().toString().trim().length() == 1 && pin_edit.getText().toString().equals("0")) {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "First digit should not be Zero");
                    pin_edit.setText("");
                }

            }
        });

        pin_edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same leading-zero rule for the second block's pincode.
                if (pin_edit1.getText().toString().trim().length() == 1 && pin_edit1.getText().toString().equals("0")) {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "First digit should not be Zero");
                    pin_edit1.setText("");
                }

            }
        });

        add_address_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the second address block also turns on its validation at submit, because
                // submit checks back_card2's visibility.
                add_address_card.setVisibility(View.GONE);
                back_card2.setVisibility(View.VISIBLE);
            }
        });

        // The form is prefilled only when registration has been stored as complete. Each parse is
        // wrapped on its own, so bad profile JSON still lets the address JSON load. A failure
        // midway leaves the fields set so far in place.
        if (sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "books_reg_status").equals("Registration complete")) {
            try {
                JSONArray jsonArray = new JSONArray(sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "books_profile"));
                if (jsonArray.length() > 0) {
                    // Only the first profile object is used.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    name_edit.setText("" + jsonObject.getString("firstname"));
                    mail_edit.setText("" + jsonObject.getString("email"));
                    num1_edit.setText("" + jsonObject.getString("mobile1"));
                    num2_edit.setText("" + jsonObject.getString("mobile2"));
                }
            } catch (JSONException e) {
                System.out.println("EXJSONException===" + e);
                Log.i(TAG, logHandlerResMsg + e);
            }

            try {
                JSONArray jsonArray = new JSONArray(sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "books_address"));
                if (jsonArray.length() > 0) {
                    // Address 0 fills block one and address 1 fills block two. Each also puts its
                    // server id in the field's tag so the request updates it rather than adding a
                    // new one. A second stored address hides the add button, and entries past
                    // index 1 are ignored.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (i == 0) {
                            address_edit.setText("" + jsonObject.getString("addressline1"));
                            address_edit.setTag("" + jsonObject.getString("id"));
                            state_edit.setText("" + jsonObject.getString("state"));
                            dist_edit.setText("" + jsonObject.getString("district"));
                            pin_edit.setText("" + jsonObject.getString("pincode"));
                        }
                        if (i == 1) {
                            address_edit1.setText("" + jsonObject.getString("addressline1"));
                            address_edit1.setTag("" + jsonObject.getString("id"));
                            state_edit1.setText("" + jsonObject.getString("state"));
                            dist_edit1.setText("" + jsonObject.getString("district"));
                            pin_edit1.setText("" + jsonObject.getString("pincode"));
                            add_address_card.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                System.out.println("EXJSONException===" + e);
                Log.i(TAG, logHandlerResMsg + e);
            }

            // "edit1" shows only block one. Every other action, including "edit2", "add" and the
            // profile and OTP flows, shows only block two. Block one's checks still run at submit
            // whenever address_lay is visible, and they pass on its prefilled values even while it
            // is hidden.
            if (action.equals("edit1")) {
                back_card1.setVisibility(View.VISIBLE);
                back_card2.setVisibility(View.GONE);
            } else {
                back_card1.setVisibility(View.GONE);
                back_card2.setVisibility(View.VISIBLE);
            }
        }

        profile_edit_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Touching outside the avatar dialog does not close it; it closes only when one of
                // the two options is tapped. The choice changes only the on-screen image and
                // isGender; it is written to preferences only on a successful submit check.
                Dialog profile_photo_change_dia = new Dialog(BrinoriaBookStore_Main_profile.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                profile_photo_change_dia.setContentView(R.layout.brinoria_book_store_profile_photo_change_dia_lay);
                profile_photo_change_dia.setCanceledOnTouchOutside(false);

                LinearLayout male_profile,femaleProfile;

                male_profile = profile_photo_change_dia.findViewById(R.id.male_profile);
                femaleProfile = profile_photo_change_dia.findViewById(R.id.female_profile);

                male_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        profile_photo_img.setImageResource(R.drawable.brinoria_book_store_male_profile_image);
                        isGender = "male";
                        profile_photo_change_dia.dismiss();
                    }
                });

                femaleProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        profile_photo_img.setImageResource(R.drawable.brinoria_book_store_female_profile_image);
                        isGender = "female";
                        profile_photo_change_dia.dismiss();
                    }
                });

                profile_photo_change_dia.show();
            }
        });

        submitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order, and the first failure shows a toast and returns
                // without sending anything. Name is required. The second mobile number and the
                // email are optional, but they are validated when non-empty. The first mobile
                // number is not checked here.
                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                    if (profile_lay.getVisibility() == View.VISIBLE) {
                        if (name_edit.getText().toString().trim().length() == 0) {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter Name");
                            return;
                        }
                        if (num2_edit.getText().toString().trim().length() != 0) {
                            if (!BrinoriaBookStore_Utils.mobileNumberValidation(num2_edit.getText().toString())) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter valid Mobile Number");
                                return;
                            }
                        }
                        if (mail_edit.getText().toString().trim().length() != 0) {
                            if (!BrinoriaBookStore_Utils.emailValidation(mail_edit.getText().toString().trim())) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter valid Email Id");
                                return;
                            }
                        }
                    }

                    // Every field of the first address is required. A pincode shorter than six
                    // characters is rejected: for example, "56001" has length 5 and gives "Enter
                    // valid Pincode", while "560011" passes.
                    if (address_lay.getVisibility() == View.VISIBLE) {
                        if (address_edit.getText().toString().trim().length() == 0) {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter Address");
                            return;
                        }
                        if (state_edit.getText().toString().trim().length() == 0) {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Select State");
                            return;
                        }
                        if (dist_edit.getText().toString().trim().length() == 0) {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Select District");
                            return;
                        }
                        if (pin_edit.getText().toString().trim().length() == 0) {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter Pincode");
                            return;
                        }
                        if (pin_edit.getText().toString().trim().length() < 6) {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter valid Pincode");
                            return;
                        }

                        // The second address is validated only while its block is visible. It is
                        // sent whenever its address line is non-empty, whether or not its block is
                        // visible.
                        if (back_card2.getVisibility() == View.VISIBLE) {
                            if (address_edit1.getText().toString().trim().length() == 0) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter Address");
                                return;
                            }
                            if (state_edit1.getText().toString().trim().length() == 0) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Select State");
                                return;
                            }
                            if (dist_edit1.getText().toString().trim().length() == 0) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Select District");
                                return;
                            }
                            if (pin_edit1.getText().toString().trim().length() == 0) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter Pincode");
                                return;
                            }
                            if (pin_edit1.getText().toString().trim().length() < 6) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Enter valid Pincode");
                                return;
                            }
                        }
                    }

                    // The avatar preference is saved before the request starts, so it stays
                    // changed even if the server call then fails.
                    if (profile_pic_lay.getVisibility() == View.VISIBLE) {
                        if (profile_photo_lay_1.getVisibility() == View.GONE) {
                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Select Profile Photo");
                            return;
                        }
                        sharedPreference.putString(BrinoriaBookStore_Main_profile.this, "book_profile_image", isGender);
                    }
                    register_to_server();
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                }
            }
        });

        state_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks block one as the target before any picker opens, because both dist_list
                // and a later dist_load read it when a state is picked.
                click_vall = 1;
                // With a network, the state list is either reused or fetched; when dist_load
                // finishes it opens the picker itself.
                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                    if (dist_item.size() != 0 && city_models.size() != 0) {
                        dist_list();
                    } else {
                        dist_load();
                    }
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                }
            }
        });

        dist_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_vall = 1;
                // No network check here: city_list works only from dist_item in memory. If that
                // list is empty or has no matching state, no dialog appears.
                if (state_edit.getText().toString().trim().length() != 0) {
                    city_list();
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Select State");
                }
            }
        });

        state_edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as block one's state field, but it marks block two as the target.
                click_vall = 2;
                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                    if (dist_item.size() != 0 && city_models.size() != 0) {
                        dist_list();
                    } else {
                        dist_load();
                    }
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                }
            }
        });

        dist_edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_vall = 2;
                if (state_edit1.getText().toString().trim().length() != 0) {
                    city_list();
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Select State");
                }
            }
        });

    }

    /**
     * The toolbar's up arrow goes through the same exit confirmation as the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is replaced by a confirmation dialog and super is never called, so the only way out
     * through back is the "yes" button, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Dialog exit_dia = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        exit_dia.setContentView(R.layout.brinoria_book_store_alert_dia_lay);
        exit_dia.setCanceledOnTouchOutside(false);

        TextView dialogTxt;
        CardView logout_yes_btn, logout_no_btn;

        dialogTxt = exit_dia.findViewById(R.id.dialog_txt);

        logout_yes_btn = exit_dia.findViewById(R.id.logout_yes_btn);
        logout_no_btn = exit_dia.findViewById(R.id.logout_no_btn);

        dialogTxt.setText("Are you sure want to exit from this page?");

        logout_yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                exit_dia.dismiss();
            }
        });

        logout_no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit_dia.dismiss();
            }
        });

        exit_dia.show();
    }

    /**
     * Posts an add-to-cart request with the given action, user id and book id. On a usable reply
     * it toasts, opens the main activity with CLEAR_TOP and NEW_TASK, finishes this screen and
     * sets the shared isCallFrom to "view_cart". It is reached only through doAfterLogin's
     * "add_to_cart" case.
     */
    public void addToCart(String action, String user_id, String bookid) {
        // A one-element array lets the anonymous worker thread write the reply that the handler
        // later reads. It starts as "", stays "" if makeServiceCall throws, and is null only if
        // that call returns null.
        final String[] result = new String[1];
        result[0] = "";
        // The handler is bound to the looper of the thread that builds it, which here is the UI
        // thread. runOnUiThread then runs the runnable straight away.
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (result[0] != null) {
                            try {
                                // A null or empty result, a body containing serverFailed, or any
                                // "[]" anywhere in the body is treated as a failure. The toast then
                                // separates a lost connection from a server that answered badly.
                                if (result[0].isEmpty() || result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].contains("[]")) {
                                    if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                    } else {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                                    }
                                } else {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Registration Completed");
                                    Intent i = new Intent(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_MainBookActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                    finish();
                                    BrinoriaBookStore_Utils.isCallFrom = "view_cart";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i(TAG, logHandlerResMsg + "=== addToCart ===" + e);
                            }
                        } else {
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }
                        }
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread thread = new Thread() {
            public void run() {
                try {
                    BrinoriaBookStore_HttpHandlerClass brinoriaBookStoreHttpHandlerClass = new BrinoriaBookStore_HttpHandlerClass();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("action", "" + action);
                        jsonObject.put("user_id", "" + user_id);
                        jsonObject.put("bookid", "" + bookid);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    result[0] = brinoriaBookStoreHttpHandlerClass.makeServiceCall(BrinoriaBookStore_Utils.data, jsonObject);
                    Log.i(TAG, logThreadResMsg + "=== addToCart ===" + result[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== addToCart ===" + e);
                }
                // Sent after the try, so the handler runs even when the request threw; it then
                // sees "" or a partial result.
                handler.sendEmptyMessage(0);
            }
        };

        // The worker starts only with a network. Otherwise the handler never fires and only the
        // toast is shown.
        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
            thread.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
        }
    }

    /**
     * Fetches the state and district list, rebuilds dist_item from it and opens the state picker
     * when the list is non-empty. A progress dialog covers the wait.
     */
    public void dist_load() {
        BrinoriaBookStore_Utils.mProgress(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.loadPlease, false).show();

        final String[] result = new String[1];
        result[0] = "";
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (result[0] != null) {
                            try {
                                // There is no empty-string test here. When the request threw,
                                // result stays "" and reaches the JSONArray parse, which throws
                                // and is caught. dist_item has already been cleared by then, so no
                                // picker opens.
                                if (result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].contains("[]")) {
                                    if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                    } else {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                                    }
                                } else {
                                    dist_item.clear();
                                    JSONArray jsonArray = new JSONArray(result[0]);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        BrinoriaBookStore_City_Model brinoriaBookStore_getset = new BrinoriaBookStore_City_Model(jsonObject.getString("id"),
                                                jsonObject.getString("state"), jsonObject.getString("district"));
                                        dist_item.add(brinoriaBookStore_getset);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i(TAG, logHandlerResMsg + "=== dist_load ===" + e);
                            }
                        } else {
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }
                        }
                        // Dismissal sits outside the try, so the progress dialog is closed on
                        // success, on a failure reply and after a parse exception.
                        BrinoriaBookStore_Utils.mProgress.dismiss();
                        if (!(dist_item.size() == 0)) {
                            dist_list();
                        }
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread thread = new Thread() {
            public void run() {
                try {
                    BrinoriaBookStore_HttpHandlerClass brinoriaBookStoreHttpHandlerClass = new BrinoriaBookStore_HttpHandlerClass();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("action", "get_state_district");
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    result[0] = brinoriaBookStoreHttpHandlerClass.makeServiceCall(BrinoriaBookStore_Utils.data, jsonObject);
                    Log.i(TAG, logThreadResMsg + "=== dist_load ===" + result[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== dist_load ===" + e);
                }
                handler.sendEmptyMessage(0);
            }
        };

        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
            thread.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
        }
    }

    /**
     * Shows a searchable state picker over dist_item. The chosen state goes to the block named by
     * click_vall, and that block's district is cleared because the old district may not belong to
     * the new state.
     */
    public void dist_list() {
        new BrinoriaBookStore_ContactSearchDialogCompat<>(this, "Select State ", "Search State", null, dist_item,
                new BrinoriaBookStore_SearchResultListener<BrinoriaBookStore_City_Model>() {
            @Override
            public void onSelected(BrinoriaBookStore_BaseSearchDialogCompat dialog, BrinoriaBookStore_City_Model item, int position) {
                if (click_vall == 1) {
                    click_vall = 0;
                    state_edit.setText("" + item.getTitle());
                    dist_edit.setText("");
                } else if (click_vall == 2) {
                    click_vall = 0;
                    state_edit1.setText("" + item.getTitle());
                    dist_edit1.setText("");
                }
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Builds the district list for the state chosen in the active block and shows a searchable
     * picker. Every dist_item entry whose title equals that state contributes the districts parsed
     * from its getDid() JSON array.
     */
    public void city_list() {
        ArrayList<BrinoriaBookStore_City_Model> items = new ArrayList<>();
        String title = "";
        if (click_vall == 1) {
            title = state_edit.getText().toString();
        } else if (click_vall == 2) {
            title = state_edit1.getText().toString();
        }
        for (int i = 0; i < dist_item.size(); i++) {
            if (dist_item.get(i).getTitle().equals("" + title)) {
                try {
                    JSONArray jsonArray = new JSONArray(dist_item.get(i).getDid());
                    System.out.println("Update===" + dist_item.get(i).getDid());
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        // Here the district is passed second, while in dist_load the state is; the
                        // pickers display getTitle() in both cases, so each picker lists and
                        // returns the right name.
                        BrinoriaBookStore_City_Model model = new BrinoriaBookStore_City_Model(jsonObject.getString("id"),
                                jsonObject.getString("district"), jsonObject.getString("state"));
                        items.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(TAG, logHandlerResMsg + "=== city_list ===" + e);
                }
            }
        }

        // With no districts found, nothing is shown and no message is given.
        if (!items.isEmpty()) {
            new BrinoriaBookStore_ContactSearchDialogCompat<>(this, "Select District ", "Search District", null, items,
                    new BrinoriaBookStore_SearchResultListener<BrinoriaBookStore_City_Model>() {
                @Override
                public void onSelected(BrinoriaBookStore_BaseSearchDialogCompat dialog, BrinoriaBookStore_City_Model item, int position) {
                    if (click_vall == 1) {
                        click_vall = 0;
                        dist_edit.setText("" + item.getTitle());
                    } else if (click_vall == 2) {
                        click_vall = 0;
                        dist_edit1.setText("" + item.getTitle());
                    }
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Sends the profile and addresses as a "register" request, and on a usable reply stores the
     * returned profile and address data. It then either continues the OTP flow through
     * uploadToServer or finishes with a toast that fits the flow. The progress text depends on
     * call_from: "Submitting...", "Please wait..." or "Saving...".
     */
    public void register_to_server() {
        if (call_from.equals("profile_edit")) {
            BrinoriaBookStore_Utils.mProgress(BrinoriaBookStore_Main_profile.this, "Submitting...", false).show();
        } else if (call_from.equals("main_otp")) {
            BrinoriaBookStore_Utils.mProgress(BrinoriaBookStore_Main_profile.this, "Please wait...", false).show();
        } else {
            BrinoriaBookStore_Utils.mProgress(BrinoriaBookStore_Main_profile.this, "Saving...", false).show();
        }

        final String[] result = new String[1];
        result[0] = "";
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (result[0] != null) {
                            try {
                                // Any "[]" in the reply counts as failure. Otherwise element 0
                                // must carry "address" and "profile" strings; a missing key throws
                                // JSONException, which is logged, and the screen stays open.
                                if (result[0].contains("[]") || result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed)) {
                                    if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                    } else {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                                    }
                                } else {
                                    JSONArray jsonArray = new JSONArray(result[0]);
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                                    // The stored "address" and "profile" JSON become the source
                                    // for this screen's prefill, and the first address id becomes
                                    // the default delivery address in the OTP flow.
                                    sharedPreference.putString(BrinoriaBookStore_Main_profile.this, "books_reg_status", "Registration complete");
                                    sharedPreference.putString(BrinoriaBookStore_Main_profile.this, "book_profile_name", name_edit.getText().toString());
                                    sharedPreference.putString(BrinoriaBookStore_Main_profile.this, "books_address", jsonObject.getString("address"));
                                    sharedPreference.putString(BrinoriaBookStore_Main_profile.this, "books_profile", jsonObject.getString("profile"));

                                    // In the OTP flow this screen stays open: the progress dialog
                                    // is dismissed after this branch returns, and uploadToServer
                                    // or doAfterLogin later decides where to go.
                                    if (call_from.equals("main_otp")) {
                                        sharedPreference.putString(BrinoriaBookStore_Main_profile.this, "books_user_id", user_id);
                                        JSONArray jsonArray1 = new JSONArray(sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "books_address"));
                                        if (jsonArray1.length() > 0) {
                                            JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                            sharedPreference.putString(BrinoriaBookStore_Main_profile.this, "delivery_address", "" + jsonObject1.getString("id"));
                                        }
                                        uploadToServer();
                                    } else {
                                        if (call_from.equals("profile_edit")) {
                                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Your profile was submitted successfully");
                                        } else {
                                            if (action.equals("add")) {
                                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Address added successfully");
                                            } else {
                                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Address saved successfully");
                                            }
                                        }
                                        finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.i(TAG, logHandlerResMsg + "=== register_to_server ===" + e);
                            }
                        } else {
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }
                        }
                        BrinoriaBookStore_Utils.mProgress.dismiss();
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread thread = new Thread() {
            public void run() {
                try {
                    BrinoriaBookStore_HttpHandlerClass brinoriaBookStoreHttpHandlerClass = new BrinoriaBookStore_HttpHandlerClass();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("action", "register");
                        // The user id comes from the OTP extras on first registration; every later
                        // edit uses the id stored at that time.
                        if (call_from.equals("main_otp")) {
                            jsonObject.put("user_id", "" + user_id);
                        } else {
                            jsonObject.put("user_id", "" + sharedPreference.getString(BrinoriaBookStore_Main_profile.this, "books_user_id"));
                        }
                        jsonObject.put("firstname", "" + name_edit.getText().toString().trim());
                        jsonObject.put("email", "" + mail_edit.getText().toString().trim());
                        jsonObject.put("mobilenumber1", "" + num1_edit.getText().toString().trim());
                        jsonObject.put("mobilenumber2", "" + num2_edit.getText().toString().trim());

                        // Numbered keys such as "addressline1[0]" carry the address list. An empty
                        // "addressid" marks a new address, and a stored id marks an update.
                        jsonObject.put("addressid[0]", "" + address_edit.getTag().toString().trim());
                        jsonObject.put("addressline1[0]", "" + address_edit.getText().toString().trim());
                        jsonObject.put("state[0]", "" + state_edit.getText().toString().trim());
                        jsonObject.put("district[0]", "" + dist_edit.getText().toString().trim());
                        jsonObject.put("pincode[0]", "" + pin_edit.getText().toString().trim());

                        if (!address_edit1.getText().toString().trim().isEmpty()) {
                            jsonObject.put("addressid[1]", "" + address_edit1.getTag().toString().trim());
                            jsonObject.put("addressline1[1]", "" + address_edit1.getText().toString().trim());
                            jsonObject.put("state[1]", "" + state_edit1.getText().toString().trim());
                            jsonObject.put("district[1]", "" + dist_edit1.getText().toString().trim());
                            jsonObject.put("pincode[1]", "" + pin_edit1.getText().toString().trim());
                        }

                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    result[0] = brinoriaBookStoreHttpHandlerClass.makeServiceCall(BrinoriaBookStore_Utils.data, jsonObject);
                    Log.i(TAG, logThreadResMsg + "=== register_to_server ===" + result[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== register_to_server ===" + e);
                }
                handler.sendEmptyMessage(0);
            }
        };

        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
            thread.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
        }
    }

    /**
     * Uploads the locally saved favourite book ids and then finishes the OTP flow. Rows from
     * fav_table are joined with commas: ids 12, 40 and 7 build ",12,40,7", and removing the first
     * character gives "12,40,7". With no rows the request is skipped and the flow moves on
     * directly.
     */
    public void uploadToServer() {
        // The database stays open while the worker runs, because the handler may delete rows. It
        // is closed in the handler, or straight away on the no-network and no-rows paths.
        SQLiteDatabase myDb = openOrCreateDatabase("fav_db", Context.MODE_PRIVATE, null);
        StringBuilder bookId = new StringBuilder();

        Cursor cursor = myDb.rawQuery("select bookid from fav_table", null);
        if (cursor.getCount() != 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                bookId.append(",");
                bookId.append(cursor.getString(cursor.getColumnIndexOrThrow("bookid")));
            }
            cursor.close();
            // Every row adds a leading comma, so removing index 0 leaves a plain comma-separated
            // list. The length test guards the deleteCharAt call.
            if (bookId.toString().length() > 0) {
                bookId.deleteCharAt(0);
            }
            final String[] result = new String[1];
            result[0] = "";
            final Handler handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (result[0] != null) {
                                try {
                                    if (result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].contains("[]")) {
                                        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                        } else {
                                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                                        }
                                    } else {
                                        JSONArray jsonArr = new JSONArray(result[0]);
                                        JSONObject jsonO = jsonArr.getJSONObject(0);
                                        // Local favourites are deleted only when the first reply
                                        // object has status "success". Any reply that passes the
                                        // failure test still moves on to doAfterLogin or the main
                                        // activity, even if the status is something else.
                                        if (jsonO.getString("status").equals("success")) {
                                            myDb.execSQL("delete from fav_table");
                                        }
                                        if (!login_action.isEmpty()) {
                                            doAfterLogin(login_action, book_id);
                                        } else {
                                            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Registration Completed");
                                            Intent i = new Intent(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_MainBookActivity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(i);
                                            finish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i(TAG, logHandlerResMsg + "=== uploadToServer ===" + e);
                                }
                            } else {
                                if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                } else {
                                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                                }
                            }
                            // The database is closed only after the optional delete has run.
                            myDb.close();
                        }
                    };
                    runOnUiThread(myRunnable);
                }
            };

            Thread thread = new Thread() {
                public void run() {
                    try {
                        BrinoriaBookStore_HttpHandlerClass brinoriaBookStoreHttpHandlerClass = new BrinoriaBookStore_HttpHandlerClass();

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("action", "bulk_wishlist");
                            jsonObject.put("user_id", user_id);
                            jsonObject.put("bookidlist", bookId.toString());
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        result[0] = brinoriaBookStoreHttpHandlerClass.makeServiceCall(BrinoriaBookStore_Utils.data, jsonObject);
                        System.out.println(TAG + " " + logThreadResMsg + result[0]);
                        Log.i(TAG, logThreadResMsg + "=== uploadToServer ===" + result[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, logExceptionMsg + "=== uploadToServer ===" + e);
                    }
                    handler.sendEmptyMessage(0);
                }
            };

            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                thread.start();
            } else {
                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                myDb.close();
            }

        } else {
            // No saved favourites means there is nothing to upload, but the same network check
            // still gates navigation.
            cursor.close();
            myDb.close();
            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                if (!login_action.isEmpty()) {
                    doAfterLogin(login_action, book_id);
                } else {
                    BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, "Registration Completed");
                    Intent i = new Intent(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_MainBookActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
            }
        }
    }

    /**
     * Makes the same "get_state_district" request as dist_load, but shows no progress dialog and
     * opens no picker. It only fills dist_item, so the district picker can work for a state that
     * was prefilled in an edit flow.
     */
    public void editLoadDist() {
        final String[] result = new String[1];
        result[0] = "";
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (result[0] != null) {
                            try {
                                if (result[0].contains(BrinoriaBookStore_SupportStrings.serverFailed) || result[0].contains("[]")) {
                                    if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                                    } else {
                                        BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                                    }
                                } else {
                                    dist_item.clear();
                                    JSONArray jsonArray = new JSONArray(result[0]);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        BrinoriaBookStore_City_Model brinoriaBookStore_getset = new BrinoriaBookStore_City_Model(jsonObject.getString("id"),
                                                jsonObject.getString("state"), jsonObject.getString("district"));
                                        dist_item.add(brinoriaBookStore_getset);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i(TAG, logHandlerResMsg + "=== dist_load ===" + e);
                            }
                        } else {
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.serverNotRes);
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
                            }
                        }
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread thread = new Thread() {
            public void run() {
                try {
                    BrinoriaBookStore_HttpHandlerClass brinoriaBookStoreHttpHandlerClass = new BrinoriaBookStore_HttpHandlerClass();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("action", "get_state_district");
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    result[0] = brinoriaBookStoreHttpHandlerClass.makeServiceCall(BrinoriaBookStore_Utils.data, jsonObject);
                    Log.i(TAG, logThreadResMsg + "=== dist_load ===" + result[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, logExceptionMsg + "=== dist_load ===" + e);
                }
                handler.sendEmptyMessage(0);
            }
        };

        if (BrinoriaBookStore_Utils.isNetworkAvailable(BrinoriaBookStore_Main_profile.this)) {
            thread.start();
        } else {
            BrinoriaBookStore_Utils.toast_normal(BrinoriaBookStore_Main_profile.this, BrinoriaBookStore_SupportStrings.noInternet);
        }
    }

    /**
     * Finishes the flow that interrupted the user for login, based on login_action. "add_to_cart"
     * first posts the cart request and navigates only after it succeeds. "my_orders", "my_cart"
     * and "my_account" open the main activity at once and set the shared isCallFrom, with
     * "my_cart" becoming "view_cart". Any other value does nothing, and this screen stays open.
     */
    public void doAfterLogin(String action, String bookid) {
        // This parameter shadows the action field, so the flow's address action is not read here.
        switch (action) {
            case "add_to_cart":
                addToCart(action, user_id, bookid);
                break;

            case "my_orders":
                Intent i1 = new Intent(this, BrinoriaBookStore_MainBookActivity.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i1);
                finish();
                BrinoriaBookStore_Utils.isCallFrom = "my_orders";
                break;

            case "my_cart":
                Intent i = new Intent(this, BrinoriaBookStore_MainBookActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                BrinoriaBookStore_Utils.isCallFrom = "view_cart";
                break;

            case "my_account":
                Intent i2 = new Intent(this, BrinoriaBookStore_MainBookActivity.class);
                i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i2);
                finish();
                BrinoriaBookStore_Utils.isCallFrom = "my_account";
                break;
        }
    }
}
