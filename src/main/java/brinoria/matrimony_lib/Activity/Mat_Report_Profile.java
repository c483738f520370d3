/*
 * Lets the user report a profile. It fetches the report reasons from the server and shows each as
 * a radio button, then sends the chosen reason, a typed explanation and the reported profile ID
 * back to the server. The profile ID comes from the launching intent's "id" and "pro_id" extras
 * or, when no pro_id arrives, from a field the user types into. onCreate binds the views and
 * starts the reason download. It also wires the send button, the character counter, the
 * customer-care dial action and the feedback mail action. The send button checks the input before
 * delete_account posts the report, and the screen closes once the server confirms it.
 */
package brinoria.matrimony_lib.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import app.toast.ToastHelper;
import brinoria.matrimony_lib.Interface.Get_Details_Api;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Option;
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify;
import brinoria.matrimony_lib.Network.Mat_ServerInstance;
import brinoria.matrimony_lib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only so each downloaded radio button can register this activity;
 * the handler is empty, and the selection is read from the RadioGroup when sending.
 */
@SuppressWarnings("ALL")
public final class Mat_Report_Profile extends AppCompatActivity implements View.OnClickListener {

    /**
     * Editable profile ID box, shown only when no pro_id extra arrives; mat_id_one is the
     * read-only display used otherwise.
     */
    public EditText mat_id;
    public TextView mat_id_one;

    // Views
    public RadioGroup mRgAllButtons;
    /**
     * Bound to the about_your_self view, this is the free-text reason box; its trimmed text is
     * sent as report_reason and must be non-empty before a report can be sent.
     */
    public EditText mEtNumOfRadioBtns;
    public LinearLayout main_about;
    public TextView del, feed_tit, memb_name, count_c, customer_care;
    public ImageView img_delete;
    public CardView edit_card;
    public Mat_SharedPreference sp;
    /**
     * Set in onCreate from the intent extras "id" and "pro_id", defaulting to "" so the later
     * equals("") checks never meet null; re_id decides which value becomes reportid.
     */
    public String re_id, pro_id;
    public LinearLayout call_us;
    public LinearLayout feedback_us;
    private String email_feedback = "feedback@company.example";

