/*
 * Full-screen image viewer for a profile that blocks screenshots. It parses a bracketed,
 * comma-separated list of image URLs from the launching intent into a ViewPager with previous and
 * next arrows and a page indicator, and it offers call, download and share actions. Each action
 * first posts to the payment endpoint through Get_Details_Api.getPayment. The reply's status and
 * paylink decide whether to proceed, open Mat_Payment_Activity or show an offer dialog. Share runs
 * through downloadFile, which pairs ImageShowDownloadThread with ImageShowShareHandler over a
 * shared one-element path array.
 */
package brinoria.matrimony_lib.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;
import brinoria.matrimony_lib.Interface.CustomCallback;
import brinoria.matrimony_lib.Interface.Get_Details_Api;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify;
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details;
import brinoria.matrimony_lib.Network.Mat_ServerInstance;
import brinoria.matrimony_lib.R;
import brinoria.matrimony_lib.adapter.Mat_SlidingImage_Adapter;
import brinoria.diya_library.viewpagerindicator.CirclePageIndicator;
import app.toast.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most state lives in public fields that the click handlers and network callbacks read back
 * through the getters below, so a setter that swaps a view or string changes what the next
 * callback sees. The intent is read only in onCreate.
 */
public final class Mat_Image_show extends AppCompatActivity {
    public TextView share;
    public TextView download;
    public ViewPager mPager;
    public CirclePageIndicator indicator;
    public ImageView next, previous;
    public TextView title;
    public TextView txt_age;
    public Toolbar toolbar;
    public String value;
    public String name;
    /**
     * Index of the page to open first, taken from the "pos" extra; Bundle.getInt gives 0 when the
     * key is absent. It is read once, in onCreate, to position the pager.
     */
    private int pos = 0;
    public String via;
    public String age;
    public String loadid;
    public String marital;
    public String mari_name;
    public String call_time, call_time_message;
    public String show;
    public LinearLayout line_call;
    /**
     * Share text and subject for ImageShowShareHandler, chosen in onCreate from the what_lang
     * preference. Both stay empty when that preference is neither empty nor "Telugu".
     */
    private String message = "";
    private String name_app = "";
    public String tag;
    public LinearLayout line_bot_intrest;
    public String mob, mob_one;
    /**
     * Image URLs parsed from the "img" extra, in pager order. The pager position indexes into this
     * list when a page is saved or shared, and its size drives the arrow and indicator visibility.
     */
    private ArrayList<String> img = new ArrayList<>();
    private Mat_SharedPreference sp = new Mat_SharedPreference();
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * One-shot flag that becomes 1 after a WhatsApp share returns RESULT_OK. The next
     * delete_account consumes it and resets it to 0, adding already_shared=1 to that single
     * request.
     */
    private int already_share;
    private final ActivityResultLauncher<String> mPermissionResult;

