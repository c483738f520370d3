/*
 * Runs a two-tab question-and-answer screen, where a TabLayout with two tabs drives a ViewPager2
 * filled by CategoryPagerAdapter. The static tab_pos records the selected tab, so back press on
 * the second tab returns to the first instead of finishing. On create, the "registred" intent
 * extra decides whether to restore tab_pos and whether to open the terms dialog or the question
 * form. Account checks and uploads run on worker threads that report to handlers built on the
 * calling thread's looper, behind non-cancelable progress dialogs.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;


import web.ScreenWebViewClient;

import app.forum.support.ForumClickListener;
import app.forum.support.ForumDialogClickListener;
import app.forum.support.ForumHandler;
import app.forum.support.ForumWorker;

import app.market.LongPressListener;

import results.ResultRegistrar;

import app.callbacks.CategoryPagerAdapter;
import app.callbacks.DismissListener;
import app.callbacks.SelectionListCallback;
import app.callbacks.ActionClickListener2;

import java.io.File;
import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import observers.ResponseCallback;

import app.payment3.WorkerThread;
import app.payment3.MessageHandler;


import app.tasks.TaskRunnable;

import app.ui.PrefsHelper;

public class Forum_Activity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Static, so this button reference and tab_pos are shared by every instance of this activity
     * in the process.
     */
    public static FloatingActionButton new_quest;
    public static int tab_pos = 0;
    public ImageView photoView;

    // Views
    public Toolbar toolbar;
    public TextView subtitle;
    public ImageView backArrow, accountButton, newArticleIcon, infoButton;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public Dialog questionDialog;
    public ProgressDialog progressDialog;

    public final String tag = "MainActivity";
    public String pendingText = "", pendingTitle = "", pendingUrl = "";
    public final PrefsHelper prefs = new PrefsHelper();
    public boolean change_fragment = false;
    public ArrayList questionList = new ArrayList();
    public final ArrayList photoPaths = new ArrayList();
    public int registred = 0;
    public int update_flag = 0;

    /**
     * Built as a field initializer, so it runs when the activity is constructed, before onCreate.
     */
    public final ResponseCallback imagePicker = ResultRegistrar.register(this, this, new SelectionListCallback(this, 2));

    @Override
    public final void onBackPressed() {

        // Position 1 is the second tab, so back navigation first steps back to the first page.
        if (tab_pos == 1) {

            viewPager.setCurrentItem(0);

        } else {

            finish();

            // tab_pos is static and outlives this instance, so it is reset here and a later launch
            // does not restore the second tab.
            tab_pos = 0;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        toolbar = (Toolbar) findViewById(R.id.toolbar_1);
        setSupportActionBar(toolbar);
        subtitle = (TextView) toolbar.findViewById(R.id.subtitle);
        backArrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        accountButton = (ImageView) toolbar.findViewById(R.id.account_button);
        newArticleIcon = (ImageView) toolbar.findViewById(R.id.new_articals_icon);
        infoButton = (ImageView) toolbar.findViewById(R.id.information_button);

        accountButton.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.VISIBLE);

        newArticleIcon.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);

        // Condition check
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so extras without "registred" leave registred
        // at 0 and set change_fragment. With no extras at all, change_fragment stays false and
        // neither dialog below opens.
        if (bundle != null) {
            try {
                registred = bundle.getInt("registred");
            } catch (Exception e) {
                change_fragment = true;
            }
            if (registred == 0) {
                change_fragment = true;
            }
        }

        accountButton.setOnClickListener(new ForumClickListener(this, 0));
        subtitle.setText("கேள்வி பதில்கள்");

        this.tabLayout = (TabLayout) findViewById(R.id.tablayout_id);
        new_quest = (FloatingActionButton) findViewById(R.id.new_qus);

        // The local variable shadows the field and points to the same TabLayout.
        TabLayout tabLayout = this.tabLayout;
        TabLayout.Tab questionsTab = tabLayout.newTab();
        questionsTab.setText("கேள்விகள்");
        tabLayout.addTab(questionsTab);
        TabLayout.Tab myQuestionsTab = tabLayout.newTab();
        myQuestionsTab.setText("எனது கேள்விகள்");
        tabLayout.addTab(myQuestionsTab);

        viewPager = (ViewPager2) findViewById(R.id.viewpager);
        // The adapter is given the tab count, which is 2 after the two addTab calls above.
        viewPager.setAdapter(new CategoryPagerAdapter(this, this.tabLayout.getTabCount(), 3));

        infoButton.setOnClickListener(new ForumClickListener(this, 1));

        // Tab selection moves the pager through onTabSelected, and page changes go to
        // TabPageCallback.
        this.tabLayout.addOnTabSelectedListener(this);
        viewPager.registerOnPageChangeCallback(new TabPageCallback(this, 6));

        backArrow.setOnClickListener(new ForumClickListener(this, 2));

        // This restores the tab remembered in the static tab_pos. For example, if a previous visit
        // left tab_pos at 1, the pager opens on the second tab.
        if (change_fragment) {
            viewPager.setCurrentItem(tab_pos);
        }

        // Terms are shown until they have been accepted, then the question form
        if (registred == 1) {
            if (prefs.getIntPref(this, "forum_t_c") == 0) {
                showTermsDialog();
            } else {
                showQuestionDialog();
            }
        }

        new_quest.setOnClickListener(new ForumClickListener(this, 3));
        newArticleIcon.setOnClickListener(new ForumClickListener(this, 4));

        // The TaskRunnable is posted on this thread's looper and runs 300 ms after onCreate
        // returns.
        new Handler(Looper.myLooper()).postDelayed(new TaskRunnable(this, 12), 300L);
    }

    @Override
    public final void onDestroy() {
        // "deeplink_via" is reset to 0 through the application context before the superclass tears
        // the activity down.
        prefs.putIntPref(getApplicationContext(), "deeplink_via", 0);
        super.onDestroy();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        // The pager moves first, and then the position is stored for onBackPressed and for a later
        // onCreate.
        viewPager.setCurrentItem(tab.getPosition());

        tab_pos = tab.getPosition();

    }

    /**
     * The dialog is kept in the progressDialog field, unlike the local one in uploadData.
     * ForumHandler is bound to the current looper, so its messages are handled on this thread
     * while ForumWorker runs separately. continueAfterTerms calls this method.
     */
    public final void showAccountProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ForumHandler accountHandler = new ForumHandler(this, Looper.myLooper(), 1);
        new ForumWorker(this, accountHandler, 1).start();
    }

    public final void showTermsDialog() {

        // The agree label depends on update_flag: 1 gives "சரி", and any other value gives "I
        // Agree".
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        TextView agree = (TextView) dialog.findViewById(R.id.agree);
        WebView term_web = (WebView) dialog.findViewById(R.id.terms_condition);
        RelativeLayout check_final_relay = (RelativeLayout) dialog.findViewById(R.id.check_final_relay);
        if (update_flag == 1) {
            agree.setText("சரி");
        } else {
            agree.setText("I Agree");
        }
        // The terms text comes from a bundled asset page, and the extra check area in the layout
        // is hidden.
        term_web.loadUrl("file:///android_asset/terms_condition.html");
        term_web.setOnLongClickListener(new LongPressListener(1));
        term_web.setWebViewClient(new ScreenWebViewClient(this, 13));
        check_final_relay.setVisibility(View.GONE);

        // The listener receives the dialog itself, along with code 23.
        agree.setOnClickListener(new ActionClickListener2(23, this, dialog));

        dialog.setOnDismissListener(new listeners.DialogCloseListener(this, 11));

        dialog.show();
    }

    /**
     * Builds a full-screen translucent dialog for writing a question. photoView is stored in a
     * field so the picture view outlives this method; the other views stay local.
     */
    public final void showQuestionDialog() {

        questionDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        questionDialog.setContentView(R.layout.question_layout);
        TextView upload_image_fourm_text;
        TextView q_t = (TextView) questionDialog.findViewById(R.id.text);
        RelativeLayout r1 = (RelativeLayout) questionDialog.findViewById(R.id.relativelayout);
        EditText qus_edit = (EditText) questionDialog.findViewById(R.id.otp_edit);
        TextView submit = (TextView) questionDialog.findViewById(R.id.submit);
        ImageView backArrow = (ImageView) questionDialog.findViewById(R.id.backarrow);
        photoView = (ImageView) questionDialog.findViewById(R.id.upload_image_fourm);
        TextView subtitle = (TextView) questionDialog.findViewById(R.id.subtitle);
        upload_image_fourm_text = (TextView) questionDialog.findViewById(R.id.upload_image_fourm_text);

        LinearLayout ads_layout = (LinearLayout) questionDialog.findViewById(R.id.ads_lay);
        ads_layout.setVisibility(View.GONE);
        // A Scroller, a vertical scrollbar and ScrollingMovementMethod together let long question
        // text scroll inside the box.
        qus_edit.setScroller(new Scroller(getApplicationContext()));
        qus_edit.setVerticalScrollBarEnabled(true);
        qus_edit.setMovementMethod(new ScrollingMovementMethod());
        upload_image_fourm_text.setVisibility(View.VISIBLE);
        // The back and submit listeners both receive qus_edit, with codes 0 and 1.
        backArrow.setOnClickListener(new ForumDialogClickListener(this, qus_edit, 0));
        photoView.setOnClickListener(new ForumClickListener(this, 5));

        subtitle.setText("கேள்வி கேட்க");
        q_t.setText("தங்களது சந்தேகம் மற்றும் கேள்விகளை கீழே கொடுக்கவும் ");
        qus_edit.setBackgroundColor(Color.parseColor("#d9d9d9"));

        qus_edit.setTextColor(Color.parseColor("#000000"));
        submit.setText("பதிவேற்று");
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(new ForumDialogClickListener(this, qus_edit, 1));
        questionDialog.show();
        // The dismiss listener is attached after show(), and it still applies to any later
        // dismissal.
        questionDialog.setOnDismissListener(new DismissListener(13));
    }

    /** After the terms are accepted, the account check leads on to the question form. */
    public final void continueAfterTerms() {
        showAccountProgress();
    }

    /**
     * photoPaths is emptied before each upload so paths from an earlier attempt are not reused.
     */
    public final void uploadData() {
        photoPaths.clear();
        // The worker and the handler both receive this one-element array, which starts as null, so
        // a File stored in it by one of them is seen by the other.
        final File[] files = {null};

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
        pDialog.setCancelable(false);
        pDialog.show();
        // The local progress dialog is handed to the handler directly, together with the shared
        // files slot.
        MessageHandler imgHandler = new MessageHandler(this, Looper.myLooper(), files, pDialog, 9);
        new WorkerThread(this, files, imgHandler, 6).start();
    }

    /**
     * Empty, but required by TabLayout.OnTabSelectedListener.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

}