    /**
     * Posts the report with action report_user; id is the checked radio button's view ID, which
     * first_download set to the server's option id, so it goes out as rmid. A non-cancelable
     * progress dialog blocks input until one of the callbacks dismisses it.
     */
    private void delete_account(int id) {
        final ProgressDialog progress = new ProgressDialog(Mat_Report_Profile.this);
        progress.setCancelable(false);
        progress.setMessage(this.getResources().getString(R.string.loading));
        progress.show();

        Get_Details_Api api = (Get_Details_Api) brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils.createService(Mat_ServerInstance.INSTANCE, Get_Details_Api.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("action", "report_user");
        map.put("rmid", "" + id);
        map.put("report_reason", "" + mEtNumOfRadioBtns.getText().toString().trim());
        map.put("user_id", "" + sp.getString(Mat_Report_Profile.this, "user_id"));
        // A non-empty re_id from the intent takes priority over anything the user typed;
        // putMapString is handed re_id, the map and the key reportid.
        if (!re_id.equals("")) {
            brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils.putMapString(re_id, map, "reportid");
        } else {
            // For example a typed "M-1234 " becomes "1234" once every non-digit is removed.
            final String value = mat_id.getText().toString();
            // Keep only the digits of the typed profile ID
            map.put("reportid", Pattern.compile("[^0-9]").matcher(value).replaceAll(""));
        }

        // Uses the same leading arguments as first_download (language code, stored v_code, app
        // metadata) with the form map last; Retrofit delivers the callback on the main thread, so
        // it can touch views directly.
        api.getVerify(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(Mat_Report_Profile.this, "v_code"), Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(Mat_Report_Profile.this), map).enqueue(new Callback<List<Mat_Delete_Report_Verify>>() {
            @Override
            public void onResponse(@NonNull Call<List<Mat_Delete_Report_Verify>> call, @NonNull retrofit2.Response<List<Mat_Delete_Report_Verify>> response) {
                progress.dismiss();
                // Only a non-null body whose first element has status "success" counts as sent;
                // any other server answer is shown as a wrong profile ID and the screen stays
                // open.
                if (response.body() != null && "success".equals(response.body().get(0).getStatus())) {

                    ToastHelper.showResource(Mat_Report_Profile.this, R.string.report_success).show();

                    // Clears the reason and the selection before finishing.
                    mEtNumOfRadioBtns.setText("");
                    mRgAllButtons.clearCheck();
                    finish();

                } else {
                    ToastHelper.showShort(Mat_Report_Profile.this, "Enter the Correct Profile ID").show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Mat_Delete_Report_Verify>> call, @NonNull Throwable t) {
                progress.dismiss();
                Toast.makeText(Mat_Report_Profile.this, R.string.some_think, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches the report reasons with action get_report_options and appends one radio button per
     * returned option to mRgAllButtons; the progress dialog stays up until the reply or a failure
     * arrives.
     */
    private void first_download() {
        final ProgressDialog progress = new ProgressDialog(Mat_Report_Profile.this);
        progress.setCancelable(false);
        progress.setMessage(Mat_Report_Profile.this.getResources().getString(R.string.loading));
        progress.show();

        Get_Details_Api api = (Get_Details_Api) brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils.createService(Mat_ServerInstance.INSTANCE, Get_Details_Api.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("action", "get_report_options");
        api.getProfiles(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(Mat_Report_Profile.this, "v_code"), Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(Mat_Report_Profile.this), map).enqueue(new Callback<List<Mat_Delete_Report_Option>>() {
            @Override
            public void onResponse(@NonNull Call<List<Mat_Delete_Report_Option>> call, @NonNull retrofit2.Response<List<Mat_Delete_Report_Option>> response) {
                progress.dismiss();
                List<Mat_Delete_Report_Option> response_env = response.body();

                // A null body gives a size of 0, so no buttons are added and any send attempt
                // stops at the "Select any reason" check.
                for (int i = 0, response_env_size = response_env != null ? response_env.size() : 0; i < response_env_size; i++) {

                    RadioButton rbn = new RadioButton(Mat_Report_Profile.this);

                    // Using the server option id as the view id lets the send handler pass
                    // getCheckedRadioButtonId() straight to delete_account as rmid.
                    rbn.setId(response_env.get(i).getId());

                    rbn.setText(response_env.get(i).getOptions());

                    rbn.setOnClickListener(Mat_Report_Profile.this);

                    mRgAllButtons.addView(rbn);

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Mat_Delete_Report_Option>> call, @NonNull Throwable t) {
                progress.dismiss();
                Toast.makeText(Mat_Report_Profile.this, R.string.some_think, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        Mat_Utils.local_lang(Mat_Report_Profile.this);

        setContentView(R.layout.mat_report);

        sp = new Mat_SharedPreference();
        mat_id = findViewById(R.id.mat_id);
        mat_id_one = findViewById(R.id.mat_id_one);
        mEtNumOfRadioBtns = findViewById(R.id.about_your_self);
        mEtNumOfRadioBtns.setHint(R.string.write_reason_one);
        main_about = findViewById(R.id.line_feedback);
        main_about.setVisibility(View.VISIBLE);

        mRgAllButtons = findViewById(R.id.radiogroup);
        del = findViewById(R.id.buttonContinue);

        feed_tit = findViewById(R.id.feed_tit);
        memb_name = findViewById(R.id.member_name);

        img_delete = findViewById(R.id.img_delete);
        count_c = findViewById(R.id.count);
        edit_card = findViewById(R.id.edit_card);

        call_us = findViewById(R.id.call_us);
        customer_care = findViewById(R.id.custome_number);
        feedback_us = findViewById(R.id.feedback_us);

        edit_card.setVisibility(View.GONE);
        del.setText(R.string.send_one);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.report_profile);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The download starts before the extras are read; re_id is used only from the send button,
        // which cannot fire until onCreate has returned.
        first_download();

        Intent in = getIntent();
        re_id = Objects.toString(in.getStringExtra("id"), "");
        pro_id = Objects.toString(in.getStringExtra("pro_id"), "");

        memb_name.setText(R.string.pick_reason);
        feed_tit.setText(R.string.del_three);

        mat_id_one.setText(pro_id);

        // With a pro_id the ID is displayed read-only; without one the user must type it.
        if (!pro_id.equals("")) {
            mat_id.setVisibility(View.GONE);
            mat_id_one.setVisibility(View.VISIBLE);
        } else {
            mat_id.setVisibility(View.VISIBLE);
            mat_id_one.setVisibility(View.GONE);
        }

        // Needs get_fragments to hold at least one entry; the customer-care string is split on
        // commas and only the first number is displayed here.
        String abc = Mat_Match_List_New.get_fragments.get(0).getCustomerCare();
        String[] spitStr = ((Collection<?>) brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils.splitWithPattern(abc, "\\,", abc)).toArray(new String[0]);

        customer_care.setText(spitStr[0]);

        del.setOnClickListener(v -> {
            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Report_Profile.this)) {

                // Both ID fields are reduced to digits and uppercase letters; the hidden one
                // normally stays empty, so the check passes when either field keeps at least one
                // such character.
                String chara = mat_id.getText().toString().replaceAll("[^0-9A-Z]", "").trim();
                String nums = mat_id_one.getText().toString().replaceAll("[^0-9A-Z]", "").trim();
                if (chara.equals("") && nums.equals("")) {
                    ToastHelper.showShort(Mat_Report_Profile.this, "Enter the Correct Profile ID").show();
                } else {
                    RadioButton radioButton;
                    // RadioGroup returns -1 when no button is checked.
                    int selectedId = mRgAllButtons.getCheckedRadioButtonId();
                    radioButton = findViewById(selectedId);
                    if (selectedId == -1) {
                        ToastHelper.showShort(Mat_Report_Profile.this, "Select any reason").show();
                    } else {
                        if (!mEtNumOfRadioBtns.getText().toString().trim().equals("")) {
                            delete_account(selectedId);
                        } else {
                            ToastHelper.showShort(Mat_Report_Profile.this, "Write your reason").show();
                        }
                    }
                }
            } else {
                ToastHelper.showShort(Mat_Report_Profile.this, "Check Internet Connection").show();
            }
        });
        mEtNumOfRadioBtns.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs last on each edit, so the counter settles on the full text length.
                count_c.setText(s.toString().length() + "/250");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires before afterTextChanged, so this briefly shows only the
                // number of inserted characters: typing one letter after "abc" shows "1/250", then
                // afterTextChanged replaces it with "4/250".
                count_c.setText((count) + "/250");
            }
        });

        // Re-reads and splits the customer-care string on every tap. With two or more numbers a
        // dialog lists them and the picked index selects the number; otherwise the single number
        // is used. ACTION_DIAL opens the dialer with the number filled in without placing the
        // call.
        call_us.setOnClickListener(view1 -> {
            String abc1 = Mat_Match_List_New.get_fragments.get(0).getCustomerCare();
            final String[] spitStr1 = ((Collection<?>) brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils.splitWithPattern(abc1, "\\,", abc1)).toArray(new String[0]);
            if (spitStr1.length > 1) {
                AlertDialog.Builder alert = new AlertDialog.Builder(Mat_Report_Profile.this);
                alert.setTitle(R.string.choose_number);
                alert.setItems((CharSequence[]) spitStr1, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + spitStr1[which]));
                    startActivity(intent);
                });
                alert.create().show();
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + spitStr1[0]));
                startActivity(intent);
            }
        });

        // Opens a mail composer through a mailto URI built from email_feedback, with an empty
        // subject and body.
        feedback_us.setOnClickListener(v -> {
            String em = email_feedback;
            String subject = "";
            String body = "";
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "" + em, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            // If starting the mailto chooser throws, the code falls back to ACTION_SEND typed
            // message/rfc822, which carries the recipient in EXTRA_EMAIL; that recipient is
            // written out literally rather than read from email_feedback.
            try {
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
            } catch (Exception e) {
                final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@company.example"});
                emailIntent1.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent1.putExtra(Intent.EXTRA_TEXT, body);
                emailIntent1.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent1, "Choose an Email client :"));
            }
        });

    }