    {

       // Both launchers are registered in an instance initializer, during construction, because
       // registerForActivityResult must be called before the activity is STARTED. This one
       // receives the WhatsApp share result from pay_dia_log_offer, and only RESULT_OK re-runs the
       // payment check with already_share set.
       mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                already_share = 1;
                delete_account();
            }
        });

       // Storage permission result from storagePermissionCheck. A grant continues straight to
       // down_jathagam without a network check, and a denial is silent.
       mPermissionResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                down_jathagam();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the images out of screenshots and screen recordings and blanks the
        // window in the recents list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Mat_Utils.local_lang(Mat_Image_show.this);
        setContentView(R.layout.mat_img_show);
        toolbar = findViewById(R.id.toolbar);
        next = findViewById(R.id.next_image);
        previous = findViewById(R.id.previous_image);
        title = findViewById(R.id.tool_titil);
        txt_age = findViewById(R.id.txt_age);
        share = findViewById(R.id.share);
        download = findViewById(R.id.download);
        line_call = findViewById(R.id.line_call);
        line_bot_intrest = findViewById(R.id.line_bot_intrest);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // mob and mob_one start empty so the call path's equals("") test and its string joins have
        // values even when the intent carries no extras.
        img.clear();
        mob = "";
        mob_one = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // String.valueOf on a missing key yields the four-letter text "null", not a null
            // reference, so the equals checks below compare against that text.
            value = String.valueOf(extras.getString("img"));
            name = String.valueOf(extras.getString("name"));
            pos = extras.getInt("pos");
            via = String.valueOf(extras.getString("via"));
            loadid = String.valueOf(extras.getString("loadid"));
            marital = String.valueOf(extras.getString("marital"));
            mari_name = String.valueOf(extras.getString("mari_name"));
            call_time = String.valueOf(extras.getString("call_time"));
            call_time_message = String.valueOf(extras.getString("call_time_message"));
            mob = String.valueOf(extras.getString("mob"));
            mob_one = String.valueOf(extras.getString("mob_one"));
            tag = String.valueOf(extras.getString("tag"));
            show = String.valueOf(extras.getString("show"));
            age = String.valueOf(extras.getString("age"));
        }
        // An empty what_lang picks the first app's text and name, and "Telugu" picks the second.
        // These strings feed ImageShowShareHandler's SUBJECT and TEXT extras.
        if (Objects.equals(sp.getString(this, "what_lang"), "")) {
            message = "Shared via Sample Wedding App. Click below link to Download https://app.example/download";
            name_app = "Sample Wedding App";
        } else if (Objects.equals(sp.getString(this, "what_lang"), "Telugu")) {
            message = "Shared via Sample Wedding App Two. Click below link to Download https://app.example/download-two";
            name_app = "Sample Wedding App Two";
        }

        Log.e("Response see frag hh ", value);
        toolbar.setTitle(name);
        title.setText(name);
        txt_age.setText(age);
        // Only "ja" in the via extra shows the share and download buttons. Any other value, the
        // text "null" included, hides both.
        if (Objects.equals(via, "ja")) {
            share.setVisibility(View.VISIBLE);
            download.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
            download.setVisibility(View.GONE);
        }
        // show only toggles the interest bar; the age text is made visible in both branches.
        if (Objects.equals(show, "yes")) {
            line_bot_intrest.setVisibility(View.VISIBLE);
            txt_age.setVisibility(View.VISIBLE);
        } else {
            line_bot_intrest.setVisibility(View.GONE);
            txt_age.setVisibility(View.VISIBLE);
        }
        // Turns the bracketed list into URLs. Example: "[a.jpg, b.jpg]" loses its spaces to become
        // "[a.jpg,b.jpg]", subSequence drops the first and last character to leave "a.jpg,b.jpg",
        // and split gives two entries. Every space is removed, including any inside a URL. Limit
        // -1 keeps empty pieces, so "[]" becomes one empty entry and "[a,]" becomes two. The text
        // must have at least two characters for subSequence.
        value = value.replace(" ", "");
        value = (String) value.subSequence(1, value.length() - 1);
        String[] images = value.split(",", -1);
        Collections.addAll(img, images);
        mPager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        // With smoothScroll false the pager jumps straight to pos. ViewPager clamps an index
        // outside the adapter's range to the nearest valid page.
        mPager.setAdapter(new Mat_SlidingImage_Adapter(Mat_Image_show.this, img));
        mPager.setCurrentItem(pos, false);
        indicator.setViewPager(mPager);
        // The dots appear only for two or more images.
        if (img.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

        // Call button. When offline it shows a toast. With tag "Show" it asks the server first
        // through delete_account. Otherwise call_time "1" dials directly, joining both numbers as
        // "m1,m2" when mob_one is non-empty, and any other call_time shows call_time_message in an
        // alert.
        line_call.setOnClickListener(view -> {
            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Image_show.this)) {
                if (Objects.equals(getTag(), "Show")) {
                    confirm_dia();
                } else {
                    if (Objects.equals(Mat_Image_show.this.getCall_time(), "1")) {
                        if (Mat_Image_show.this.getMob_one().equals("")) {
                            Mat_Utils.INSTANCE.call_number(Mat_Image_show.this.getMob(), Mat_Image_show.this);
                        } else {
                            Mat_Utils.INSTANCE.call_number(Mat_Image_show.this.getMob() + "," + Mat_Image_show.this.getMob_one(), Mat_Image_show.this);
                        }
                    } else {
                        pay_dia_log(getCall_time_message());
                    }
                }
            } else {
                ToastHelper.showResourceMessage(Mat_Image_show.this, R.string.internet_toast).show();
            }
        });

        download.setOnClickListener(view -> {

            // API 23 to 28 go through the runtime WRITE_EXTERNAL_STORAGE check, and that path
            // skips the network test. Older versions need no runtime grant, so they and API 29
            // onward go straight to the network check and down_jathagam.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
                storagePermissionCheck();
            } else {
                if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Image_show.this)) {
                    down_jathagam();
                } else {
                    ToastHelper.showResourceMessage(Mat_Image_show.this, R.string.internet_toast).show();
                }
            }
        });

        share.setOnClickListener(view -> {
            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Image_show.this)) {
                share_jathagam();
            } else {
                ToastHelper.showResourceMessage(Mat_Image_show.this, R.string.internet_toast).show();
            }
        });

        // The indicator radius is 5 dp converted to pixels; for example, density 2.75 gives 13.75
        // px.
        float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(5 * density);

        // The arrows for the first page are set by hand because the page listener is added
        // afterwards and so never sees the initial setCurrentItem. With one image both arrows are
        // hidden, since page 0 is also the last page.
        if (mPager.getCurrentItem() == 0) {
            previous.setVisibility(View.INVISIBLE);
        } else {
            previous.setVisibility(View.VISIBLE);
        }
        if (mPager.getCurrentItem() == img.size() - 1) {
            next.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.VISIBLE);
        }

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is tested first, so a two-page list shows only next on page 0 and
                // only previous on page 1. Middle pages show both arrows.
                if (position == 0) {
                    next.setVisibility(View.VISIBLE);
                    previous.setVisibility(View.INVISIBLE);
                } else if (position == img.size() - 1) {
                    next.setVisibility(View.INVISIBLE);
                    previous.setVisibility(View.VISIBLE);
                } else {
                    next.setVisibility(View.VISIBLE);
                    previous.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Moves one page with the default smooth scroll. The page listener also updates both
        // arrows when the new page is selected.
        next.setOnClickListener(view -> {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            if (mPager.getCurrentItem() == img.size() - 1) {
                next.setVisibility(View.INVISIBLE);
            } else {
                next.setVisibility(View.VISIBLE);
            }
        });

        // Previous relies only on the page listener for arrow updates. On page 0 ViewPager clamps
        // the move to -1 back to 0.
        previous.setOnClickListener(view -> mPager.setCurrentItem(mPager.getCurrentItem() - 1));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Runs the payment check right away; no confirmation is shown before it.
     */
    public void confirm_dia() {
        delete_account();
    }

    /**
     * Sends a request to the full contactReportUrl, which comes from the server's button_url, and
     * hands a non-null body to customCallback. A null body or a failure never reaches the
     * callback, so a caller that closes its own dialog there leaves that dialog open. Only the
     * loading dialog, which cannot be cancelled, is dismissed.
     */
    public void freePlanClaim(Context context, String contactReportUrl, CustomCallback customCallback) {
        ProgressDialog progressDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        Get_Details_Api listApi = (Get_Details_Api) Mat_ServerInstance.INSTANCE.createService(Get_Details_Api.class);
        listApi.getClaimOffer(contactReportUrl).enqueue(new Callback<List<Mat_Delete_Report_Verify>>() {
            @Override
            public void onResponse(@NonNull Call<List<Mat_Delete_Report_Verify>> call, @NonNull Response<List<Mat_Delete_Report_Verify>> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    customCallback.onSucess(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Mat_Delete_Report_Verify>> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Payment check behind the call button and the offer dialogs. It posts action=check_payment
     * with loadid and user_id, plus already_shared once after a WhatsApp share. Success with an
     * empty paylink dials or shows an alert, and success with a paylink opens a payment page or
     * dialog. claim_offer and whatsapp_share open pay_dia_log_offer, and any other status only
     * dismisses the loading dialog.
     */
    void delete_account() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);

        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.show();

        final HashMap<String, String> map = new HashMap<>();

        map.put("action", "check_payment");
        if (already_share == 1) {
            map.put("already_shared", "1");
            // Reset in the same call so already_shared is sent once per completed share.
            already_share = 0;
        }
        BrinoriaBookStore_SupportUtils.putMapString(getLoadid(), map, "loadid");

        BrinoriaBookStore_SupportUtils.putMapString(sp.getString(this, "user_id"), map, "user_id");

        final Get_Details_Api listApi = (Get_Details_Api) Mat_ServerInstance.INSTANCE.createService(Get_Details_Api.class);

        listApi.getPayment(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(this, "v_code"), Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(this), map).enqueue(new Callback<List<Mat_Get_Payment_Details>>() {
            @Override
            public void onResponse(@NonNull Call<List<Mat_Get_Payment_Details>> call, @NonNull Response<List<Mat_Get_Payment_Details>> response) {

                Log.e("Response", new Gson().toJson(response.body()));
                dialog.dismiss();

                if (response.body() != null) {
                    // The reply list must hold at least one entry; only index 0 is read.
                    if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getStatus(), "success")) {

                        if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getPaylink(), "")) {
                            Toast.makeText(Mat_Image_show.this, " " + Objects.requireNonNull(response.body()).get(0).getTextmsg(), Toast.LENGTH_SHORT).show();

                            // Clearing tag makes later taps on the call button dial without asking
                            // the server. pay=yes lets onResume clear tag again when the activity
                            // is started afresh with a "Show" tag.
                            setTag("");
                            Mat_SharedPreference sp = getSp();
                            assert sp != null;
                            sp.putString(Mat_Image_show.this, "pay", "yes");
                            if (Objects.equals(getCall_time(), "1")) {
                                if (getMob_one().equals("")) {
                                    Mat_Utils.INSTANCE.call_number(getMob(), Mat_Image_show.this);
                                } else {
                                    Mat_Utils.INSTANCE.call_number(getMob() + "," + getMob_one(), Mat_Image_show.this);
                                }
                            } else {
                                pay_dia_log(getCall_time_message());
                            }
                        } else {
                            // With Mat_Utils' payment URL P, a paylink such as P +
                            // "tc_max_perday_limit.php?x=1" opens inside Mat_Payment_Activity when
                            // online. Every other non-empty paylink goes to pay_dia_one.
                            if (Objects.requireNonNull(response.body()).get(0).getPaylink().startsWith(Mat_Utils.INSTANCE.getPayment_URL() + "tc_max_perday_limit.php?")) {

                                if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Image_show.this)) {

                                    Intent intent = new Intent(Mat_Image_show.this, Mat_Payment_Activity.class);

                                    intent.putExtra("link", Objects.requireNonNull(response.body()).get(0).getPaylink());
                                    startActivity(intent);
                                } else {
                                    ToastHelper.showResourceMessage(Mat_Image_show.this, R.string.internet_toast).show();
                                }
                            } else {
                                Mat_Utils.INSTANCE.pay_dia_one(Mat_Image_show.this, Objects.requireNonNull(response.body()).get(0).getPaylink());
                            }
                        }
                    } else if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getStatus(), "claim_offer")) {
                        // claim_offer passes button_url as the claim request URL, while
                        // whatsapp_share below passes share_message as the text to share.
                        // pay_dia_log_offer tells the two apart by its last argument.
                        pay_dia_log_offer(Objects.requireNonNull(response.body()).get(0).getTextmsg(), Objects.requireNonNull(response.body()).get(0).getButton_name(), response.body().get(0).getButton_url(), "claim_plan");
                    } else if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getStatus(), "whatsapp_share")) {
                        pay_dia_log_offer(Objects.requireNonNull(response.body()).get(0).getTextmsg(), Objects.requireNonNull(response.body()).get(0).getButton_name(), response.body().get(0).getShare_message(), "share");

                    }
                }
            }

            // A network failure shows a generic toast and leaves tag unchanged, so the next tap
            // asks the server again.
            @Override
            public void onFailure(@NonNull Call<List<Mat_Get_Payment_Details>> call, @NonNull Throwable t) {
                dialog.dismiss();

                Toast.makeText(Mat_Image_show.this, R.string.some_think, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request as down_jathagam, but on an empty paylink the current image is shared instead
     * of saved. Share is unclickable while the request runs. Every path re-enables it, a null body
     * too.
     */
    private void share_jathagam() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.show();

        // Disabling clicks keeps a second tap from stacking another request and download while
        // this one runs.
        getShare().setClickable(false);

        final HashMap<String, String> map = new HashMap<>();

        // Uses the download action, so sharing is gated by the same server rule as saving.
        map.put("action", "jathagam_download");
        BrinoriaBookStore_SupportUtils.putMapString(getLoadid(), map, "loadid");

        BrinoriaBookStore_SupportUtils.putMapString(sp.getString(this, "user_id"), map, "user_id");

        final Get_Details_Api listApi = (Get_Details_Api) Mat_ServerInstance.INSTANCE.createService(Get_Details_Api.class);

        listApi.getPayment(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(this, "v_code"), Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(this), map).enqueue(new Callback<List<Mat_Get_Payment_Details>>() {
            @Override
            public void onResponse(@NonNull Call<List<Mat_Get_Payment_Details>> call, @NonNull Response<List<Mat_Get_Payment_Details>> response) {
                dialog.dismiss();
                getShare().setClickable(true);

                if (response.body() != null) {
                    if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getStatus(), "success")) {

                        getShare().setClickable(true);
                        if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getPaylink(), "")) {
                            // Shares the page on screen at reply time, so paging during the
                            // request changes which image is sent. With name "Profile" on page 2,
                            // the file is Profile_2.jpeg in Share_horo under the app's files
                            // directory.
                            downloadFile(Mat_Image_show.this, getImg().get(getMPager().getCurrentItem()), getName() + "_" + getMPager().getCurrentItem() + ".jpeg", "Share_horo", "jpeg");
                        } else {
                            Intent intent = new Intent(Mat_Image_show.this, Mat_Payment_Activity.class);
                            intent.putExtra("link", Objects.requireNonNull(response.body()).get(0).getPaylink());
                            startActivity(intent);
                        }


                    } else {
                        // Other statuses only restore the button; no message is shown.
                        getShare().setClickable(true);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<Mat_Get_Payment_Details>> call, @NonNull Throwable t) {
                dialog.dismiss();
                getShare().setClickable(true);
                Toast.makeText(Mat_Image_show.this, R.string.some_think, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the share download. The path array, the progress dialog and the handler are built
     * before the thread starts, so its completion message has a target. The dialog cannot be
     * cancelled and is closed only by ImageShowShareHandler. This must be called on a thread with
     * a Looper, such as the main thread, because Looper.myLooper() returns null elsewhere and the
     * Handler constructor then throws.
     */
    public void downloadFile(final Context mContext, String fileUrl, final String fileName, final String folderName, final String exe) {
        ProgressDialog d = new ProgressDialog(mContext);
        d.setMessage("Loading....");
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.show();
        // The path starts empty, so the handler treats a thread that never sets it as a failure.
        final String[] filePath = {""};
        Handler handler = new ImageShowShareHandler(filePath, mContext, this, d, Looper.myLooper());
        Thread checkUpdate = new ImageShowDownloadThread(mContext,folderName,fileName,filePath,fileUrl,handler);
        checkUpdate.start();
    }

    /**
     * Saves the page on screen through Mat_Utils.download_image. The name has no extension, for
     * example "Profile_0" for the first page.
     */
    void download_image_main() {
        Mat_Utils.INSTANCE.download_image(img.get(getMPager().getCurrentItem()), getName() + "_" + getMPager().getCurrentItem(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the event still goes to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs the screen view on each resume, including returns from the payment screen.
        FirebaseAnalytics fireAnal = FirebaseAnalytics.getInstance(this);
        Mat_Utils.INSTANCE.Fire_base_Analatics(fireAnal, "Image Full View Screen");

        // Once any payment check has stored pay=yes, every later resume clears tag, so the call
        // button dials without asking the server.
        if (Objects.equals(sp.getString(this, "pay"), "yes")) {
            setTag("");
        }

    }

    /**
     * Alert with an OK button that only closes it; the card_edit section of the shared layout is
     * hidden.
     */
    public void pay_dia_log(String message) {
        final Dialog confirm = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        confirm.setContentView(R.layout.mat_in_active);
        TextView msg = confirm.findViewById(R.id.message);
        TextView btnContinue = confirm.findViewById(R.id.buttonContinue);
        TextView title = confirm.findViewById(R.id.note_title);
        CardView line = confirm.findViewById(R.id.card_edit);
        line.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.alert));
        btnContinue.setText(getResources().getString(R.string.ok));
        msg.setText(message);
        btnContinue.setOnClickListener(view -> confirm.dismiss());
        confirm.show();
    }

    /**
     * Offer dialog whose show mode sets both the button label and its action. claim_plan uses the
     * server's button text and claims the plan at url. share labels the button SHARE NOW and sends
     * url as WhatsApp text. no shows OK and only closes the dialog. Any other value shows
     * choose_plan and opens the plan page. So url holds either a request URL or a message,
     * depending on show.
     */
    public void pay_dia_log_offer(String message, String button, String url, String show) {
        final Dialog confirm = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        confirm.setContentView(R.layout.mat_in_active);
        TextView msg = confirm.findViewById(R.id.message);
        TextView btnContinue = confirm.findViewById(R.id.buttonContinue);
        TextView title = confirm.findViewById(R.id.note_title);
        CardView line = confirm.findViewById(R.id.card_edit);
        line.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.alert));
        switch (show) {
            case "claim_plan":
                btnContinue.setText(button);
                break;
            case "no":
                btnContinue.setText(getResources().getString(R.string.ok));
                break;
            case "share":
                btnContinue.setText("SHARE NOW");
                break;
            default:
                btnContinue.setText(R.string.choose_plan);
                break;
        }
        msg.setText(message);
        btnContinue.setOnClickListener(v -> {


            // default is written first, but as in any Java switch it runs only when no case label
            // matches show.
            switch (show) {
                default:
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(this)) {
                        confirm.dismiss();

                        Intent intent = new Intent(Mat_Image_show.this, Mat_Payment_Activity.class);
                        intent.putExtra("what", "0");
                        // Example with payment URL P, user U, app_via A, v_code V and mat_lang L:
                        // P +
                        // "plan/1/?userid=U&app_via=A&show_pan=1&loadid=0&v_code=V&langID=L&payment_version=1".
                        // loadid is fixed at 0 here rather than taken from the profile.
                        intent.putExtra("link", Mat_Utils.INSTANCE.getPayment_URL() + "plan/1/?userid=" + sp.getString(Mat_Image_show.this, "user_id") + "&app_via=" + Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(Mat_Image_show.this) + "&show_pan=1" + "&loadid=0" + "&v_code=" + sp.getString(Mat_Image_show.this, "v_code") + "&langID=" + sp.getString(Mat_Image_show.this, "mat_lang") + "&payment_version=1");
                        startActivity(intent);
                    } else {
                        ToastHelper.showResourceMessage(Mat_Image_show.this, R.string.internet_toast).show();
                    }

                    break;
                case "claim_plan":
                    // An empty claim URL only closes the dialog.
                    if (Objects.equals(url, "")) {
                        confirm.dismiss();
                    } else {
                        // The offer dialog closes only when the claim reply arrives with a body,
                        // so a failed claim leaves it open for another try.
                        freePlanClaim(Mat_Image_show.this, url, new CustomCallback() {
                            @Override
                            public void onSucess(List<Mat_Delete_Report_Verify> value) {

                                confirm.dismiss();

                                // A successful claim re-runs the payment check so the next step is
                                // decided afresh after the claim.
                                if (Objects.equals(value.get(0).getStatus(), "success")) {
                                    delete_account();
                                } else if (Objects.equals(value.get(0).getStatus(), "already_claimed")) {
                                    ToastHelper.showShort(Mat_Image_show.this, value.get(0).getMessage()).show();
                                } else {
                                    ToastHelper.showShort(Mat_Image_show.this, getResources().getString(R.string.some_think)).show();
                                }
                            }
                        });
                    }
                    break;

                case "share":
                    confirm.dismiss();
                    // WhatsApp is tried before WhatsApp Business. With neither installed,
                    // pay_dia_whatsapp is shown instead and no share is launched.
                    if (Mat_Utils.INSTANCE.appInstalledOrNot(Mat_Image_show.this, "com.whatsapp")) {
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setPackage("com.whatsapp");
                        share.setType("text/*");
                        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name_tamil_one));
                        share.putExtra(Intent.EXTRA_TEXT, url);
                        // Launched through mLauncher so a RESULT_OK return sets already_share and
                        // re-runs the payment check.
                        mLauncher.launch(share);
                    } else if (Mat_Utils.INSTANCE.appInstalledOrNot(Mat_Image_show.this, "com.whatsapp.w4b")) {
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setPackage("com.whatsapp.w4b");
                        share.setType("text/*");
                        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name_tamil_one));
                        share.putExtra(Intent.EXTRA_TEXT, url);
                        mLauncher.launch(share);
                    } else {
                        Mat_Utils.INSTANCE.pay_dia_whatsapp(Mat_Image_show.this);
                    }
                    break;


                case "no":
                    confirm.dismiss();
                    break;
            }

        });
        confirm.show();
    }

    /**
     * Sends a stream URI and grants the receiving app read access. No chooser is wrapped around
     * the intent, so the system picks the target or asks for one.
     */
    public void shareFile(Uri uri, String type) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share);
    }

    /**
     * Decides how to reach down_jathagam on API 23 to 28, and a granted permission downloads at
     * once. Otherwise a dialog explains the need. On the first try its OK button requests the
     * permission and records that in first_time_permission_call. On later tries it opens this
     * app's settings page when the system will no longer show the request, and requests again when
     * it will.
     */
    public void storagePermissionCheck() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.download_image));
            // After one request, a false rationale result means the user chose not to be asked
            // again, so the text points to settings instead.
            if (sp.getInt(this, "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                builder.setMessage(getResources().getString(R.string.enable_settings));
            }
            builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                if (sp.getInt(Mat_Image_show.this, "first_time_permission_call") == 0) {
                    mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The flag is written right after launch, before the result arrives, so even a
                    // dismissed request counts as the first try.
                    sp.putInt(Mat_Image_show.this, "first_time_permission_call", 1);
                } else {
                    // Rechecked at click time, so a grant given in between goes straight to the
                    // download.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // A package: URI opens this app's details page, where storage access
                            // can be switched on by hand.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            this.startActivity(intent);
                        } else {
                            mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    } else {
                        down_jathagam();
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel_one, (dialogInterface, i) -> dialogInterface.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            down_jathagam();
        }
    }

    /**
     * Posts action=jathagam_download. On success with an empty paylink it saves the current image,
     * and any other paylink opens Mat_Payment_Activity. Download stays unclickable during the
     * request and is re-enabled by every response, a null body too.
     */
    private void down_jathagam() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.show();

        // Disabled first so repeated taps cannot queue more requests while this one runs.
        getDownload().setClickable(false);

        final HashMap<String, String> map = new HashMap<>();

        map.put("action", "jathagam_download");
        BrinoriaBookStore_SupportUtils.putMapString(getLoadid(), map, "loadid");

        BrinoriaBookStore_SupportUtils.putMapString(sp.getString(this, "user_id"), map, "user_id");

        final Get_Details_Api listApi = (Get_Details_Api) Mat_ServerInstance.INSTANCE.createService(Get_Details_Api.class);

        listApi.getPayment(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(this, "v_code"), Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(this), map).enqueue(new Callback<List<Mat_Get_Payment_Details>>() {
            @Override
            public void onResponse(@NonNull Call<List<Mat_Get_Payment_Details>> call, @NonNull Response<List<Mat_Get_Payment_Details>> response) {
                dialog.dismiss();
                getDownload().setClickable(true);

                if (response.body() != null) {
                    if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getStatus(), "success")) {

                        getDownload().setClickable(true);
                        if (Objects.equals(Objects.requireNonNull(response.body()).get(0).getPaylink(), "")) {
                            // Saves the page on screen at reply time, so paging during the request
                            // changes which image is saved.
                            download_image_main();
                        } else {
                            Intent intent = new Intent(Mat_Image_show.this, Mat_Payment_Activity.class);
                            intent.putExtra("link", Objects.requireNonNull(response.body()).get(0).getPaylink());
                            startActivity(intent);
                        }

                    } else {
                        // Other statuses give no feedback beyond restoring the button.
                        getDownload().setClickable(true);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<Mat_Get_Payment_Details>> call, @NonNull Throwable t) {
                dialog.dismiss();
                getDownload().setClickable(true);
                Toast.makeText(Mat_Image_show.this, R.string.some_think, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public int getPos() {
        return pos;
    }

    /**
     * pos is read only in onCreate, so setting it later does not move the pager.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public TextView getDownload() {
        return download;
    }

    public void setDownload(TextView download) {
        this.download = download;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public String getLoadid() {
        return loadid;
    }

    public void setLoadid(String loadid) {
        this.loadid = loadid;
    }

    public LinearLayout getLine_bot_intrest() {
        return line_bot_intrest;
    }

    public void setLine_bot_intrest(LinearLayout line_bot_intrest) {
        this.line_bot_intrest = line_bot_intrest;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getMob_one() {
        return mob_one;
    }

    public void setMob_one(String mob_one) {
        this.mob_one = mob_one;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Only the value "Show" routes the call button through the server check. onResume and a
     * successful check set tag to "".
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public String getCall_time_message() {
        return call_time_message;
    }

    public void setCall_time_message(String call_time_message) {
        this.call_time_message = call_time_message;
    }

    public String getName_app() {
        return name_app;
    }

    public void setName_app(String name_app) {
        this.name_app = name_app;
    }

    public TextView getTxt_age() {
        return txt_age;
    }

    public void setTxt_age(TextView txt_age) {
        this.txt_age = txt_age;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getAlready_share() {
        return already_share;
    }

    /**
     * A value of 1 adds already_shared=1 to the next delete_account request, which then resets it
     * to 0.
     */
    public void setAlready_share(int already_share) {
        this.already_share = already_share;
    }

    public CirclePageIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(CirclePageIndicator indicator) {
        this.indicator = indicator;
    }

    public LinearLayout getLine_call() {
        return line_call;
    }

    public void setLine_call(LinearLayout line_call) {
        this.line_call = line_call;
    }

    public ActivityResultLauncher<Intent> getMLauncher() {
        return mLauncher;
    }

    public void setMLauncher(ActivityResultLauncher<Intent> mLauncher) {
        this.mLauncher = mLauncher;
    }

    /**
     * The pager's current item is the index used for both the image URL and the file name on save
     * and share.
     */
    public ViewPager getMPager() {
        return mPager;
    }

    public void setMPager(ViewPager mPager) {
        this.mPager = mPager;
    }

    public String getMari_name() {
        return mari_name;
    }

    public void setMari_name(String mari_name) {
        this.mari_name = mari_name;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageView getNext() {
        return next;
    }

    public void setNext(ImageView next) {
        this.next = next;
    }

    public ImageView getPrevious() {
        return previous;
    }

    public void setPrevious(ImageView previous) {
        this.previous = previous;
    }

    public TextView getShare() {
        return share;
    }

    public void setShare(TextView share) {
        this.share = share;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public Mat_SharedPreference getSp() {
        return sp;
    }

    /**
     * Replaces the preference helper used by every later read and write in this activity,
     * including the one delete_account fetches through getSp.
     */
    public void setSp(Mat_SharedPreference sp) {
        this.sp = sp;
    }

    /**
     * Named getTitleView because a getTitle() returning TextView would clash with
     * Activity.getTitle(), which returns CharSequence.
     */
    public TextView getTitleView() {
        return title;
    }

    /**
     * Overloads Activity.setTitle(CharSequence) rather than overriding it, so it only swaps the
     * stored view and leaves the window title alone.
     */
    public void setTitle(TextView title) {
        this.title = title;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public String getValue() {
        return value;
    }

    /**
     * value is parsed only in onCreate, so changing it later does not reload the pager.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
