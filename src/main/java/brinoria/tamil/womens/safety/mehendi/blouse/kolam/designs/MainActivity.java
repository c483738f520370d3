/*
 * MainActivity is the app's home screen. onCreate builds the drawer and tile grid, creates local
 * SQLite tables, and asks the server for the verified registration count. That count reaches
 * showMatrimonyCount through a shared MatrimonyCountRepository and the observed
 * SharedStateViewModel. On the first launch of each day onCreate shows a full-screen quote dialog;
 * on later launches it asks for the notification permission and checks for an update. Incoming
 * view links or notification extras are sent to openMatrimony. Image archives are fetched in two
 * steps: startDownload sets downloadType and progressDialog, then unpackDownload reads both to
 * extract the archive and open the matching list.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.MatrimonyCountRepository;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import api.ApiClient;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import brinoria.book.store.library.activity.LongClickHandler;
import brinoria.matrimony_lib.Activity.Mat_Matrimony;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.mvvm.model.MatrimonyCount;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment3.BackgroundTask;
import app.payment3.DismissDialogListener;
import app.payment3.ResponseCallback;

import app.quadevik.NetworkHelper;

import app.share.task.DispatchRunnable;


import app.ui.ActivityHandler;
import app.ui.AdInitListener;
import app.ui.DatabaseHelper;
import app.ui.DialogDismissListener;
import app.ui.ErrorClearWatcher;
import app.ui.FormSubmitListener;
import app.ui.LanguageDialogListener;
import app.ui.MainMenuClickListener;
import app.ui.MainMenuClickListener2;
import app.ui.PrefsHelper;
import app.ui.ProgressWebChromeClient;
import app.ui.RateDialogClickListener;
import app.ui.ReviewHandler;

import app.viewmodel.SharedStateViewModel;

/**
 * The class implements NavigationView.OnNavigationItemSelectedListener so that onCreate can
 * register this activity on the drawer's NavigationView. Drawer taps then arrive in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static String lastTitle = "", lastMessage = "";

    /**
     * These helpers are static, so every MainActivity instance shares them. dataPrefs holds one int
     * flag per formatted date, plus token and user details.
     */
    public static final PrefsHelper addLoadedPrefs = new PrefsHelper();
    public static final PrefsHelper dataPrefs = new PrefsHelper();

    /**
     * onCreate opens this as Fav_DB and makes sure four favourites tables exist, all with the same
     * columns.
     */
    public SQLiteDatabase favDatabase;

    /**
     * onCreate fills each tile field from the layout and gives it a click listener. The code
     * passed to that listener decides which screen the tile opens.
     */
    public LinearLayout kolamLayout, maganthiLayout, selfDefenceLayout, blouseLayout;

    public LinearLayout homeMaintenanceLayout, homeDecorationsLayout, viyabarangalLayout, galtaRaLayout;
    public LinearLayout startUpsLayout, awarenessLayout, handCraftLayout, healthLayout, dialogsLayout;
    public LinearLayout homeLeaderLayout, childCareLayout, samaiyalLayout, feedbacksLayout, appToolsLayout;
    public LinearLayout notiLayout, brinoriaAppsLayout,  diyaLayout, quadeVikLayout, bookStoreLayout;
    public LinearLayout womenAchieversLayout, lawsLayout, schemesLayout, helpLineLayout, callTaxiLayout, articlesLayout;
    public LinearLayout hospitalAddressLayout, policeStationLayout;

    /**
     * matrimonyLayout is a RelativeLayout, unlike the other tiles. onResume switches
     * registerFreeText between Open and Register Free. showMatrimonyCount writes the server's
     * count into totalRegistrationText.
     */
    public RelativeLayout matrimonyLayout;
    public TextView registerFreeText, totalRegistrationText;

    /**
     * versionText and nameText sit in the drawer header and show versionCode and versionName.
     * notificationCountText is the unread badge that onResume refreshes.
     */
    public TextView versionText, nameText, notificationCountText;
    public AppUpdateManager appUpdateManager;

    /**
     * myDB stays null until onCreate opens the myDB database. onResume queries it, which works
     * because Android always runs onCreate before onResume.
     */
    public SQLiteDatabase myDB = null;

    public HttpURLConnection httpConnection;
    /**
     * startDownload sets progressDialog and every exit path of unpackDownload dismisses it.
     * unpackDownload therefore needs startDownload to have run first on this instance.
     */
    public ProgressDialog progressDialog;
    public int version = 0;

    /**
     * showExitDialog creates exitDlg; onDestroy dismisses it if it is still showing.
     */
    public Dialog exitDlg;

    /**
     * onDestroy destroys interstitialAd when it is non-null.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Unlike the two static helpers above, backPressPrefs belongs to this instance. It stores the
     * rateus flag, the per-archive download flags, the screen metrics and the db_move flag.
     */
    public final PrefsHelper backPressPrefs = new PrefsHelper();

    /**
     * onCreate builds myDbHelper with mode 1 on every launch. It only calls createDatabase and
     * openDatabase when the db_move flag for the current version code is still 0.
     */
    public DatabaseHelper myDbHelper;
    public DatabaseHelper otherDbHelper;
    public DatabaseHelper extraDbHelper;
    /**
     * onCreate creates matSharedPreference. onResume and openMatrimony read it, so both depend on
     * onCreate having run.
     */
    public Mat_SharedPreference matSharedPreference;

    /**
     * onCreate attaches the shared repository to model and observes model's shared data for the
     * count. onDestroy removes that observer.
     */
    public SharedStateViewModel model;

    /**
     * openMatrimony sends "15" as a literal rather than reading this field. Keep the two in step.
     */
    public final int versionCode = 15;
    public final String versionName = "2.4";

    /**
     * This selects the archive for startDownload: 1, 2 or 3. Any other value leaves url and desc
     * empty.
     */
    public int downloadType = 0;
    /** Set when the image archive download fails, so the unpack step reports an error instead. */
    public boolean isDialogShown = false;

    @Override
    public final void onBackPressed() {
        // Back presses go through three states. An open drawer is closed first. With the drawer
        // shut, the first press only sets clickCounter and shows a toast. A later press opens the
        // rate dialog if rateus is 0, and otherwise opens showRateDialog.
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (clickCounter == 0) {

            clickCounter = 1;

            AppUtils.showLongToast(this, "செயலியை விட்டு வெளியேற மீண்டும் அழுத்தவும்");

        } else {
            if (backPressPrefs.getIntPref(this,"rateus") == 0) {

                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rate_us);
                TextView btnRateUs, btnFeedBack;
                ImageView imgRating;


                btnRateUs = dialog.findViewById(R.id.txtRateUs);
                btnFeedBack = dialog.findViewById(R.id.txtFeedBack);
                imgRating = dialog.findViewById(R.id.imgRating);

                // rateus becomes 1 before the dialog is shown, so this dialog appears at most once
                // for the stored prefs, even if the user closes it without choosing.
                backPressPrefs.putIntPref(this,"rateus", 1);

                // One listener class handles all three views, told apart by mode: 0 for the rating
                // image, 1 for the rate text, 2 for the feedback text. Dismissing the dialog runs
                // DialogDismissListener in mode 0.
                imgRating.setOnClickListener(new RateDialogClickListener(this, dialog, 0));
                btnRateUs.setOnClickListener(new RateDialogClickListener(this, dialog, 1));
                btnFeedBack.setOnClickListener(new RateDialogClickListener(this, dialog, 2));
                dialog.setOnDismissListener(new DialogDismissListener(this, 0));
                dialog.show();

            } else {

                showRateDialog();
            }
        }
    }

    /**
     * Asks for the matrimony language with a single-choice list. The first item starts selected,
     * and languageChoice is reset to 0 to match it. LanguageDialogListener handles item taps in
     * mode 0 and the OK button in mode 1. A touch outside the dialog does not close it.
     */
    public final void choose_language() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
        builder1.setTitle("மொழியை தேர்ந்தெடுக்கவும்");
        final String[] langs = {"தமிழ்", "English"};
        languageChoice = 0;
        builder1.setSingleChoiceItems(langs, 0, new LanguageDialogListener(MainActivity.this, 0));
        builder1.setNegativeButton(Html.fromHtml("<font color='#000'>OK</font>"), new LanguageDialogListener(MainActivity.this, 1));
        Dialog dialog = builder1.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * choose_language sets this back to 0 each time it opens, which matches the item it
     * preselects.
     */
    public int languageChoice = 0;

    /** Unpacks the downloaded image archive into files/MMO/ and opens the list it was for. */
    public final void unpackDownload() {
        if (!isDialogShown) {
            try {
                // The archive is expected at files/MMO/newfile.zip. startDownload hands the same
                // file name, newfile.zip, to BackgroundTask.
                String destinationFolder = new File(getFilesDir(), "MMO").getAbsolutePath() + "/";
                String zipFile = destinationFolder + "newfile.zip";
                FileInputStream fis = new FileInputStream(zipFile);
                try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
                File destinationDir = new File(destinationFolder);
                ZipEntry ze;
                while ((ze = zis.getNextEntry()) != null) {
                    // Each entry is copied in chunks of up to 1024 bytes. Every chunk passes
                    // through fout, is written out, and fout is reset, so fout never holds more
                    // than one chunk. For example, a 2500-byte entry is read as 1024, 1024 and 452
                    // bytes.
                    ByteArrayOutputStream fout = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int count;
                    String fileName = ze.getName();
                    File outFile = new File(destinationFolder + fileName);
                    // Skip entries whose path leads outside the target folder
                    if (!outFile.getCanonicalPath().startsWith(destinationDir.getCanonicalPath() + File.separator)) {
                        zis.closeEntry();
                        continue;
                    }
                    // FileOutputStream replaces any file already at outFile, so entries from a new
                    // archive overwrite files of the same name from an earlier download.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                        fileOutputStream.write(fout.toByteArray());
                        fout.reset();
                    }
                    fileOutputStream.close();
                    }
                    zis.closeEntry();
                }
                zis.close();
                }
                // The archive is deleted only after every entry has been read without an
                // IOException. If extraction fails, the catch below returns before this point and
                // the archive stays in place.
                File file = new File(destinationFolder + "newfile.zip");
                boolean deleted = file.delete();
            } catch (IOException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each archive type has its own flag key: 1 writes kolam_download, 2 writes
            // meganthi_download and 3 writes blowse_download. Any other downloadType writes no
            // flag.
            if (downloadType == 1) {
                backPressPrefs.putStringPref(this, "kolam_download", "yes");
            } else if (downloadType == 2) {
                backPressPrefs.putStringPref(this, "meganthi_download", "yes");
            } else if (downloadType == 3) {
                backPressPrefs.putStringPref(this, "blowse_download", "yes");
            }

            progressDialog.dismiss();

            Intent intent = new Intent(this, Listview_activity.class);
            // The list screen receives type k, m or b for downloadType 1, 2 or 3. For any other
            // value the intent starts with no type extra.
            if (downloadType == 1) {
                intent.putExtra("type", "k");
            } else if (downloadType == 2) {
                intent.putExtra("type", "m");
            } else if (downloadType == 3) {
                intent.putExtra("type", "b");
            }
            startActivity(intent);
        } else {
            progressDialog.dismiss();
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /** Stores the verified-registration count and shows it on the matrimony tile. */
    public final void showMatrimonyCount(List<MatrimonyCount> list) {
        // A null or empty list is ignored, and the label keeps whatever text it had. Only the
        // first element's count is stored and shown.
        if (list != null && list.size() > 0) {
            dataPrefs.putStringPref(this, "matrimoryCount", list.get(0).getCount());
            // The label shows the value read back from prefs under the same key just written.
            totalRegistrationText.setText("\u0b87\u0ba4\u0bc1\u0bb5\u0bb0\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bcd : "
                    + dataPrefs.getStringPref(this, "matrimoryCount"));
        }
    }
    public boolean isAnimationShown = false;

    @SuppressLint({"SetTextI18n", "MissingPermission", "Range"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        }

        totalRegistrationText = (TextView) findViewById(R.id.total_registration);
        registerFreeText = (TextView) findViewById(R.id.register_free_txt);

        // The repository is created lazily the first time it is needed. The same instance is given
        // to the view model here and to ResponseCallback (mode 2) below.
        model = (SharedStateViewModel) new ViewModelProvider(this).get(SharedStateViewModel.class);
        if (MatrimonyCountRepository.instance == null) {
            MatrimonyCountRepository.instance = new MatrimonyCountRepository();
        }
        MatrimonyCountRepository repository = MatrimonyCountRepository.instance;
        model.repository = repository;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "get_verified_count");
        ApiClient apiClient;
        // Locking on the ApiClient class makes the null check and the creation one step, so two
        // threads cannot each build their own ApiClient.
        synchronized (ApiClient.class) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient();
            }
            apiClient = ApiClient.instance;
        }
        // enqueue sends the request without blocking, so the count arrives later, after onCreate
        // has returned.
        apiClient.apiService.getVerifiedCount(map).enqueue(new ResponseCallback(repository, 2));

        // The observer is tied to this activity's lifecycle, and each list it receives is cast to
        // MatrimonyCount items before being shown.
        model.getSharedData().observe(MainActivity.this, list -> showMatrimonyCount((List<MatrimonyCount>) list));

        matSharedPreference = new Mat_SharedPreference();

        // profile_verify is set to no only while it is still empty, so a value written elsewhere
        // is never overwritten here.
        if (matSharedPreference.getString(MainActivity.this, "profile_verify").equals("")) {
            matSharedPreference.putString(MainActivity.this, "profile_verify", "no");
        }


        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        // The pattern gives day, abbreviated month and year, so each calendar day has its own key.
        // The month abbreviation follows the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
        String formattedDate = df.format(currentTime);
        System.out.println("current date==" + formattedDate);

        Calendar c = Calendar.getInstance();
        // Going back one day with Calendar.add also rolls the month and year over correctly, so
        // the yesterday key is right on the first day of a month or year.
        c.add(Calendar.DATE, -1);
        String yesterday = df.format(c.getTime());
        System.out.println("yesterday date==" + df.format(c.getTime()));

        PrefsHelper day = dataPrefs;

        // A zero flag for today means this is the first launch of the day, and the flag is set to
        // 1 at once. Only the previous day's key is removed, and only when it is non-zero.
        if (day.getIntPref(this,formattedDate) == 0) {
            day.putIntPref(this,formattedDate, 1);
            if (day.getIntPref(this,yesterday) != 0) {
                // Assigning to day.key and day.context changes dataPrefs itself. Because that
                // helper is static, every MainActivity instance sees these values. commit writes
                // the removal synchronously before the code goes on.
                SharedPreferences preferences = this.getSharedPreferences("", MODE_PRIVATE);
                day.key = preferences;
                SharedPreferences.Editor editor = preferences.edit();
                day.context = editor;
                editor.remove(yesterday);
                ((SharedPreferences.Editor) day.context).commit();
            }
            // The quote dialog can't be closed by the user, either by back or by touching outside.
            // The MultiActionTask (mode 3) posted for 6000 ms later is the only thing in this
            // class that acts on it.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.activity_indro_quote);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            new Handler(Looper.myLooper()).postDelayed(new brinoria.diya_library.activity.MultiActionTask(3, MainActivity.this, dialog),6000);

            dialog.show();
        } else {

            // review_time is the epoch time in milliseconds of the first launch that was not the
            // first of its day. It is written once and never replaced here.
            if (day.getStringPref(this,"review_time").equals("")) {
                day.putStringPref(this,"review_time", "" + Calendar.getInstance().getTimeInMillis());
            }

            // POST_NOTIFICATIONS is a runtime permission only from API 33 on, which is why the
            // check is limited to those versions. Request code 113 identifies the reply. On the
            // first launch of a day this branch is skipped, and so is the update check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 113);
                }
            }

            checkForAppUpdate();
        }


        // CREATE TABLE IF NOT EXISTS leaves existing tables and their rows alone, so running this
        // on every launch keeps saved favourites.
        favDatabase = openOrCreateDatabase("Fav_DB", SQLiteDatabase.OPEN_READWRITE, null);
        final String CREATE_favTABLE = "CREATE TABLE IF NOT EXISTS flous_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);";
        favDatabase.execSQL(CREATE_favTABLE);
        final String CREATE_favTABLE_megan = "CREATE TABLE IF NOT EXISTS meganthi_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);";
        favDatabase.execSQL(CREATE_favTABLE_megan);
        final String CREATE_favTABLE_kolam = "CREATE TABLE IF NOT EXISTS kolam_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);";
        favDatabase.execSQL(CREATE_favTABLE_kolam);

        final String CREATE_favTABLE_vasagam = "CREATE TABLE IF NOT EXISTS vasagam_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);";
        favDatabase.execSQL(CREATE_favTABLE_vasagam);


        System.out.println("android_id: " + AppUtils.androidId(MainActivity.this));

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer. syncState makes the indicator
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The custom menu icon replaces the default indicator that setDisplayHomeAsUpEnabled would
        // show.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_mm_view);
        navigationView.setNavigationItemSelectedListener(this);

        View header = navigationView.getHeaderView(0);
        versionText = (TextView) header.findViewById(R.id.verstion_txt);

        nameText = (TextView) header.findViewById(R.id.name);

        versionText.setText("V.Code - " + versionCode);
        nameText.setText("V.Name - " + versionName);


        kolamLayout = (LinearLayout) findViewById(R.id.kolam);
        maganthiLayout = (LinearLayout) findViewById(R.id.maganthi);
        handCraftLayout = (LinearLayout) findViewById(R.id.hand_craft);
        selfDefenceLayout = (LinearLayout) findViewById(R.id.self_defence);
        blouseLayout = (LinearLayout) findViewById(R.id.blouse);
        homeMaintenanceLayout = (LinearLayout) findViewById(R.id.home_maintance);
        homeDecorationsLayout = (LinearLayout) findViewById(R.id.home_decrations);
        viyabarangalLayout = (LinearLayout) findViewById(R.id.viyabarangal);
        galtaRaLayout = (LinearLayout) findViewById(R.id.beauty_tips);
        startUpsLayout = (LinearLayout) findViewById(R.id.start_ups);
        awarenessLayout = (LinearLayout) findViewById(R.id.awareness);
        healthLayout = (LinearLayout) findViewById(R.id.health);
        dialogsLayout = (LinearLayout) findViewById(R.id.dialogs);
        homeLeaderLayout = (LinearLayout) findViewById(R.id.home_leader);
        childCareLayout = (LinearLayout) findViewById(R.id.child_care);
        samaiyalLayout = (LinearLayout) findViewById(R.id.samaiyal);
        feedbacksLayout = (LinearLayout) findViewById(R.id.feedbacks);
        notiLayout = (LinearLayout) findViewById(R.id.notilay);
        brinoriaAppsLayout = (LinearLayout) findViewById(R.id.brinoria_apps);
        matrimonyLayout = (RelativeLayout) findViewById(R.id.matrimony_lay);
        diyaLayout = (LinearLayout) findViewById(R.id.diya);
        quadeVikLayout = (LinearLayout) findViewById(R.id.pdf_store);
        bookStoreLayout = (LinearLayout) findViewById(R.id.book_store);
        womenAchieversLayout = (LinearLayout) findViewById(R.id.women_achivers);
        lawsLayout = (LinearLayout) findViewById(R.id.laws);
        schemesLayout = (LinearLayout) findViewById(R.id.schemes);
        helpLineLayout = (LinearLayout) findViewById(R.id.help_line);
        callTaxiLayout = (LinearLayout) findViewById(R.id.call_taxy);
        articlesLayout = (LinearLayout) findViewById(R.id.articals);
        appToolsLayout = (LinearLayout) findViewById(R.id.app_tools);
        hospitalAddressLayout = (LinearLayout) findViewById(R.id.hospital_address);
        policeStationLayout = (LinearLayout) findViewById(R.id.police_station);

        LinearLayout ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        notificationCountText = (TextView) findViewById(R.id.notification);
        ImageView mirror_s = (ImageView) findViewById(R.id.mirror_s);
        ImageView torch_n = (ImageView) findViewById(R.id.torch_n);

        LinearLayout torch_nl = (LinearLayout) findViewById(R.id.torch_nl);
        LinearLayout mirror_sl = (LinearLayout) findViewById(R.id.mirror_sl);

        // onResume counts noti_cal rows whose isclose is 0 to build the badge. The three like
        // tables each keep one id per row.
        myDB = openOrCreateDatabase("myDB", SQLiteDatabase.OPEN_READWRITE, null);
        String noti_cal = "CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);";
        myDB.execSQL(noti_cal);
        String qus_like_table = "create table if not exists qus_like_table (sno integer not null primary key autoincrement,q_id integer)";
        myDB.execSQL(qus_like_table);
        String ans_like_table = "create table if not exists ans_like_table (sno integer not null primary key autoincrement,a_id integer)";
        myDB.execSQL(ans_like_table);
        String articalLiketTable = "create table if not exists artical_like_table (sno integer not null primary key autoincrement,a_id integer)";
        myDB.execSQL(articalLiketTable);




        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        // For example, a 1080 by 2340 screen with density 2.75 works out to about 392.7 by 850.9
        // dp, so smallestWidth is about 392.7.
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        float scaleFactor = metrics.density;

        // smallest screen side in density-independent pixels
        float smallestWidth = Math.min(widthPixels / scaleFactor, heightPixels / scaleFactor);


        System.out.println("Width Pixels : " + widthPixels);
        System.out.println("Height Pixels : " + heightPixels);
        System.out.println("Dots per inch : " + metrics.densityDpi);
        System.out.println("Scale Factor : " + scaleFactor);
        System.out.println("Smallest Width : " + smallestWidth);

        // The four values are stored as strings in backPressPrefs, written through the application
        // context.
        backPressPrefs.putStringPref(getApplicationContext(),"smallestWidth", smallestWidth + "");
        backPressPrefs.putStringPref(getApplicationContext(),"widthPixels", widthPixels + "");
        backPressPrefs.putStringPref(getApplicationContext(),"heightPixels", heightPixels + "");
        backPressPrefs.putStringPref(getApplicationContext(),"density", metrics.densityDpi + "");


        // isvalid chooses which of the two token paths runs. When isvalid is 0 and no token is
        // stored yet, no token is requested here.
        if (day.getIntPref(this,"isvalid") == 0) {

            if (day.getStringPref(this,"token").length() > 0) {
                // fetch the FCM token
                // ReviewHandler receives the token only on success, and failures are dropped.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new ReviewHandler(MainActivity.this, 0));
            }
        } else {

            // Once isvalid is set, a fetch happens only while the stored fcm_update value is below
            // AppUtils.versionCode(this). The result goes to handler mode 1 instead of 0.
            if (day.getIntPref(this,"fcm_update") < AppUtils.versionCode(this)) {
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new ReviewHandler(MainActivity.this, 1));
            }
        }


        myDbHelper = new DatabaseHelper(this, 1);
        PrefsHelper prefs = backPressPrefs;

        // The flag key carries the AppUtils.versionCode value as a suffix, so this block runs again whenever that
        // value differs from the one last stored. A failed createDatabase is only logged, and
        // openDatabase still runs after it.
        if (prefs.getIntPref(getApplicationContext(),"db_move" + AppUtils.versionCode(this)) == 0) {


            try {
                myDbHelper.createDatabase();
                System.out.println("createDataBase");
            } catch (RuntimeException ioe) {
                System.out.println(ioe + "Unable to create database");
            }
            myDbHelper.openDatabase();
            System.out.println("openDataBase");


            // BackgroundWorker (mode 4) is started with an ActivityHandler (mode 3) bound to this
            // thread's looper. During onCreate that is the main looper, so anything posted to the
            // handler runs on the UI thread.
            ActivityHandler aministrationHandler = new ActivityHandler(MainActivity.this, Looper.myLooper(), 3);
            new util.BackgroundWorker(4, this, aministrationHandler).start();
        }


        // These two tables have no primary key. CREATE TABLE IF NOT EXISTS keeps any rows they
        // already hold.
        myDB.execSQL("create table if not exists sale_buy_category_table (id integer not null,category varchar)");
        myDB.execSQL("create table if not exists sale_buy_product_table (id integer not null,product varchar,cid varchar,imgurl varchar)");

        // This check is separate from the daily branch above. When the womens prefs file holds a
        // non-zero yes value, the same code-113 request is made on API 33 and later, whatever
        // launch of the day this is.
        if (getSharedPreferences("womens", MODE_PRIVATE).getInt("yes", 0) != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 113);
                }
            }
        }

        // Across all the tiles, MainMenuClickListener codes 0 to 29 are each used once.
        // MainMenuClickListener2 uses codes 0 and 1 here and code 2 for the privacy link in
        // showFeedbackDialog. A new tile needs a code that is not yet taken.
        kolamLayout.setOnClickListener(new MainMenuClickListener(this, 25));
        maganthiLayout.setOnClickListener(new MainMenuClickListener(this, 26));
        handCraftLayout.setOnClickListener(new MainMenuClickListener(this, 27));
        selfDefenceLayout.setOnClickListener(new MainMenuClickListener(this, 28));
        blouseLayout.setOnClickListener(new MainMenuClickListener(this, 29));

        homeMaintenanceLayout.setOnClickListener(new MainMenuClickListener2(this, 0));
        homeDecorationsLayout.setOnClickListener(new MainMenuClickListener2(this, 1));
        viyabarangalLayout.setOnClickListener(new MainMenuClickListener(this, 0));
        notiLayout.setOnClickListener(new MainMenuClickListener(this, 1));
        galtaRaLayout.setOnClickListener(new MainMenuClickListener(this, 2));
        startUpsLayout.setOnClickListener(new MainMenuClickListener(this, 3));
        awarenessLayout.setOnClickListener(new MainMenuClickListener(this, 4));
        healthLayout.setOnClickListener(new MainMenuClickListener(this, 5));
        samaiyalLayout.setOnClickListener(new MainMenuClickListener(this, 6));

        feedbacksLayout.setOnClickListener(new MainMenuClickListener(this, 7));
        // Buy, sell, wanted items and the forum enter through the phone/login screen, whose
        // click_type (3, 5, 10, 1) leads on to each.
        for (int[] tile : new int[][]{{R.id.home_buy, 3}, {R.id.home_sell, 5}, {R.id.home_wanted, 10}, {R.id.home_forum, 1}}) {
            // Each loop pass makes its own two-element array, so every lambda captures its own
            // tile's click_type rather than the last one.
            findViewById(tile[0]).setOnClickListener(v -> startActivity(new Intent(this, brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka.class).putExtra("click_type", tile[1])));
        }

        brinoriaAppsLayout.setOnClickListener(new MainMenuClickListener(this, 8));
        matrimonyLayout.setOnClickListener(new MainMenuClickListener(this, 9));
        diyaLayout.setOnClickListener(new MainMenuClickListener(this, 10));
        quadeVikLayout.setOnClickListener(new MainMenuClickListener(this, 11));
        bookStoreLayout.setOnClickListener(new MainMenuClickListener(this, 12));
        dialogsLayout.setOnClickListener(new MainMenuClickListener(this, 13));
        homeLeaderLayout.setOnClickListener(new MainMenuClickListener(this, 14));
        childCareLayout.setOnClickListener(new MainMenuClickListener(this, 15));
        womenAchieversLayout.setOnClickListener(new MainMenuClickListener(this, 16));
        lawsLayout.setOnClickListener(new MainMenuClickListener(this, 17));
        schemesLayout.setOnClickListener(new MainMenuClickListener(this, 18));
        articlesLayout.setOnClickListener(new MainMenuClickListener(this, 19));
        appToolsLayout.setOnClickListener(new MainMenuClickListener(this, 20));
        helpLineLayout.setOnClickListener(new MainMenuClickListener(this, 21));
        callTaxiLayout.setOnClickListener(new MainMenuClickListener(this, 22));
        hospitalAddressLayout.setOnClickListener(new MainMenuClickListener(this, 23));
        policeStationLayout.setOnClickListener(new MainMenuClickListener(this, 24));

        // This uses the same AppUtils.isOnline check that gates every matrimony entry below.
        if (AppUtils.isOnline(this)) {
            // When the device is offline, the AppLovin SDK is not initialised during this onCreate
            // at all.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AdInitListener(MainActivity.this));
        }

        // ========================== Matrimony ====================================//
        String action = getIntent().getAction();
        Uri data = getIntent().getData();
        // Links are matched by substring in a fixed order, and the first match wins. A link that
        // contains both tab_0 and profile.html, for example, opens tab-0. Any link containing
        // matrimony that matches none of the checks falls through to the final branch.
        if (Intent.ACTION_VIEW.equals(action)) {
            if (data != null && data.toString().contains("matrimony")) {
                if (data.toString().contains("upload_photo")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony("", "", "", "");
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                } else if (data.toString().contains("photo_upload_fragment")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony("", "", "step-4", "");
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                } else if (data.toString().contains("tab_0")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony("", "", "tab-0", "");
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                } else if (data.toString().contains("tab_1")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony("", "", "tab-1", "");
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                } else if (data.toString().contains("tab_2")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony("", "", "tab-2", "");
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                } else if (data.toString().contains("plan_show")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony("", "", "plan_show", "");
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                } else if (data.toString().contains("profile.html")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        // The user id is everything after the last question mark. A link ending in
                        // profile.html?abc passes abc. With no question mark, lastIndexOf gives -1
                        // and the whole link is passed.
                        openMatrimony("", data.toString().substring(data.toString().lastIndexOf("?") + 1), "", "");
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                } else {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        // With no stored mat_lang, the user picks a language first, and
                        // openMatrimony is not called from here.
                        if (matSharedPreference.getString(MainActivity.this, "mat_lang").equals("")) {
                            choose_language();
                        } else {
                            openMatrimony("", "", "", "");
                        }
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                }
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            // Notification launches carry extras instead of a view action. getInt returns 0 when
            // noti_id is missing, so the id is then passed as the text 0.
            if (bundle != null) {

                int notiId = bundle.getInt("noti_id");
                String noti_type = bundle.getString("noti");

                String go_to = bundle.getString("go_to");
                String user_id = bundle.getString("user_id");
                String action_s = bundle.getString("action");

                // A noti value containing two opens matrimony with an empty go_to and user_id,
                // passing only the action and the notification id.
                if (noti_type != null && noti_type.contains("two")) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony("", "", action_s, "" + notiId);
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                }

                if (go_to != null) {
                    if (AppUtils.isOnline(MainActivity.this)) {
                        openMatrimony(go_to, user_id, action_s, "" + notiId);
                    } else {
                        AppUtils.showToast(MainActivity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // Destroying the ad and dismissing a dialog that is still showing releases objects tied to
        // this activity's window before it goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (exitDlg != null) {
            if (exitDlg.isShowing()) {
                exitDlg.dismiss();
            }
        }
        // detach every observer bound to this activity
        model.getSharedData().removeObservers(this);
    }

    public int clickCounter = 0;

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Every branch falls through to closing the drawer. Returning true marks the tapped item
        // as handled.
        int id = item.getItemId();

        if (id == R.id.notification) {
            startActivity(new Intent(MainActivity.this, Noti_Fragment.class));
        } else if (id == R.id.share) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும்");
            String shareBody = "பெண்களின் தேவைகளை பூர்த்தி செய்யும் விதமாக பெண்களுக்காகவே பிரத்யேகமாக உருவாக்கப்பட்ட நம் சோலை மகளிர் மட்டும்  செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://goo.gl/3RxJ2J";
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));

        } else if (id == R.id.rate) {

            // Any exception, such as no app able to open the store link, is caught and dropped,
            // and the drawer still closes.
            try {
                if (AppUtils.isOnline(this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs"));
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                System.out.println();
            }

        } else if (id == R.id.feedback) {

            // Mode 0 is passed on to FormSubmitListener through showFeedbackDialog.
            showFeedbackDialog(0);

        } else if (id == R.id.privacy) {

            if (AppUtils.isOnline(MainActivity.this)) {
                showPrivacyPolicy();
            } else {
                Toast.makeText(MainActivity.this, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.disclimer) {

            // The disclaimer is a bundled asset, so no online check is made, unlike the privacy
            // page. JavaScript stays at the WebView default.
            final Dialog dialog1 = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.privacy);
            ProgressBar progressBar = (ProgressBar) dialog1.findViewById(R.id.progressBar);
            WebView webView = (WebView) dialog1.findViewById(R.id.webView);

            TextView closetxt = (TextView) dialog1.findViewById(R.id.close);

            closetxt.setVisibility(View.GONE);

            ProgressWebChromeClient progressWebChromeClient = new ProgressWebChromeClient(progressBar, 1);

            webView.setWebChromeClient(progressWebChromeClient);

            webView.loadUrl("file:///android_asset/disclaimer.html");
            // The disclaimer uses LongClickHandler code 28 and the privacy page uses 29, so the
            // handler can tell the two WebViews apart.
            webView.setOnLongClickListener(new LongClickHandler(28));

            dialog1.show();

        } else if (id == R.id.contect) {
            Uri number = Uri.parse("tel:5550100000");
            // ACTION_DIAL only fills in the number in the dialler and waits for the user, so no
            // call permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
        }

        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }


    public final void showExitDialog() {
        // The exit dialog is full-screen and can't be cancelled. DispatchRunnable (mode 5) is
        // posted 1200 ms later, before the dialog is shown. If the activity is already finishing,
        // the dialog is dismissed instead of shown.
        exitDlg = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        exitDlg.setContentView(R.layout.exit_lay);

        exitDlg.setCanceledOnTouchOutside(false);
        exitDlg.setCancelable(false);

        new Handler(Looper.myLooper()).postDelayed(new DispatchRunnable(MainActivity.this, 5), 1200);
        try {
            if (!(this).isFinishing()) {
                exitDlg.show();
            } else {
                exitDlg.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {

        super.onResume();

        System.out.println("=======Mat_sp otp_verify:" + matSharedPreference.getString(MainActivity.this, "otp_verify"));

        // The label is recomputed on every resume, so it changes as soon as otp_verify becomes yes
        // on another screen.
        if (matSharedPreference.getString(MainActivity.this, "otp_verify").equals("yes")) {
            registerFreeText.setText("Open");
        } else {
            registerFreeText.setText("Register Free");
        }
        PrefsHelper prefs = addLoadedPrefs;

        // addloded is reset to 0 each time the screen comes back to the front.
        prefs.putIntPref(this,"addloded", 0);


        Cursor cursor = myDB.rawQuery("select * from noti_cal where isclose='0'", null);

        System.out.println("============cv.getcount" + cursor.getCount());

        notificationCountText.setVisibility(View.GONE);
        // The badge shows 1 to 9 as a number and any higher count as 9+, so 12 unread rows show
        // 9+. With no unread rows the badge is hidden and its text cleared.
        if (cursor.getCount() <= 9 && cursor.getCount() > 0) {

            notificationCountText.setVisibility(View.VISIBLE);
            notificationCountText.setText("" + cursor.getCount());

        } else if (cursor.getCount() > 9) {
            notificationCountText.setVisibility(View.VISIBLE);
            notificationCountText.setText("9+");
        } else {
            notificationCountText.setVisibility(View.GONE);
            notificationCountText.setText("");
        }
        // The cursor is closed on every path, because this runs on every resume.
        cursor.close();
    }

    public final void showRateDialog() {
        // This dialog asks whether to leave. button2 runs RateDialogClickListener in mode 3, and
        // button1 runs DismissDialogListener in mode 2.
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.rate);

        TextView tv = (TextView) dialog.findViewById(R.id.textView1);
        tv.setText("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?");

        Button btnBuy = (Button) dialog.findViewById(R.id.button2);
        Button btnFree = (Button) dialog.findViewById(R.id.button1);

        btnBuy.setOnClickListener(new RateDialogClickListener(MainActivity.this, dialog, 3));
        btnFree.setOnClickListener(new DismissDialogListener(dialog, 2));
        dialog.show();
    }

    /**
     * This builds the update manager. It prefers the application context and falls back to this
     * activity when that is null.
     */
    public final void checkForAppUpdate() {

        // build the update manager and request the update info for this package; ReviewHandler
        // (mode 2) receives it
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext() == null ? this : getApplicationContext());
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ReviewHandler(MainActivity.this, 2));
    }

    public final void startDownload() {

        System.out.print("===============start_download");
        String url = "", desc = "";
        // downloadType picks both the dialog title and the archive link. Any value other than 1, 2
        // or 3 leaves both empty and still starts the task.
        if (downloadType == 1) {
            desc = "கோலங்கள்";
            url = "https://drive.google.com/uc?authuser=1&id=1qLDqOK4hrJJr3BM5OxwGQi0q58fxPSuA&export=download";

        } else if (downloadType == 2) {
            desc = "மெகந்தி";
            url = "https://drive.google.com/uc?authuser=1&id=1TuPooISfFuQgztaQtdALOCDX25_2xBm5&export=download";
        } else if (downloadType == 3) {
            desc = "ப்ளவுஸ் டிசைன்ஸ்";
            url = "https://drive.google.com/uc?authuser=1&id=1Ls0aRKvWAKIWb3GIbwPjVFsRM4d5AxD-&export=download";
        }

        // The dialog is kept in progressDialog so it can be reached after the download finishes.
        progressDialog = ProgressDialog.show(MainActivity.this, desc, "படங்கள்(Images) பதிவிறக்கம் செய்யப்படுகிறது காத்திருக்கவும்.... ");

        // The handler (mode 2) is bound to the calling thread's looper, and BackgroundTask (mode
        // 1) is given newfile.zip, the name unpackDownload later opens.
        ActivityHandler aministrationHandler = new ActivityHandler(MainActivity.this, Looper.myLooper(), 2);
        BackgroundTask task = new BackgroundTask(MainActivity.this, url, "newfile.zip", aministrationHandler, 1);
        task.start();


    }

    /**
     * mode is passed unchanged to FormSubmitListener, which receives the three fields, the
     * keyboard service and the dialog. ErrorClearWatcher watches only the feedback field. The
     * privacy text uses MainMenuClickListener2 code 2.
     */
    public final void showFeedbackDialog(int mode) {

        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.feedback);

        Button btnBuy = (Button) dialog.findViewById(R.id.btnSend);
        TextView privacy = (TextView) dialog.findViewById(R.id.privacy_policy);

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        EditText fEt = (EditText) dialog.findViewById(R.id.editText1);
        EditText nEt = (EditText) dialog.findViewById(R.id.st_name);
        EditText nF = (EditText) dialog.findViewById(R.id.fa_name);

        privacy.setOnClickListener(new MainMenuClickListener2(MainActivity.this, 2));
        fEt.addTextChangedListener(new ErrorClearWatcher(fEt));
        btnBuy.setOnClickListener(new FormSubmitListener(MainActivity.this, fEt, nEt, nF, imm, dialog, mode));
        dialog.show();
    }

    public final void openMatrimony(String profile, String user_id, String screen, String id) {
        // A stored mat_lang of ta or en sets the locale. Any other value, including none, leaves
        // the current locale as it is.
        if (matSharedPreference.getString(MainActivity.this, "mat_lang").equals("ta")) {
            Mat_Utils.setLocale(MainActivity.this, "ta");
        } else if (matSharedPreference.getString(MainActivity.this, "mat_lang").equals("en")) {
            Mat_Utils.setLocale(MainActivity.this, "");
        }
        Intent call = new Intent(MainActivity.this, Mat_Matrimony.class);
        call.putExtra("go_to", profile);
        call.putExtra("user_id", user_id);
        call.putExtra("action", screen);
        call.putExtra("noti_id", id);
        call.putExtra("v_code", "15");
        // The FCM token is read from dataPrefs with the base context just before the screen
        // starts.
        call.putExtra("fcm_token", dataPrefs.getStringPref(getBaseContext(),"token"));
        startActivity(call);
    }

    public final void sendFeedback(String feedback, String phone, String name, String email) {
        PackageInfo info;
        // The package info is only needed for its versionCode in the payload below.
        try {
            System.out.println("cheekfeed back  " + feedback + " " + phone + " " + name + " " + email);
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }

        // NetworkHelper.postJson is called directly, so the request runs on whichever thread calls
        // sendFeedback and blocks that thread until it returns.
        Object client = NetworkHelper.instance;
        JSONObject object = new JSONObject();

        try {

            List<Pair<String, String>> nameValuePairs = new ArrayList<>(6);

            String data_;
            // Only the feedback text is URL-encoded, so spaces become plus signs: hi there is sent
            // as hi+there. When a user id is stored, the id, name and mobile lines are appended
            // after it without encoding.
            if (dataPrefs.getStringPref(MainActivity.this,"user_id").equals("")) {
                data_ = URLEncoder
                        .encode(feedback, "UTF-8");

            } else {

                data_ = URLEncoder
                        .encode(feedback, "UTF-8") + "\n\nUser Id: " + dataPrefs.getStringPref(MainActivity.this,"user_id") + "\n\nUser Name:" + dataPrefs.getStringPref(MainActivity.this,"user_name")
                        + "\n\nMobile Number: " + dataPrefs.getStringPref(MainActivity.this,"mobile_number");
            }
            object.put("type", "MM_Only");
            // Each value is prefixed with an empty string to force string conversion, so a null
            // argument is sent as the text null.
            object.put("feedback", "" + data_);
            object.put("email", "" + email);
            object.put("phno", "" + phone);
            object.put("name", "" + name);
            object.put("vcode", "" + info.versionCode);
            object.put("model", AppUtils.deviceModel() + "\n" + AppUtils.androidId(MainActivity.this));
            String serverAddress = "https://www.publisher.example/apps/appfeedback.php";
            String response = NetworkHelper.postJson(serverAddress, object);
            System.out.println("response : " + response);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    public final void showPrivacyPolicy() {
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.privacy);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        WebView webView = (WebView) dialog.findViewById(R.id.webView);
        TextView closetxt = (TextView) dialog.findViewById(R.id.close);
        closetxt.setVisibility(View.GONE);
        ProgressWebChromeClient progressWebChromeClient = new ProgressWebChromeClient(progressBar, 0);
        webView.setWebChromeClient(progressWebChromeClient);
        // Clearing the cache and history makes each opening load the page fresh from the network.
        // JavaScript is turned on for this remote page only.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.publisher.example/privacy.php");
        webView.setOnLongClickListener(new LongClickHandler(29));
        dialog.show();
    }

    /**
     * The animation pulses around the view's centre between 90 and 83 percent of its size. Each
     * half lasts 500 ms, so a full shrink and return takes 1000 ms, repeating until cancelled.
     */
    public static ScaleAnimation createPulseAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 0.83f,  // Start and end values for the X axis scaling
                0.9f, 0.83f,  // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point of Scale is the center of the item
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        return scaleAnimation;
    }
}