    /**
     * Radio buttons register this listener, but selection state is kept by the RadioGroup itself,
     * so nothing needs handling here.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; the call still falls through to super and
        // returns its result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen name to Firebase Analytics on every resume, so each return to this
        // screen is counted again.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Mat_Utils.INSTANCE.Fire_base_Analatics(firebaseAnalytics, "Report Profile Screen");
    }

    /**
     * Plain accessors for the view and state fields follow. Replacing a view through a setter does
     * not move the listeners attached in onCreate onto the new view.
     */
    public LinearLayout getCall_us() {
        return call_us;
    }

    public void setCall_us(LinearLayout call_us) {
        this.call_us = call_us;
    }

    public TextView getCount_c() {
        return count_c;
    }

    public void setCount_c(TextView count_c) {
        this.count_c = count_c;
    }

    public TextView getCustomer_care() {
        return customer_care;
    }

    public void setCustomer_care(TextView customer_care) {
        this.customer_care = customer_care;
    }

    public TextView getDel() {
        return del;
    }

    public void setDel(TextView del) {
        this.del = del;
    }

    public CardView getEdit_card() {
        return edit_card;
    }

    public void setEdit_card(CardView edit_card) {
        this.edit_card = edit_card;
    }

    public String getEmail_feedback() {
        return email_feedback;
    }

