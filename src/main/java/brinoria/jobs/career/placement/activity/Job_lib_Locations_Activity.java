/*
 * Shows the preferred job location step inside a ViewPager2 that holds a single page, then closes
 * once that page reports back. The page's fragment is given this activity twice, plus the
 * Detail_list map. When Set_Data is called, the activity writes flags through
 * Job_lib_SharedPreference and finishes. Back presses go through Close_App, which writes APP_CLOSE
 * only when the stored NATIVE_LOCATION is empty. A loading dialog, a confirmation dialog, a
 * background tint helper and accessor pairs for the many per-page maps fill out the class.
 */
package brinoria.jobs.career.placement.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.jobs.career.placement.Job_lib_SharedPreference;
import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.adapter.Job_lib_ViewPager2Adapter;
import brinoria.jobs.career.placement.databinding.JobsLibRegisterActivityBinding;
import brinoria.jobs.career.placement.fragment.Job_lib_Preferred_Job_Location_Fragment;
import brinoria.jobs.career.placement.interface_.Job_lib_My_Interface;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper;

import org.json.JSONException;
import org.json.JSONObject;

public final class Job_lib_Locations_Activity extends AppCompatActivity implements Job_lib_My_Interface {
    /**
     * binding and adapter are null until onCreate assigns them. The public setters replace only
     * these fields, not the adapter already attached to the ViewPager2.
     */
    public JobsLibRegisterActivityBinding binding;
    public Job_lib_ViewPager2Adapter adapter;
    /**
     * Starts empty and is never filled here; getList and setList expose or swap the list object
     * itself.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    public Dialog filter_dialog;
    private String from_truecaller = "0";
    private String truecaller_signature = "", email = "", sign_algorithm = "", country_code = "";
    /**
     * Of these maps, onCreate and Add_to_Hashmap touch only Detail_list; the others are read and
     * replaced only through the accessors below.
     */
    private HashMap<String, Object> Detail_list = new HashMap<>(), Gender_page_list = new HashMap<>(), Personal_page_list = new HashMap<>(), Education_page_list = new HashMap<>(), Experience_page_list = new HashMap<>(), Job_cat_page_list = new HashMap<>(),
            Job_location_page_list = new HashMap<>(), Extra_Detail_page_one_list = new HashMap<>(), Extra_Detail_page_two_list = new HashMap<>(), Post_hashMap_List = new HashMap<>();
    /**
     * Every preference read and write in this class goes through this helper and passes this
     * activity as the context.
     */
    private Job_lib_SharedPreference sp = new Job_lib_SharedPreference();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as content before registerViewpager is used
        // below.
        binding = JobsLibRegisterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Swiping is disabled, so the page can change only from code, which keeps the user on the
        // single location page.
        binding.registerViewpager.setUserInputEnabled(false);
        // Keeps one page on either side of the current page alive off screen.
        binding.registerViewpager.setOffscreenPageLimit(1);
        adapter = new Job_lib_ViewPager2Adapter(Job_lib_Locations_Activity.this);
        // The fragment gets the Detail_list object itself, so entries that Add_to_Hashmap later
        // puts into Detail_list land in the same map object the fragment was handed.
        adapter.addFragment(0, new Job_lib_Preferred_Job_Location_Fragment(Job_lib_Locations_Activity.this, Job_lib_Locations_Activity.this, Detail_list), true);
        adapter.notifyDataSetChanged();
        binding.registerViewpager.setAdapter(adapter);
        // intentHashMap is declared further down, but field initializers run before onCreate, so
        // it is already non-null here. The flag on the next line is reset to "0" on every create.
        intentHashMap.clear();
        from_truecaller = "0";
    }

    /**
     * Copies a single key from the JSON into Detail_list as a string, and does nothing when the
     * key is absent. An existing entry is overwritten. For example, with {"city":"X"}, key "city"
     * stores "X", while key "state" leaves the map unchanged.
     */
    public void Add_to_Hashmap(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.has(key)) Detail_list.put(key, jsonObject.getString(key));
    }

    @Override
    public void Set_Data(HashMap<String, Object> hash_map_list, String page_name, View view) {
        // Both branches finish the activity, but only a report from "JOB_LOCATION_PAGE" first sets
        // APP_RESTART and IS_FIRST to true. hash_map_list and view are not read. page_name must be
        // non-null because equals is called on it.
        if (page_name.equals("JOB_LOCATION_PAGE")) {
            sp.putBoolean(Job_lib_Locations_Activity.this, "APP_RESTART", true);
            sp.putBoolean(Job_lib_Locations_Activity.this, "IS_FIRST", true);
            finish();

        } else {
            finish();
        }
    }

    private HashMap<String, String> intentHashMap = new HashMap<>();

    /**
     * Runs on every back press, by way of onBackPressed.
     */
    @SuppressLint({"CheckResult", "RestrictedApi"})
    private void Close_App() {

        // String.valueOf turns a null result into the text "null", which is not empty. As a
        // result, APP_CLOSE is set only when the stored NATIVE_LOCATION is an actual empty string.
        if (String.valueOf(sp.getString(Job_lib_Locations_Activity.this, "NATIVE_LOCATION")).isEmpty()) {
            sp.putBoolean(Job_lib_Locations_Activity.this, "APP_CLOSE", true);
        }
        // The activity finishes whether or not the flag was written.
        finish();
    }

    /**
     * Final, with a getter only: callers can change the list's contents but cannot replace it.
     */
    private final ArrayList<HashMap<String, Object>> titleList = new ArrayList<>();

    /**
     * Shows a full-width loading dialog with an animated drawable and stores it in filter_dialog
     * so that Loading_Dialog_dismiss can close it later.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void Loading_Dialog() {
        filter_dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        filter_dialog.setContentView(getLayoutInflater().inflate(R.layout.jobs_lib_loading_dialog, null));
        Window window = filter_dialog.getWindow();
        // getWindow can return null, so it is checked before the background is made transparent.
        if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);
        // Neither an outside tap nor the back key closes this dialog, so it stays open until code
        // dismisses it, for example through Loading_Dialog_dismiss.
        filter_dialog.setCanceledOnTouchOutside(false);
        filter_dialog.setCancelable(false);
        ImageView icon_img = filter_dialog.findViewById(R.id.icon_img);
        // Glide skips both its disk cache and its memory cache for this drawable, so the drawable
        // is loaded afresh each time the dialog opens; the same drawable serves as the placeholder
        // meanwhile.
        com.bumptech.glide.Glide.with(Job_lib_Locations_Activity.this)
                .load(R.drawable.jobs_lib_jobs_loading)
                .placeholder(R.drawable.jobs_lib_jobs_loading)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(icon_img);
        filter_dialog.show();

    }

    private void Loading_Dialog_dismiss() {
        // Can be called before any dialog exists or after it has closed. Because Loading_Dialog
        // overwrites filter_dialog, only the most recently shown dialog can be reached here.
        if (filter_dialog != null && filter_dialog.isShowing()) {
            filter_dialog.dismiss();
        }
    }


    /**
     * Shows an HTML message with two buttons. number decides what OK does, design is the HTML to
     * render, and verify_button and cancel_button become the OK and cancel labels.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void Confirm_Dialog(final String number, String design, String verify_button, String cancel_button) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own cards are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.jobs_lib_employee_mobile_no_confirm_dialog);

        WebView content_view = dialog.findViewById(R.id.content_view);
        CardView edit_crd = dialog.findViewById(R.id.edit_crd);
        CardView ok_crd = dialog.findViewById(R.id.ok_crd);
        TextView cancel_txt = dialog.findViewById(R.id.cancel);
        TextView ok_txt = dialog.findViewById(R.id.ok_txt);

        ok_txt.setText(verify_button);
        cancel_txt.setText(cancel_button);

        // The HTML is rendered as UTF-8 text with an empty base URL and no history URL.
        content_view.loadDataWithBaseURL("", design, "text/html", "utf-8", null);
        // Consuming long clicks stops the WebView from starting text selection or a context menu.
        content_view.setOnLongClickListener(v -> true);
        content_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL keeps the WebView on the given HTML. A tel: link
                // opens the dialer with that number filled in, and any other link is ignored.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int error_Code, String description, String failingUrl) {
            }
        });

        // Edit closes only the dialog and leaves the activity open.
        edit_crd.setOnClickListener(v -> {
            dialog.dismiss();

        });

        ok_crd.setOnClickListener(v -> {
            // An empty number closes both the dialog and the activity. Otherwise, while there is
            // no network, a centered toast appears and the dialog stays open; once the network
            // check passes, only the dialog closes.
            if (number.isEmpty()) {
                dialog.dismiss();
                finish();
            } else {
                if (!Job_lib_Helper.INSTANCE.isNetworkAvailable(this)) {
                    Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(Job_lib_Locations_Activity.this, "இணைய இணைப்பை சரிபார்க்கவும்", 3);
                } else {
                    dialog.dismiss();
                }
            }

        });

        dialog.show();
    }


    public Job_lib_ViewPager2Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Job_lib_ViewPager2Adapter adapter) {
        this.adapter = adapter;
    }

    public JobsLibRegisterActivityBinding getBinding() {
        return binding;
    }

    public void setBinding(JobsLibRegisterActivityBinding binding) {
        this.binding = binding;
    }

    /**
     * Returns the list itself rather than a copy, so changes made by the caller show up in this
     * activity.
     */
    public ArrayList<HashMap<String, String>> getList() {
        return list;
    }

    public void setList(ArrayList<HashMap<String, String>> list) {
        this.list = list;
    }

    public Dialog getFilter_dialog() {
        return filter_dialog;
    }

    public void setFilter_dialog(Dialog filter_dialog) {
        this.filter_dialog = filter_dialog;
    }

    public String getFrom_truecaller() {
        return from_truecaller;
    }

    public void setFrom_truecaller(String from_truecaller) {
        this.from_truecaller = from_truecaller;
    }

    public String getTruecaller_signature() {
        return truecaller_signature;
    }

    public void setTruecaller_signature(String truecaller_signature) {
        this.truecaller_signature = truecaller_signature;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSign_algorithm() {
        return sign_algorithm;
    }

    public void setSign_algorithm(String sign_algorithm) {
        this.sign_algorithm = sign_algorithm;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public HashMap<String, Object> getDetail_list() {
        return Detail_list;
    }

    /**
     * Replaces only the field: the map handed to the fragment in onCreate stays the old object,
     * and Add_to_Hashmap writes into the new one.
     */
    public void setDetail_list(HashMap<String, Object> detail_list) {
        Detail_list = detail_list;
    }

    public HashMap<String, Object> getGender_page_list() {
        return Gender_page_list;
    }

    public void setGender_page_list(HashMap<String, Object> gender_page_list) {
        Gender_page_list = gender_page_list;
    }

    public HashMap<String, Object> getPersonal_page_list() {
        return Personal_page_list;
    }

    public void setPersonal_page_list(HashMap<String, Object> personal_page_list) {
        Personal_page_list = personal_page_list;
    }

    public HashMap<String, Object> getEducation_page_list() {
        return Education_page_list;
    }

    public void setEducation_page_list(HashMap<String, Object> education_page_list) {
        Education_page_list = education_page_list;
    }

    public HashMap<String, Object> getExperience_page_list() {
        return Experience_page_list;
    }

    public void setExperience_page_list(HashMap<String, Object> experience_page_list) {
        Experience_page_list = experience_page_list;
    }

    public HashMap<String, Object> getJob_cat_page_list() {
        return Job_cat_page_list;
    }

    public void setJob_cat_page_list(HashMap<String, Object> job_cat_page_list) {
        Job_cat_page_list = job_cat_page_list;
    }

    public HashMap<String, Object> getJob_location_page_list() {
        return Job_location_page_list;
    }

    public void setJob_location_page_list(HashMap<String, Object> job_location_page_list) {
        Job_location_page_list = job_location_page_list;
    }

    public HashMap<String, Object> getExtra_Detail_page_one_list() {
        return Extra_Detail_page_one_list;
    }

    public void setExtra_Detail_page_one_list(HashMap<String, Object> extra_Detail_page_one_list) {
        Extra_Detail_page_one_list = extra_Detail_page_one_list;
    }

    public HashMap<String, Object> getExtra_Detail_page_two_list() {
        return Extra_Detail_page_two_list;
    }

    public void setExtra_Detail_page_two_list(HashMap<String, Object> extra_Detail_page_two_list) {
        Extra_Detail_page_two_list = extra_Detail_page_two_list;
    }

    public Job_lib_SharedPreference getSp() {
        return sp;
    }

    public void setSp(Job_lib_SharedPreference sp) {
        this.sp = sp;
    }

    public HashMap<String, String> getIntentHashMap() {
        return intentHashMap;
    }

    public void setIntentHashMap(HashMap<String, String> intentHashMap) {
        this.intentHashMap = intentHashMap;
    }

    public ArrayList<HashMap<String, Object>> getTitleList() {
        return titleList;
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called; Close_App does the flag check and finishes the
        // activity itself.
        Close_App();
    }


    /**
     * Wraps the TextView's current background for tinting and sets it back on the view. color must
     * be a color resource id, which ContextCompat resolves, not a packed ARGB value.
     */
    private void setbag(TextView tv, int color) {
        Drawable buttonDrawable = tv.getBackground();
        buttonDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(buttonDrawable);
        androidx.core.graphics.drawable.DrawableCompat.setTint(buttonDrawable, androidx.core.content.ContextCompat.getColor(Job_lib_Locations_Activity.this, color));
        tv.setBackground(buttonDrawable);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super throws away everything the framework saved, fragment and
        // view state included, so a recreated activity rebuilds its page in onCreate instead of
        // restoring it.
        outState.clear();
    }
}
