/*
 * Shows a two-tab article screen: a ViewPager2 fed by CategoryPagerAdapter, kept in step with a
 * TabLayout. The chosen tab is stored in the static currentTabIndex, so it survives from one
 * instance to the next. The "registred" extra decides the start: 0 restores the saved tab, and 1
 * opens the terms dialog or, once the "artical_t_c" preference is non-zero, the article form
 * directly. continueAfterTerms links the terms dialog to showQuestionDialog. Clicks go to
 * UngalPakkamClickListener with integer codes.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import callbacks.TabPageCallback;
import androidx.viewpager2.widget.ViewPager2;

import listeners.PayloadClickListener;
import listeners.DialogCloseListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import web.ScreenWebViewClient;

import app.callbacks.DismissListener;
import app.callbacks.UngalPakkamClickListener;
import app.callbacks.UiTaskRunner;
import app.callbacks.UngalPakkamHandler;
import app.callbacks.ServerSyncThread;
import app.callbacks.CategoryPagerAdapter;
import app.callbacks.ActionClickListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;


import app.ui.PrefsHelper;
import app.ui.ActivityLongClickListener;

public class Ungal_pakkam_Activity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    public Toolbar toolbar;
    public TextView subtitle;
    public ImageView backArrow;
    /**
     * These fields are static and shared by every instance; this one is cleared when the instance
     * that set it is destroyed.
     */
    public static FloatingActionButton new_qus;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public final String tag = "MainActivity";
    public ProgressDialog progressDialog;
    public String storedTextB = "", storedTextD = "";

    public ImageView extra, info, account;
    public final PrefsHelper prefs = new PrefsHelper();
    public boolean check_valid = false;
    public int check_reg = 0;
    public int agreeLabelFlag = 0;
    public int termsViewOnly = 0;
    public String accountState = "", postStatus = "";

    @Override
    public final void onDestroy() {
        // Leaving this screen resets the "deeplink_via" preference to 0.
        Context context = getApplicationContext();
        prefs.putIntPref(context, "deeplink_via", 0);
        // The static is cleared only if it still points to this instance's own button, so a newer
        // instance that has already replaced it keeps its reference.
        if (new_qus == findViewById(R.id.new_qus)) {
            new_qus = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // From the second tab, back returns to the first tab instead of leaving; from the first
        // tab it finishes the activity and resets the saved index to 0.
        if (currentTabIndex == 1) {
            viewPager.setCurrentItem(0);
        } else {
            finish();
            currentTabIndex = 0;
        }
    }


    public final void loadDataWithProgress() {

        // The progress dialog cannot be cancelled, so it stays until other code dismisses
        // progressDialog; the handler is bound to the calling thread's Looper.
        progressDialog = new ProgressDialog(Ungal_pakkam_Activity.this);
        progressDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Run the request on a background thread with a handler on the current looper
        new ServerSyncThread(Ungal_pakkam_Activity.this, new UngalPakkamHandler(Ungal_pakkam_Activity.this, Looper.myLooper(), 1), 1).start();

    }

    /**
     * Because this is static, the index outlives this activity within the process, and onCreate
     * reapplies it when check_valid is set.
     */
    public static int currentTabIndex = 0;
    public Dialog questionDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        toolbar = findViewById(R.id.toolbar_1);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        backArrow = toolbar.findViewById(R.id.backarrow);
        account = toolbar.findViewById(R.id.account_button);
        extra = toolbar.findViewById(R.id.new_articals_icon);
        info = toolbar.findViewById(R.id.information_button);
        account.setVisibility(View.VISIBLE);
        info.setVisibility(View.VISIBLE);

        extra.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);

        Bundle bundle = getIntent().getExtras();

        // With no extras, check_reg stays 0 and check_valid stays false, so the saved tab is not
        // restored.
        if (bundle != null) {
            try {
                // Bundle.getInt returns 0 for a missing key, which then sets check_valid through
                // the check below.
                check_reg = bundle.getInt("registred");
            } catch (Exception e) {
                check_valid = true;
            }
            if (check_reg == 0) {
                check_valid = true;
            }
        }

        account.setOnClickListener(new UngalPakkamClickListener(this, 0));

        LinearLayout ads_lay = findViewById(R.id.ads_lay);
        subtitle.setText("உங்கள் கட்டுரைகள்");
        tabLayout = findViewById(R.id.tablayout_id);
        new_qus = findViewById(R.id.new_qus);
        tabLayout.addTab(tabLayout.newTab().setText("கட்டுரைகள்"));
        tabLayout.addTab(tabLayout.newTab().setText("எனது கட்டுரைகள்"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.viewpager);
        // The adapter's page count comes from the tab count, which is 2 here, so pages and tabs
        // line up one to one.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(this, tabLayout.getTabCount(), 0);
        viewPager.setAdapter(adapter);
        info.setOnClickListener(new UngalPakkamClickListener(this, 1));
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(this);
        // The new-question button starts out hidden.
        new_qus.setVisibility(View.GONE);
        viewPager.registerOnPageChangeCallback(new TabPageCallback(this, 3));
        backArrow.setOnClickListener(new UngalPakkamClickListener(this, 2));
        // This runs after the adapter is set, so the saved index refers to an existing page.
        if (check_valid) {
            viewPager.setCurrentItem(currentTabIndex);
        }
        // Registration value 1 opens the terms dialog first unless "artical_t_c" is already
        // non-zero, in which case it goes straight to the article form.
        if (check_reg == 1) {
            if (prefs.getIntPref(Ungal_pakkam_Activity.this, "artical_t_c") == 0) {
                showTermsDialog();
            } else {
                showQuestionDialog();
            }
        }

        new_qus.setOnClickListener(new UngalPakkamClickListener(this, 3));

        extra.setOnClickListener(new UngalPakkamClickListener(this, 4));
        // UiTaskRunner with code 0 runs once, 300 ms after onCreate, on this thread's looper.
        new Handler(Looper.myLooper()).postDelayed(new UiTaskRunner(this, 0), 300);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Selecting a tab moves the pager and also records the index in the static field that
        // onBackPressed and later instances use.
        viewPager.setCurrentItem(tab.getPosition());
        currentTabIndex = tab.getPosition();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final void showTermsDialog() {
        Dialog dialog;
        dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        TextView agree = dialog.findViewById(R.id.agree);
        WebView terms = dialog.findViewById(R.id.terms_condition);
        RelativeLayout checkall = dialog.findViewById(R.id.check_final_relay);

        // agreeLabelFlag 1 swaps the English "I Agree" label for a Tamil one.
        if (agreeLabelFlag == 1) {
            agree.setText("சரி");
        } else {
            agree.setText("I Agree");
        }
        terms.loadUrl("file:///android_asset/terms_condition1.html");
        terms.setOnLongClickListener(new ActivityLongClickListener(17));
        terms.setWebViewClient(new ScreenWebViewClient(this, 9));
        // The checkbox row is hidden, so the agree button alone confirms.
        checkall.setVisibility(View.GONE);
        checkall.setVisibility(View.GONE);
        // The agree button gets the dialog as well as the activity, along with code 5.
        agree.setOnClickListener(new ActionClickListener2(5, this, dialog));
        dialog.setOnDismissListener(new DialogCloseListener(this, 9));
        dialog.show();

    }

    /** After the terms are accepted, the article form opens. */
    public final void continueAfterTerms() {
        showQuestionDialog();
    }

    public final void showQuestionDialog() {
        // The dialog is kept in a field so that code outside this method can reach it after it is
        // shown.
        questionDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        questionDialog.setContentView(R.layout.question_layout);
        TextView tin = questionDialog.findViewById(R.id.text);
        EditText otp_edit = questionDialog.findViewById(R.id.otp_edit);
        EditText qus_head = questionDialog.findViewById(R.id.qus_head);
        TextView submit = questionDialog.findViewById(R.id.submit);
        ImageView take_photo = questionDialog.findViewById(R.id.upload_image_fourm);
        qus_head.setVisibility(View.VISIBLE);
        ImageView backArrow = questionDialog.findViewById(R.id.backarrow);
        TextView subtitle = questionDialog.findViewById(R.id.subtitle);
        LinearLayout ads_lay = questionDialog.findViewById(R.id.ads_lay);
        RelativeLayout rlterms = questionDialog.findViewById(R.id.relativelayout);
        // The Scroller and ScrollingMovementMethod let a long article scroll inside the field
        // itself.
        otp_edit.setScroller(new Scroller(getApplicationContext()));
        otp_edit.setVerticalScrollBarEnabled(true);
        otp_edit.setMovementMethod(new ScrollingMovementMethod());

        take_photo.setVisibility(View.GONE);
        backArrow.setOnClickListener(new UngalPakkamClickListener(this, 5));

        subtitle.setText("கட்டுரையை பதிவிடவும்");
        tin.setText("கட்டுரையை பதிவிடவும்");
        tin.setVisibility(View.GONE);
        tin.setTextColor(getResources().getColor(R.color.white));
        otp_edit.setHint("தங்களது கட்டுரையை பதிவிடவும்");
        submit.setText("பதிவேற்று");
        submit.setVisibility(View.VISIBLE);
        // Both the heading field and the body field are passed to the submit listener, along with
        // code 15.
        submit.setOnClickListener(new PayloadClickListener(this, qus_head, otp_edit, 15));
        questionDialog.show();

        // The dismiss listener is attached after show(), so it applies to the first and every
        // later dismissal of this dialog.
        questionDialog.setOnDismissListener(new DismissListener(2));
    }

}