    /**
     * A new value changes the mailto recipient used on the next tap of feedback_us, but not the
     * ACTION_SEND fallback's recipient.
     */
    public void setEmail_feedback(String email_feedback) {
        this.email_feedback = email_feedback;
    }

    public TextView getFeed_tit() {
        return feed_tit;
    }

    public void setFeed_tit(TextView feed_tit) {
        this.feed_tit = feed_tit;
    }

    public LinearLayout getFeedback_us() {
        return feedback_us;
    }

    public void setFeedback_us(LinearLayout feedback_us) {
        this.feedback_us = feedback_us;
    }

    public ImageView getImg_delete() {
        return img_delete;
    }

    public void setImg_delete(ImageView img_delete) {
        this.img_delete = img_delete;
    }

    public EditText getMEtNumOfRadioBtns() {
        return mEtNumOfRadioBtns;
    }

    public void setMEtNumOfRadioBtns(EditText mEtNumOfRadioBtns) {
        this.mEtNumOfRadioBtns = mEtNumOfRadioBtns;
    }

    public RadioGroup getMRgAllButtons() {
        return mRgAllButtons;
    }

    public void setMRgAllButtons(RadioGroup mRgAllButtons) {
        this.mRgAllButtons = mRgAllButtons;
    }

    public LinearLayout getMain_about() {
        return main_about;
    }

    public void setMain_about(LinearLayout main_about) {
        this.main_about = main_about;
    }

    public EditText getMat_id() {
        return mat_id;
    }

    public void setMat_id(EditText mat_id) {
        this.mat_id = mat_id;
    }

    public TextView getMat_id_one() {
        return mat_id_one;
    }

    public void setMat_id_one(TextView mat_id_one) {
        this.mat_id_one = mat_id_one;
    }

    public TextView getMemb_name() {
        return memb_name;
    }

    public void setMemb_name(TextView memb_name) {
        this.memb_name = memb_name;
    }

    public String getPro_id() {
        return pro_id;
    }

    /**
     * onCreate overwrites pro_id from the intent, so a value set before onCreate does not survive;
     * mat_id_one's text and visibility are not updated by this setter.
     */
    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getRe_id() {
        return re_id;
    }

    /**
     * Read by delete_account at send time, so a non-empty value set after onCreate becomes the
     * reportid instead of the typed ID.
     */
    public void setRe_id(String re_id) {
        this.re_id = re_id;
    }

    public Mat_SharedPreference getSp() {
        return sp;
    }

    /**
     * delete_account and the Retrofit calls read v_code and user_id through sp, so it must be
     * non-null before the download or a send.
     */
    public void setSp(Mat_SharedPreference sp) {
        this.sp = sp;
    }
}
