/*
 * Shows a paged list of job postings from a Retrofit service and lets the user switch into a
 * second list of one company's jobs and back. onCreate reads the filter values from the launching
 * Intent, picks the server action ("personalised_jobs" or "search") and calls call_load, which
 * sends the first page request. Load_Job_List and Load_Group_Job_List each append a page to their
 * own list and advance their own page counter. The scroll listener and Load_More fetch the
 * following pages, and the isLoading flag keeps more than one request from starting at once. The
 * sort dialog, swipe-to-refresh and onResume clear the active list and reload it from page 0;
 * onBackPressed swaps the main list back in.
 */
package brinoria.jobs.career.placement.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.app.Dialog;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;
import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brinoria.jobs.career.placement.Job_lib_SharedPreference;
import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.adapter.Job_lib_Job_Multi_List_Adapter;
import brinoria.jobs.career.placement.api.Job_lib_ApiServices;
import brinoria.jobs.career.placement.api.Job_lib_RetrofitAPI;
import brinoria.jobs.career.placement.interface_.Job_lib_My_Click_Listener;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper;
import brinoria.jobs.career.placement.pojo.Job_lib_JobsList;
import brinoria.jobs.career.placement.pojo.Job_lib_Whole_JobList;
import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Job_lib_JobsMainActivity extends AppCompatActivity implements Job_lib_My_Click_Listener {
    /**
     * order is the sort code sent with every request: 3 is the default, and 1, 2 and 4 to 8 come
     * from the cards in Filter_Dialog. job_type holds single_job (1) for the main list or
     * group_job (2) for the company list. single_job_load is the next page index for the main
     * list. old_order and Visible_Position save the main list's sort code and first visible row
     * while the company list is shown.
     */
    int old_order, order = 3, Visible_Position, single_job = 1, group_job = 2, job_type = 1, single_job_load;
    RecyclerView recyclerView;
    Job_lib_Job_Multi_List_Adapter joblibJobListAdapter;
    /**
     * Backing list of joblibJobListAdapter. Placeholder rows ("load_more", "no_network",
     * "job_app_not_installed") are stored here alongside the job rows.
     */
    ArrayList<Job_lib_JobsList> joblibJobs_list = new ArrayList<>();
    CardView footer;
    ShimmerFrameLayout joblibShimmer_frame_main;
    private ImageView actioInfo;
    ImageView actionEdit, action_search;
    private LinearLayoutManager layoutManager;
    TextView txtFilter;
    private TextView toolbar_title, txtSort;
    private Toolbar toolbar_top;
    private PopupWindow popupwindow;
    private Job_lib_Job_Multi_List_Adapter joblibJobGroupListAdapter;
    /**
     * Backing list of joblibJobGroupListAdapter, used only while job_type is group_job. Each
     * successful main-list page clears it.
     */
    private ArrayList<Job_lib_JobsList> group_Joblib_jobs_list = new ArrayList<>();
    /**
     * The filter fields start empty and are overwritten from Intent extras in onCreate. action
     * becomes "personalised_jobs" or "search", and GROUP_IDS holds the ids passed to
     * Call_Group_Jobs.
     */
    private String GROUP_IDS = "", skill = "", filter = "", gender = "", marital_status = "", district_wise = "", qualification = "", experience = "", salary = "", mode = "", job_cat = "", workmode = "", action = "", toolbar_title_txt = "", search = "", filter_show = "", search_show = "";
    /**
     * Name of an extra request parameter for the personalised action. When it is non-empty, search
     * is sent as its value, and the search, edit and filter controls are hidden.
     */
    String key = "";
    private Job_lib_SharedPreference sp;
    private Job_lib_ApiServices joblibApiService, joblibApiService_data;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton moveUpBtn;
    /**
     * group_job_load is the next page index for the company list. first_time is sent to the
     * server: 0 only on the very first launch, and 1 after that or after any sort change or
     * restart reload.
     */
    private int group_job_load = 0, first_time = 0;
    /**
     * While true, the scroll listener does not request another page. It is set when a request
     * starts or when the server returns an empty page, and cleared when a page arrives or a
     * request fails.
     */
    boolean isLoading = false;
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_EID = "eid";
    private static final String KEY_ACTION = "action";
    private static final String KEY_VCODE = "vcode";
    private static final String KEY_FAV = "fav";
    private static final String KEY_EMPLOYEE_ID = "employee_id";
    private static final String KEY_STATUS = "status";
    private static final String KEY_SUCCESS = "success";
    private static final String KEY_LIVE_COUNT = "live_count";
    private static final String KEY_LIVE_PRIVATE_JOBS = "live_private_jobs";
    private static final String KEY_LIVESTATE_JOBS = "livestate_jobs";
    private static final String KEY_LIVE_CENTRAL_JOBS = "live_central_jobs";

    /**
     * Builds a fresh sort dialog on each call. Its seven cards each pass a fixed sort code to
     * filter_concept, which applies the code and dismisses the dialog.
     */
    final void Filter_Dialog() {
        final View dialogLayout = getLayoutInflater().inflate(R.layout.job_lib_filter_layout, null);

        final Dialog filter_dialog = new Dialog(Job_lib_JobsMainActivity.this, R.style.CustomDialogTheme);
        filter_dialog.setContentView(dialogLayout);

        Window window = filter_dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        CardView first_create = filter_dialog.findViewById(R.id.cardDateAsc);
        CardView last_create = filter_dialog.findViewById(R.id.cardDateDesc);
        CardView filter_today = filter_dialog.findViewById(R.id.cardtoday);
        CardView filter_twodays = filter_dialog.findViewById(R.id.cardtwodays);
        CardView filter_oneweek = filter_dialog.findViewById(R.id.cardoneweek);
        CardView desc_button = filter_dialog.findViewById(R.id.cardvacancydesc);
        CardView asc_button = filter_dialog.findViewById(R.id.cardvacancyasc);

        // Highlight the card of the currently selected sort order
        switch (order) {
            // Codes map to cards as 1 date-desc, 2 date-asc, 4 today, 5 two days, 6 one week, 7
            // vacancy-asc, 8 vacancy-desc. The default code 3 matches no case, so no card is
            // highlighted.
            case 1:
                Job_lib_Helper.INSTANCE.Card_BG_Color(this, last_create, R.color.jobs_lib_light_orange);
                break;
            case 2:
                Job_lib_Helper.INSTANCE.Card_BG_Color(this, first_create, R.color.jobs_lib_light_orange);
                break;
            case 4:
                Job_lib_Helper.INSTANCE.Card_BG_Color(this, filter_today, R.color.jobs_lib_light_orange);
                break;
            case 5:
                Job_lib_Helper.INSTANCE.Card_BG_Color(this, filter_twodays, R.color.jobs_lib_light_orange);
                break;
            case 6:
                Job_lib_Helper.INSTANCE.Card_BG_Color(this, filter_oneweek, R.color.jobs_lib_light_orange);
                break;
            case 7:
                Job_lib_Helper.INSTANCE.Card_BG_Color(this, asc_button, R.color.jobs_lib_light_orange);
                break;
            case 8:
                Job_lib_Helper.INSTANCE.Card_BG_Color(this, desc_button, R.color.jobs_lib_light_orange);
                break;
        }

        // The mapping must stay in step with the switch above, or the highlighted card will not
        // match the applied order.
        first_create.setOnClickListener(v -> filter_concept(2, filter_dialog));

        last_create.setOnClickListener(v -> filter_concept(1, filter_dialog));

        filter_today.setOnClickListener(v -> filter_concept(4, filter_dialog));

        filter_twodays.setOnClickListener(v -> filter_concept(5, filter_dialog));

        filter_oneweek.setOnClickListener(v -> filter_concept(6, filter_dialog));

        desc_button.setOnClickListener(v -> filter_concept(8, filter_dialog));

        asc_button.setOnClickListener(v -> filter_concept(7, filter_dialog));

        filter_dialog.show();
    }

    /**
     * Sends the daily login report and caches the server's job counts and audio settings in shared
     * preferences. last_login calls it at most once a day.
     */
    private void Get_Last_Login(HashMap<String, String> action_map) {
        joblibApiService_data.Last_Login(action_map).enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(@NonNull Call<HashMap<String, String>> call, @NonNull Response<HashMap<String, String>> response) {
                if (response.isSuccessful()) {
                    Objects.requireNonNull(response.body());
                    // response.body() is re-read before each lookup, and requireNonNull throws if
                    // the body or the status key is missing.
                    if (Objects.requireNonNull(response.body().get(KEY_STATUS)).equals(KEY_SUCCESS)) {
                        // The date is stored first, so last_login will not report again today once
                        // the status is "success".
                        sp.putString(Job_lib_JobsMainActivity.this, "SH_LAST_LOGIN_DATE", Job_lib_Helper.INSTANCE.currentDate());

                        Objects.requireNonNull(response.body());
                        String values_whole_count = response.body().get(KEY_LIVE_COUNT);
                        Objects.requireNonNull(values_whole_count);

                        Objects.requireNonNull(response.body());
                        String live_private_jobs = response.body().get(KEY_LIVE_PRIVATE_JOBS);
                        Objects.requireNonNull(live_private_jobs);

                        Objects.requireNonNull(response.body());
                        String livestate_jobs = response.body().get(KEY_LIVESTATE_JOBS);
                        Objects.requireNonNull(livestate_jobs);

                        Objects.requireNonNull(response.body());
                        String live_central_jobs = response.body().get(KEY_LIVE_CENTRAL_JOBS);
                        Objects.requireNonNull(live_central_jobs);

                        Objects.requireNonNull(response.body());
                        String values_whole_count_url = response.body().get("audio_url");
                        Objects.requireNonNull(values_whole_count_url);

                        Objects.requireNonNull(response.body());
                        String values_whole_count_frequency = response.body().get("audio_frequency");
                        Objects.requireNonNull(values_whole_count_frequency);

                        sp.putString(Job_lib_JobsMainActivity.this, "SH_ALL_JOBS_COUNT", values_whole_count);

                        sp.putString(Job_lib_JobsMainActivity.this, "SH_PRIVATE_JOBS_COUNT", live_private_jobs);

                        sp.putString(Job_lib_JobsMainActivity.this, "SH_STATE_JOBS_COUNT", livestate_jobs);

                        sp.putString(Job_lib_JobsMainActivity.this, "SH_CENTRAL_JOBS_COUNT", live_central_jobs);

                        sp.putString(Job_lib_JobsMainActivity.this, "SH_AUDIO_URL", values_whole_count_url);

                        sp.putString(Job_lib_JobsMainActivity.this, "SH_AUDIO_FREQUENCY", values_whole_count_frequency);

                        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                        Date currentDate = new Date();
                        dateFormat.format(currentDate);

                        // Once per day: decide whether the audio should play, every N-th day by the server frequency
                        if (sp.getInt(Job_lib_JobsMainActivity.this, "TODAY_DATE_FOR_AUDIO") != Integer.parseInt(dateFormat.format(currentDate))) {

                            // The date is an eight-digit year-month-day number stored as an int,
                            // so this block runs only on the first successful response of each
                            // calendar day.
                            sp.putInt(Job_lib_JobsMainActivity.this, "TODAY_DATE_FOR_AUDIO", Integer.parseInt(dateFormat.format(currentDate)));
                            // A frequency of "" or "0" turns audio off and returns early, which
                            // also skips the Log call at the bottom. parseInt throws on any other
                            // non-numeric text.
                            if (values_whole_count_frequency.equals("") || Integer.parseInt(values_whole_count_frequency) == 0) {
                                sp.putBoolean(Job_lib_JobsMainActivity.this, "SH_AUDIO_PLAY", false);
                                return;
                            } else {
                                // SH_AUDIO_FREQUENCY_SHOW counts the days the app was opened, and
                                // audio is enabled on every N-th such day. With frequency "3" and
                                // the counter starting at 0, the counter goes 1, 2, 3 on three
                                // separate days, giving false, false, true.
                                sp.putInt(Job_lib_JobsMainActivity.this, "SH_AUDIO_FREQUENCY_SHOW", sp.getInt(Job_lib_JobsMainActivity.this, "SH_AUDIO_FREQUENCY_SHOW") + 1);
                                sp.putBoolean(Job_lib_JobsMainActivity.this, "SH_AUDIO_PLAY", sp.getInt(Job_lib_JobsMainActivity.this, "SH_AUDIO_FREQUENCY_SHOW") % Integer.parseInt(values_whole_count_frequency) == 0);
                            }
                        }
                    }
                }
                Log.e("JOBS_LIB_LOGIN_RESPONSE", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(@NonNull Call<HashMap<String, String>> call, @NonNull Throwable t) {
                Log.e("TAG", "Got error Last Login : " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches page load_change of the jobs matching change_ids (the company list), using the
     * current order. The response is filtered and appended to group_Joblib_jobs_list.
     */
    private void Load_Group_Job_List(int load_change, String change_ids) {
        Map<String, String> action_map = new HashMap<>();
        action_map.put(KEY_ACTION, "favjobs");
        // change_ids is sent as the "fav" value with action "favjobs", and "isCompanyList" is
        // always "yes".
        action_map.put(KEY_FAV, change_ids);
        action_map.put("isCompanyList", "yes");
        action_map.put("order", String.valueOf(order));
        action_map.put("load", String.valueOf(load_change));
        action_map.put(KEY_VCODE, "48");
        action_map.put(KEY_USER_TYPE, "EMPLOYER");
        action_map.put(KEY_EMPLOYEE_ID, "");

        // Every request carries the device's ANDROID_ID plus the fixed version code, user type and
        // ad flag.
        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        action_map.put(KEY_ANDROID_ID, android_id);

        action_map.put("ad_purchase", "0");
        Log.e("Send_Action", String.valueOf(action_map));

        joblibApiService.getJobList(action_map).enqueue(new Callback<Job_lib_Whole_JobList>() {
            @Override
            public void onResponse(@NonNull Call<Job_lib_Whole_JobList> call, @NonNull Response<Job_lib_Whole_JobList> response) {
                if (response.isSuccessful()) {
                    Objects.requireNonNull(response.body());
                    ArrayList<Job_lib_JobsList> jobs_list = response.body().getList();
                    assert jobs_list != null;

                    // A non-empty page removes the trailing placeholder, appends the kept rows and
                    // advances the page counter. An empty page leaves isLoading true, so scrolling
                    // stops requesting more until a reset clears it.
                    if (jobs_list.size() != 0) {
                        Remove_Last_Item();
                        assert response.body() != null;
                        // Keep only job entries; ad, rating and image rows are skipped
                        for (int i = 0; i < Objects.requireNonNull(response.body().getList()).size(); i++) {
                            if (!StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "ad", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "rate_us", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "rjobs", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "single_image", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "group_image", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "brinoria_ad", false)) {
                                // Each kept row is tagged with action type "favjobs" before it is
                                // added to the company list.
                                Objects.requireNonNull(response.body().getList()).get(i).setAction_type("favjobs");
                                group_Joblib_jobs_list.add(Objects.requireNonNull(response.body()).getList().get(i));
                            }
                        }
                        joblibJobGroupListAdapter.notifyDataSetChanged();
                        isLoading = false;
                        group_job_load += 1;
                    } else {
                        isLoading = true;
                        Remove_Last_Item();
                    }
                } else {
                    // A non-2xx reply is handled like an empty page: the placeholder goes and
                    // paging stops.
                    isLoading = true;
                    Remove_Last_Item();
                }
                // The shimmer is hidden and the list shown on every response path, including empty
                // and unsuccessful ones.
                joblibShimmer_frame_main.stopShimmer();
                joblibShimmer_frame_main.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(@NonNull Call<Job_lib_Whole_JobList> call, @NonNull Throwable t) {
                // On a failed call the placeholder is removed and isLoading is cleared, so a
                // later scroll can request the page again.
                Remove_Last_Item();
                isLoading = false;

                Log.e("TAG", "Got error : " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches page load_change of the main list for change_action and appends the filtered rows to
     * joblibJobs_list. The request also carries the stored location preferences, first_time and
     * the sort order.
     */
    private void Load_Job_List(int load_change, String change_action) {
        Map<String, String> action_map = new HashMap<>();
        // The personalised action sends only the key/search pair (when key is set). Every other
        // action sends all ten filter fields, even the empty ones.
        if (change_action.equals("personalised_jobs")) {
            action_map.put(KEY_ACTION, change_action);
            if (!key.equals(""))
                action_map.put(key, search);
        } else {
            action_map.put(KEY_ACTION, change_action);
            action_map.put("skill", skill);
            action_map.put("gender", gender);
            action_map.put("marital_status", marital_status);
            action_map.put("district_wise", district_wise);
            action_map.put("qualification", qualification);
            action_map.put("experience", experience);
            action_map.put("salary", salary);
            action_map.put("mode", mode);
            action_map.put("job-cat", job_cat);
            action_map.put("workmode", workmode);
        }

        // String.valueOf turns a missing preference into the text "null", which is sent as is.
        action_map.put("native_location", String.valueOf(sp.getString(Job_lib_JobsMainActivity.this, "NATIVE_LOCATION")));
        action_map.put("job-preferred-district", String.valueOf(sp.getString(Job_lib_JobsMainActivity.this, "JOB_PREFERRED_DISTRICT")));
        action_map.put("native_district", String.valueOf(sp.getString(Job_lib_JobsMainActivity.this, "NATIVE_DISTRICT")));
        action_map.put("first_time", String.valueOf(first_time));

        action_map.put("load", String.valueOf(load_change));
        action_map.put("order", String.valueOf(order));
        action_map.put(KEY_VCODE, "48");
        action_map.put(KEY_USER_TYPE, "EMPLOYER");
        action_map.put(KEY_EMPLOYEE_ID, "");

        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        action_map.put(KEY_ANDROID_ID, android_id);

        action_map.put("ad_purchase", "0");
        Log.e("Send_Action", String.valueOf(action_map));

        joblibApiService.getJobList(action_map).enqueue(new Callback<Job_lib_Whole_JobList>() {
            @Override
            public void onResponse(@NonNull Call<Job_lib_Whole_JobList> call, @NonNull Response<Job_lib_Whole_JobList> response) {
                if (response.isSuccessful()) {
                    Objects.requireNonNull(response.body());
                    ArrayList<Job_lib_JobsList> jobs_list = response.body().getList();
                    assert jobs_list != null;

                    if (jobs_list.size() != 0) {
                        Remove_Last_Item();
                        // The install prompt row, if any, goes in before this page's jobs, so it
                        // sits at the start of each page.
                        add_job_install();
                        // Keep only job entries; ad, rating and image rows are skipped
                        for (int i = 0; i < Objects.requireNonNull(response.body().getList()).size(); i++) {
                            if (!StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "ad", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "rate_us", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "rjobs", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "single_image", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "group_image", false) && !StringsKt.equals(Objects.requireNonNull(response.body().getList()).get(i).getView_type(), "brinoria_ad", false))
                                joblibJobs_list.add(Objects.requireNonNull(response.body()).getList().get(i));
                        }
                        // Fetching the main list discards any company list, so returning to group
                        // mode always starts from an empty group list.
                        group_Joblib_jobs_list.clear();
                        joblibJobListAdapter.notifyDataSetChanged();
                        isLoading = false;
                        // Only a non-empty page advances the counter. For example, after pages 0
                        // and 1 arrive, the next Load_More asks for load 2.
                        single_job_load += 1;
                    } else {
                        isLoading = true;
                        Remove_Last_Item();
                    }
                } else {
                    isLoading = true;
                    Remove_Last_Item();
                }
                joblibShimmer_frame_main.stopShimmer();
                joblibShimmer_frame_main.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(@NonNull Call<Job_lib_Whole_JobList> call, @NonNull Throwable t) {
                // Unlike an empty page, a failure clears isLoading, so the same page index can be
                // requested again by the next scroll.
                Remove_Last_Item();
                isLoading = false;
                Log.e("TAG", "Got error : " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Appends a "job_app_not_installed" row to the main list. This happens only when the checked
     * package is absent and the APP_INSTALL_SHOW preference is true; onCreate sets that preference
     * when no key is given.
     */
    void add_job_install() {
        Job_lib_JobsList job_app = new Job_lib_JobsList();
        if (!Job_lib_Helper.INSTANCE.checkappInstalled(this, "brinoria.jobs.career.placement")) {
            if (sp.getBoolean(Job_lib_JobsMainActivity.this, "APP_INSTALL_SHOW")) {
                job_app.setView_type("job_app_not_installed");
                joblibJobs_list.add(job_app);
            }
        }
    }

    /**
     * Loads the next page of whichever list job_type selects, using that list's page counter. When
     * offline it shows the helper's retry dialog instead.
     */
    private void call_load() {
        if (Job_lib_Helper.INSTANCE.isNetworkAvailable(Job_lib_JobsMainActivity.this))
            if (job_type == single_job) {
                Load_Job_List(single_job_load, action);
            } else {
                Load_Group_Job_List(group_job_load, GROUP_IDS);
            }
        else {
            Job_lib_Helper.INSTANCE.Network_Retry_Dialog(Job_lib_JobsMainActivity.this, "No Internet Connection",
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    "\u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
            // The retry card dismisses the helper's dialog and calls call_load again, so each
            // retry re-checks the network.
            Job_lib_Helper.INSTANCE.getRetry_crd().setOnClickListener(v -> {
                Job_lib_Helper.INSTANCE.getFilter_dialog().dismiss();
                call_load();
            });
        }
    }

    /**
     * Applies sort code num to the active list. It clears the list, resets its page counter to 0,
     * sets first_time to 1 and requests page 0. Offline, it shows a toast and leaves the dialog
     * open.
     */
    private void filter_concept(int num, Dialog dialog) {
        if (Job_lib_Helper.INSTANCE.isNetworkAvailable(Job_lib_JobsMainActivity.this)) {
            joblibShimmer_frame_main.startShimmer();
            joblibShimmer_frame_main.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            this.order = num;

            swipeRefreshLayout.setRefreshing(false);
            // Setting isLoading stops the scroll listener from also requesting a page while the
            // first page is in flight.
            isLoading = true;
            if (job_type == single_job) {
                joblibJobs_list.clear();
                single_job_load = 0;
                first_time = 1;
                Load_Job_List(0, action);
                // notifyDataSetChanged runs right after the request is enqueued, so the emptied
                // list is shown while the shimmer covers it.
                joblibJobListAdapter.notifyDataSetChanged();
            } else {
                group_Joblib_jobs_list.clear();
                group_job_load = 0;
                first_time = 1;
                Load_Group_Job_List(0, GROUP_IDS);
                joblibJobGroupListAdapter.notifyDataSetChanged();
            }

            // The dialog is dismissed only on the online path, so the user can retry after the
            // toast.
            dialog.dismiss();
        } else {
            Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(Job_lib_JobsMainActivity.this,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    3);
        }
    }

    /**
     * Compares the stored SH_LAST_LOGIN_DATE with today's date from the helper and calls
     * Get_Last_Login only when they differ and a network is available.
     */
    private void last_login() {
        String last_login = sp.getString(this, "SH_LAST_LOGIN_DATE");
        // Report the login to the server at most once per day
        if (!StringsKt.equals(last_login, Job_lib_Helper.INSTANCE.currentDate(), false)) {
            if (Job_lib_Helper.INSTANCE.isNetworkAvailable(this)) {

                HashMap<String, String> action_map = new HashMap<>();
                action_map.put(KEY_ACTION, "last_login");
                action_map.put(KEY_VCODE, "48");
                action_map.put(KEY_EID, "");

                @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                action_map.put(KEY_ANDROID_ID, android_id);
                action_map.put("ad_purchase", "0");
                Log.e("Send_Action", String.valueOf(action_map));
                // The stored date is updated only on a successful response, so a failed report is
                // retried on the next visit.
                Get_Last_Login(action_map);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the adapters are created around the two backing lists before any
        // load, and sp must exist before the preference reads below and before call_load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_lib_activity_jobs_main);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        txtSort = findViewById(R.id.txtSort);
        txtFilter = findViewById(R.id.txtFilter);
        joblibShimmer_frame_main = findViewById(R.id.shimmer_frame_main);
        moveUpBtn = findViewById(R.id.moveUpBtn);
        action_search = findViewById(R.id.action_search);
        actionEdit = findViewById(R.id.actionEdit);
        actioInfo = findViewById(R.id.actioInfo);
        footer = findViewById(R.id.footer);
        company_name = findViewById(R.id.company_name);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_top = findViewById(R.id.toolbar_top);
        setSupportActionBar(toolbar_top);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        joblibApiService = Job_lib_RetrofitAPI.Companion.getInstance().getApiService();
        joblibApiService_data = Job_lib_RetrofitAPI.Companion.getInstance().getApiService_getdata();
        // Both adapters share one RecyclerView and layoutManager; switching lists is done with
        // setAdapter, not by a second view.
        joblibJobListAdapter = new Job_lib_Job_Multi_List_Adapter(this, joblibJobs_list, this);

        joblibJobGroupListAdapter = new Job_lib_Job_Multi_List_Adapter(this, group_Joblib_jobs_list, this);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        RecyclerView.LayoutManager mLayoutManager = layoutManager;
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator itemannimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemannimator);

        recyclerView.setAdapter(joblibJobListAdapter);

        sp = new Job_lib_SharedPreference();
        toolbar_top.setNavigationOnClickListener(v -> onBackPressed());
        // Pull-to-refresh resets order to 3 and reloads page 0 of the active list. It hides its
        // own spinner at once because the shimmer shows progress instead. first_time is left as it
        // was.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            joblibShimmer_frame_main.startShimmer();
            joblibShimmer_frame_main.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            order = 3;
            swipeRefreshLayout.setRefreshing(false);
            isLoading = true;
            if (job_type == single_job) {
                joblibJobs_list.clear();
                single_job_load = 0;
                recyclerView.setAdapter(joblibJobListAdapter);
                joblibJobListAdapter.notifyDataSetChanged();
            } else {
                group_Joblib_jobs_list.clear();
                group_job_load = 0;
                recyclerView.setAdapter(joblibJobGroupListAdapter);
                joblibJobGroupListAdapter.notifyDataSetChanged();
            }
            call_load();
        });

        action_search.setOnClickListener(v -> {
            if (Job_lib_Helper.INSTANCE.isNetworkAvailable(Job_lib_JobsMainActivity.this))
                startActivity(new Intent(Job_lib_JobsMainActivity.this, Job_lib_Job_Search_Activity.class));
            else {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(Job_lib_JobsMainActivity.this,
                        "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                        3);
            }

        });

        actionEdit.setOnClickListener(v -> {
            if (Job_lib_Helper.INSTANCE.isNetworkAvailable(Job_lib_JobsMainActivity.this))
                startActivity(new Intent(Job_lib_JobsMainActivity.this, Job_lib_Locations_Activity.class));
            else {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(Job_lib_JobsMainActivity.this,
                        "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                        3);
            }
        });

        actioInfo.setOnClickListener(v -> {
            if (Job_lib_Helper.INSTANCE.isNetworkAvailable(Job_lib_JobsMainActivity.this))
                Job_lib_Helper.INSTANCE.showPrivacy(this, "https://careerportal.example/admin/api/tc/tc_v4.html");
            else {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(Job_lib_JobsMainActivity.this,
                        "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                        3);
            }
        });

        moveUpBtn.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));

        // APP_OPEN_FIRST_TIME is false only before the very first launch, so first_time is 0 for
        // that launch's first request.
        if (!sp.getBoolean(Job_lib_JobsMainActivity.this, "APP_OPEN_FIRST_TIME")) {
            sp.putBoolean(Job_lib_JobsMainActivity.this, "APP_OPEN_FIRST_TIME", true);
            first_time = 0;
        } else
            first_time = 1;

        txtSort.setOnClickListener(v -> {
            Filter_Dialog();
        });

        txtFilter.setOnClickListener(v -> {
            if (Job_lib_Helper.INSTANCE.isNetworkAvailable(Job_lib_JobsMainActivity.this)) {
                startActivity(new Intent(Job_lib_JobsMainActivity.this, Job_lib_Job_Filter_Activity.class));
            } else {
                Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(Job_lib_JobsMainActivity.this,
                        "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                        3);
            }
        });

        // The shimmer stays up until the first response arrives, which then hides it and shows the
        // list.
        joblibShimmer_frame_main.startShimmer();
        joblibShimmer_frame_main.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // getStringExtra returns null for an absent extra, and String.valueOf turns that into
        // "null", so filter equals "null" exactly when no filter extra was passed.
        filter = String.valueOf(getIntent().getStringExtra("filter"));
        // intentExtraEquals is asked whether each extra equals "null". Only when it does not is
        // the extra read into the field; otherwise the field is set to "".
        skill = String.valueOf(getIntent().getStringExtra("skill"));
        // An extra that BrinoriaBookStore_SupportUtils.intentExtraEquals finds equal to "null" becomes an empty
        // string. Empty values are still sent as empty parameters.
        skill = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "skill", "null")
                ? String.valueOf(getIntent().getStringExtra("skill")) : "";
        gender = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "gender", "null")
                ? String.valueOf(getIntent().getStringExtra("gender")) : "";
        marital_status = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "marital_status", "null")
                ? String.valueOf(getIntent().getStringExtra("marital_status")) : "";
        district_wise = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "district_wise", "null")
                ? String.valueOf(getIntent().getStringExtra("district_wise")) : "";
        qualification = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "qualification", "null")
                ? String.valueOf(getIntent().getStringExtra("qualification")) : "";
        experience = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "experience", "null")
                ? String.valueOf(getIntent().getStringExtra("experience")) : "";
        salary = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "salary", "null")
                ? String.valueOf(getIntent().getStringExtra("salary")) : "";
        mode = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "mode", "null")
                ? String.valueOf(getIntent().getStringExtra("mode")) : "";
        job_cat = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "job_cat", "null")
                ? String.valueOf(getIntent().getStringExtra("job_cat")) : "";
        workmode = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "workmode", "null")
                ? String.valueOf(getIntent().getStringExtra("workmode")) : "";
        toolbar_title_txt = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "toolbar_title_txt", "null")
                ? String.valueOf(getIntent().getStringExtra("toolbar_title_txt")) : "";
        key = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "key", "null")
                ? String.valueOf(getIntent().getStringExtra("key")) : "";
        search = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "search", "null")
                ? String.valueOf(getIntent().getStringExtra("search")) : "";
        filter_show = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "filter_show", "null")
                ? String.valueOf(getIntent().getStringExtra("filter_show")) : "";
        search_show = !BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "search_show", "null")
                ? String.valueOf(getIntent().getStringExtra("search_show")) : "";


        // With no filter extra, this is the personalised list. With any filter extra, this is the
        // server "search" action, and the filter button shows only when filter_show is "yes".
        if (filter.equals("null")) {

            action = "personalised_jobs";
            // A non-empty key hides search, edit and filter. Without a key, APP_INSTALL_SHOW is
            // set to true, which enables the install row.
            if (!key.equals("")) {
                action_search.setVisibility(View.GONE);
                actionEdit.setVisibility(View.GONE);
                txtFilter.setVisibility(View.GONE);

            } else {
                sp.putBoolean(Job_lib_JobsMainActivity.this, "APP_INSTALL_SHOW", true);
            }

            if (toolbar_title_txt.equals("")) {
                toolbar_title.setText("வேலைவாய்ப்புகள்");
            } else {
                toolbar_title.setText(toolbar_title_txt);
            }


        } else {
            action = "search";
            if (toolbar_title_txt.equals("")) {
                toolbar_title.setText("வடிகட்டல்");
            } else {
                toolbar_title.setText(toolbar_title_txt);

            }
            // In search mode the filter button shows only for filter_show "yes", and the search
            // button only when search_show is non-empty.
            txtFilter.setVisibility(filter_show.equals("yes") ? View.VISIBLE : View.GONE);
            if (search_show.equals("")) {
                action_search.setVisibility(View.GONE);
            } else {
                action_search.setVisibility(View.VISIBLE);
            }
        }

        // The first request uses job_type's initial value 1, which equals single_job, so it loads
        // the main list.
        call_load();

        job_type = single_job;
        // The scroll listener is attached after the first request, and isLoading is still false
        // until that page arrives. A scroll before then finds an empty list and does nothing.
        addScrollerListener();
        last_login();
        // The Locations screen opens over this one only when mandatory_location is "yes" and the
        // IS_FIRST preference is still false.
        if (!BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "mandatory_location", "null")
                && BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "mandatory_location", "yes")) {
            if (!sp.getBoolean(this, "IS_FIRST")) {
                startActivity(new Intent(Job_lib_JobsMainActivity.this, Job_lib_Locations_Activity.class));
            }
        }
        // The edit button is hidden when hide_edit is "no"; onBackPressed repeats this check when
        // leaving the company list.
        if (!BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "hide_edit", "null")
                && BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "hide_edit", "no")) {
            actionEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Header that shows the selected company's name. It is visible only while the company list is
     * shown.
     */
    TextView company_name;

    /**
     * Entered from the adapter when a company row is picked. Offline, it shows a toast and changes
     * nothing.
     */
    @Override
    public void Call_Group_Jobs(String company_name_txt, String ids) {
        if (Job_lib_Helper.INSTANCE.isNetworkAvailable(this)) {
            company_name.setText(company_name_txt);
            // The first visible row and the current order are saved so onBackPressed can put the
            // main list back where it was.
            Visible_Position = layoutManager.findFirstVisibleItemPosition();
            joblibShimmer_frame_main.startShimmer();
            joblibShimmer_frame_main.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            group_job_load = 0;
            old_order = order;
            order = 3;
            swipeRefreshLayout.setRefreshing(false);
            isLoading = true;
            group_Joblib_jobs_list.clear();
            // The group adapter is attached before the request, so the page appended by
            // Load_Group_Job_List appears in the visible list.
            recyclerView.setAdapter(joblibJobGroupListAdapter);
            GROUP_IDS = ids;
            // job_type must be group_job before call_load, because call_load and Remove_Last_Item
            // pick the list from it.
            job_type = group_job;
            action_search.setVisibility(View.GONE);
            actionEdit.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
            company_name.setVisibility(View.VISIBLE);
            call_load();
        } else {
            Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(this,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    3);
        }
    }

    /**
     * Opens the detail screen for job_id; position is not used here. Offline, it shows a toast
     * instead.
     */
    @Override
    public void Call_Single_Jobs(int position, String job_id) {
        if (Job_lib_Helper.INSTANCE.isNetworkAvailable(Job_lib_JobsMainActivity.this)) {
            Intent intent = new Intent(Job_lib_JobsMainActivity.this, Job_lib_Single_Job_View_Activity_New.class);
            Bundle extra = new Bundle();
            extra.putString("JOB_ID", job_id);
            intent.putExtras(extra);
            startActivity(intent);
        } else {
            Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(Job_lib_JobsMainActivity.this,
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd",
                    3);
        }
    }

    /**
     * Lets the adapter request the next page, for example from a "load_more" or "no_network" row,
     * through the same path as scrolling.
     */
    @Override
    public void Call_Server_to_List_Jobs() {
        Load_More();
    }

    /**
     * Replaces any trailing placeholder with a new one and, when online, requests the next page of
     * the active list. The "load_more" row stays until the response's Remove_Last_Item drops it.
     * Offline, a "no_network" row is added and no request is made.
     */
    public void Load_More() {

        Remove_Last_Item();

        Job_lib_JobsList load_more = new Job_lib_JobsList();

        // The placeholder starts without a view type and is given one on each branch before it is
        // appended.
        if (Job_lib_Helper.INSTANCE.isNetworkAvailable(this)) {
            load_more.setView_type("load_more");
            if (job_type == single_job) {
                Load_Job_List(single_job_load, action);
            } else {
                Load_Group_Job_List(group_job_load, GROUP_IDS);
            }
            // isLoading is set after enqueue. This is fine because Retrofit delivers Android
            // callbacks on the main thread, so the response runs only after this method returns.
            isLoading = true;
        } else {
            // isLoading is left unchanged offline, so further scrolling can call Load_More again
            // and swap in a new "no_network" row.
            load_more.setView_type("no_network");
        }
        if (job_type == single_job) {
            joblibJobs_list.add(load_more);
            joblibJobListAdapter.notifyDataSetChanged();
            // Scrolling to the new last row shows the placeholder. For example, with 20 jobs the
            // row goes in at index 20 and the view scrolls there.
            recyclerView.scrollToPosition(joblibJobs_list.size() - 1);
        } else {
            group_Joblib_jobs_list.add(load_more);
            joblibJobGroupListAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(group_Joblib_jobs_list.size() - 1);
        }
    }

    // Drops a trailing "load_more" or "no_network" placeholder row
    public void Remove_Last_Item() {
        // Only the list that job_type selects is checked, and at most one row is removed per call.
        // The adapter is notified only when a row was actually removed.
        if (job_type == single_job) {
            if (joblibJobs_list.size() > 0 && StringsKt.equals(joblibJobs_list.get(joblibJobs_list.size() - 1).getView_type(), "load_more", false)) {
                if (joblibJobs_list.size() > 0) {
                    joblibJobs_list.remove(joblibJobs_list.size() - 1);
                }
                joblibJobListAdapter.notifyDataSetChanged();
            } else if (joblibJobs_list.size() > 0 && StringsKt.equals(joblibJobs_list.get(joblibJobs_list.size() - 1).getView_type(), "no_network", false)) {
                if (joblibJobs_list.size() > 0) {
                    joblibJobs_list.remove(joblibJobs_list.size() - 1);
                }
                joblibJobListAdapter.notifyDataSetChanged();
            }
        } else {
            if (group_Joblib_jobs_list.size() > 0 && StringsKt.equals(group_Joblib_jobs_list.get(group_Joblib_jobs_list.size() - 1).getView_type(), "load_more", false)) {
                if (group_Joblib_jobs_list.size() > 0) {
                    group_Joblib_jobs_list.remove(group_Joblib_jobs_list.size() - 1);
                }
                joblibJobGroupListAdapter.notifyDataSetChanged();
            } else if (group_Joblib_jobs_list.size() > 0 && StringsKt.equals(group_Joblib_jobs_list.get(group_Joblib_jobs_list.size() - 1).getView_type(), "no_network", false)) {
                if (group_Joblib_jobs_list.size() > 0) {
                    group_Joblib_jobs_list.remove(group_Joblib_jobs_list.size() - 1);
                }
                joblibJobGroupListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows a non-cancellable dialog with the given title, text and button label. It registers its
     * retry and exit cards on the helper, and the retry card dismisses the dialog and runs
     * onBackPressed.
     */
    public void Retry_Dialog(String title, String description, String btn_txt) {
        final View dialogLayout = getLayoutInflater().inflate(R.layout.job_lib_network_retry_layout, null);
        final Dialog filter_dialog = new Dialog(Job_lib_JobsMainActivity.this, R.style.CustomDialogTheme);
        filter_dialog.setContentView(dialogLayout);

        Window window = filter_dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        filter_dialog.setCancelable(false);
        filter_dialog.setCanceledOnTouchOutside(false);

        TextView network_title = filter_dialog.findViewById(R.id.network_title);
        TextView network_des = filter_dialog.findViewById(R.id.network_des);

        TextView retry_txt = filter_dialog.findViewById(R.id.retry_txt);

        // These setters replace whatever cards the helper held before, so a later getRetry_crd
        // call returns this dialog's card.
        Job_lib_Helper.INSTANCE.setRetry_crd(filter_dialog.findViewById(R.id.retry_crd));
        Job_lib_Helper.INSTANCE.setOrder_crd(filter_dialog.findViewById(R.id.exit_crd));

        retry_txt.setText(btn_txt);
        network_title.setText(title);
        network_des.setText(description);

        Job_lib_Helper.INSTANCE.getRetry_crd().setOnClickListener(v -> {
            filter_dialog.dismiss();
            this.onBackPressed();
        });


        filter_dialog.show();
    }

    /**
     * Back from the company list restores the main list, with its saved order, scroll position and
     * toolbar buttons. Back from the main list closes the activity.
     */
    @Override
    public void onBackPressed() {
        // In the company job list, back returns to the main job list instead of closing
        if (job_type == group_job) {
            // In search mode, search and edit are hidden here and the filter button follows
            // filter_show. The key check below then sets search and edit again.
            if (action.equals("search")) {
                action_search.setVisibility(View.GONE);
                actionEdit.setVisibility(View.GONE);
                txtFilter.setVisibility(filter_show.equals("yes") ? View.VISIBLE : View.GONE);
            }
            job_type = single_job;
            // Clearing isLoading lets the main list page again even if the company list had
            // stopped at an empty page.
            isLoading = false;
            // The sort code saved in Call_Group_Jobs is restored, so later main-list pages keep
            // the user's chosen order.
            order = old_order;
            company_name.setVisibility(View.GONE);
            // The same key rule as in onCreate: with a key set, search and edit stay hidden.
            if (!key.equals("")) {
                action_search.setVisibility(View.GONE);
                actionEdit.setVisibility(View.GONE);

            } else {
                action_search.setVisibility(View.VISIBLE);
                if (!String.valueOf(getIntent().getStringExtra("hide_edit")).equals("null")
                        && BrinoriaBookStore_SupportUtils.intentExtraEquals(this, "hide_edit", "no")) {
                    actionEdit.setVisibility(View.GONE);
                } else {
                    actionEdit.setVisibility(View.VISIBLE);
                }
            }
            footer.setVisibility(View.VISIBLE);
            // The main list's rows are kept while the company list is shown, so re-attaching its
            // adapter shows them again without a new request.
            recyclerView.setAdapter(joblibJobListAdapter);
            joblibJobListAdapter.notifyDataSetChanged();
            // Visible_Position is the first row that was visible when the company list opened.
            recyclerView.scrollToPosition(Visible_Position);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reacts to two preference flags. APP_RESTART reloads the active list from page 0 with default
     * order 3; otherwise APP_CLOSE finishes the activity. Each flag is cleared before acting, so
     * it works only once per time it is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sp.getBoolean(Job_lib_JobsMainActivity.this, "APP_RESTART")) {
            sp.putBoolean(Job_lib_JobsMainActivity.this, "APP_RESTART", false);

            joblibShimmer_frame_main.startShimmer();
            joblibShimmer_frame_main.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Like filter_concept but with order 3; first_time is set to 1 before the page 0
            // request.
            order = 3;
            swipeRefreshLayout.setRefreshing(false);
            isLoading = true;
            if (job_type == single_job) {
                joblibJobs_list.clear();
                single_job_load = 0;
                first_time = 1;
                Load_Job_List(0, action);
                joblibJobListAdapter.notifyDataSetChanged();
            } else {
                group_Joblib_jobs_list.clear();
                group_job_load = 0;
                first_time = 1;
                Load_Group_Job_List(0, GROUP_IDS);
                joblibJobGroupListAdapter.notifyDataSetChanged();
            }

        } else if (sp.getBoolean(Job_lib_JobsMainActivity.this, "APP_CLOSE")) {
            // APP_CLOSE is checked only when APP_RESTART is false.
            sp.putBoolean(Job_lib_JobsMainActivity.this, "APP_CLOSE", false);
            finish();
        }
    }

    /**
     * Attaches the single scroll listener that drives paging for both lists and shows or hides the
     * move-up button.
     */
    private void addScrollerListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the last item is fully visible
                if (!isLoading) {

                    if (job_type == single_job) {
                        if (joblibJobs_list.size() > 0) {
                            // A page is requested only when the last row of the active list is
                            // fully visible, for example row index 19 of a 20-row list.
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == joblibJobs_list.size() - 1)
                                Load_More();
                        }
                    } else {
                        if (group_Joblib_jobs_list.size() > 0) {
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == group_Joblib_jobs_list.size() - 1)
                                Load_More();
                        }
                    }
                }

                // The move-up button shows once the last fully visible row index is above 5, that
                // is from the seventh row on, and hides again near the top.
                if (layoutManager.findLastCompletelyVisibleItemPosition() > 5) {
                    moveUpBtn.show();
                } else {
                    moveUpBtn.hide();
                }
            }
        });
    }
}
