/*
 * Builds and runs a data-entry form for a wanted product. onCreate reads the required "category"
 * extra, binds the form's views and hides the sections this form does not use. It then shows a
 * non-cancelable progress dialog, opens the private SQLite database "myDB" and starts two
 * BackgroundWorker threads; the first is given a WantedProductHandler bound to the main thread's
 * looper. The public lists, positions and counters are shared state for the listener, handler and
 * worker objects that receive this activity. showTermsDialog shows one of three HTML help texts in
 * a dialog and passes the chosen type on when the dialog is dismissed; onBackPressed asks before
 * leaving, and onDestroy closes the database.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import listeners.ConfirmDialogListener;
import util.BackgroundWorker;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.WantedProductClickListener;
import app.callbacks.WantedProductHandler;
import app.callbacks.TermsWebViewClient;


import app.payment3.DismissDialogListener;

import app.ui.ActivityLongClickListener;
import app.ui.DatabaseHelper;
import app.ui.PrefsHelper;

import brinoria.jobs.career.placement.fragment.DismissDispatcher;

import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import org.json.JSONObject;

import java.util.ArrayList;

public class Add_wanted_product extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    //initialize dynamic string value

    public final ArrayList subcategoryItems = new ArrayList<>();
    /**
     * These lists are final, so their references never change, but public, so any object given
     * this activity can read or fill their contents; no code in this class adds to any of them.
     */
    public final ArrayList unitItems = new ArrayList<>();
    public final ArrayList categoryItems = new ArrayList<>();
    public final ArrayList districtItems = new ArrayList<>();
    public final ArrayList porulItems = new ArrayList<>();
    public final ArrayList selectedItems = new ArrayList<>();
    public final ArrayList productNames = new ArrayList<>();
    public final ArrayList productIds = new ArrayList<>();
    public final ArrayList talukItems = new ArrayList<>();
    public final ArrayList imagePaths = new ArrayList<>();
    public final PrefsHelper uploadHelper = new PrefsHelper();
    //define dynamic value for initial postion
    public int porulPosition = 0;
    /**
     * These ready counters, like the district, taluk and unit ones below, start at zero and are
     * never changed in this class, so any update to them has to come from outside it through these
     * public fields.
     */
    public int categorySpinnerReady = 0;
    public int productSpinnerReady = 0;
    //step1-define layout
    public TextInputLayout input_quantity, input_expect_cost, input_place1, offer_edit, mobile2Layout, porulAddLayout;
    /**
     * Shown in onCreate as a wait dialog the user cannot cancel; this class never dismisses it, so
     * it stays up until other code closes it through this public field.
     */
    public ProgressDialog progressDialog;
    //define strings
    public String category = "";
    public RelativeLayout upperRow, re7, re8, offer_edit_re;
    public InputMethodManager inputMethodManager;
    public ImageView phoneAddImage, addPorulImage;
    public Cursor cursor;
    /**
     * Opened in onCreate with openOrCreateDatabase and closed in onDestroy; it is null only until
     * onCreate reaches that call.
     */
    public SQLiteDatabase database;
    public DatabaseHelper helper;
    public int districtPosition = 0;
    /**
     * Only talukSpinnerReady has an explicit initializer, but districtSpinnerReady as an int
     * field also starts at 0.
     */
    public int districtSpinnerReady, talukSpinnerReady = 0;
    public int unitSpinnerReady = 0;
    public int talukPosition = 0;
    public int subcategoryPosition = 0;
    public int categoryPosition = 0;
    public Toolbar toolbar;
    public EditText unitInput, rateInput, mobileInput, detailInput, additionalMobileInput, categoryInput, subcategoryInput, districtInput, talukInput, porulAddField;
    public TextView img_counts1, submitText, tamil_title;
    public ImageView back, search, quesdet;
    /**
     * onCreate only looks these spinners up; no adapter or selection listener is set on them in
     * this class.
     */
    public AppCompatSpinner districtSpinner, talukSpinner, categorySpinner, porulSpinner, unitSpinner;
    public LinearLayout upload_image;
    public TextView perRateText;

    /**
     * Replaces the default back action with a question dialog; super.onBackPressed is never
     * called, so a back press alone never finishes the activity and anything after showing the
     * dialog is left to the two button listeners.
     */
    @Override
    public final void onBackPressed() {

        androidx.appcompat.app.AlertDialog.Builder alertadd = new androidx.appcompat.app.AlertDialog.Builder(Add_wanted_product.this);
        alertadd.setMessage("இந்த பகுதியில் இருந்து வெளியேற விரும்புகிறீர்களா ?");
        // With cancelable false, touching outside the dialog or pressing back does not dismiss it,
        // so the user has to pick one of the two buttons.
        alertadd.setCancelable(false);
        // Both button labels go through Html.fromHtml so the font tag draws them in black (#000)
        // instead of the theme's button color; the positive listener gets this activity and the
        // code 7.
        alertadd.setPositiveButton(Html.fromHtml("<font color='#000'>ஆம்</font>"), new ConfirmDialogListener(this, 7));
        alertadd.setNegativeButton(Html.fromHtml("<font color='#000'>இல்லை</font>"), new DialogDismissListener2(17));
        androidx.appcompat.app.AlertDialog alert = alertadd.create();
        // The title is set on the created dialog rather than on the builder; it still takes effect
        // because show() comes after it.
        alert.setTitle("வெளியேற வேண்டுமா");
        alert.show();
    }

    /**
     * Views are bound and hidden first, then the wait dialog, database and input manager are set
     * up, and only then do the workers start, so every field set in this method already holds its
     * value when they begin.
     */
    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_selling__product);
        // Precondition: the starting intent must carry an extras bundle, because getExtras()
        // returns null without one and this call then throws; if the bundle lacks the "category"
        // key, getString returns null and replaces the empty-string default.
        category = getIntent().getExtras().getString("category");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tamil_title = toolbar.findViewById(R.id.subtitle);
        back = toolbar.findViewById(R.id.backarrow);
        search = toolbar.findViewById(R.id.searchbutton);
        // The toolbar's search button is reused with an information icon; its clicks, like those
        // of the back arrow and the details question icon, go to a WantedProductClickListener told
        // apart only by the code passed with it (0 for back, 1 for this button, 2 for the question
        // icon).
        search.setImageResource(R.drawable.information_outline);
        back.setOnClickListener(new WantedProductClickListener(this, 0));
        tamil_title.setText("தேவையான பொருள் விபரம்");

        districtSpinner = findViewById(R.id.distict_spinner);
        talukSpinner = findViewById(R.id.taluk_spinner);
        categorySpinner = findViewById(R.id.porul_category_spinner);
        porulSpinner = findViewById(R.id.porul_spinner);
        unitSpinner = findViewById(R.id.alavu_spinner);
        porulAddField = findViewById(R.id.porul_spinner_add);
        addPorulImage = findViewById(R.id.add_porul);
        phoneAddImage = findViewById(R.id.phone_add);
        img_counts1 = findViewById(R.id.text_image);
        additionalMobileInput = findViewById(R.id.input_mobile_adition);
        submitText = findViewById(R.id.submit_text);
        perRateText = findViewById(R.id.per_rate);
        ImageView upload_image1 = findViewById(R.id.upload_Image1);
        upload_image = findViewById(R.id.upload_Image);
        unitInput = findViewById(R.id.input_unit);
        rateInput = findViewById(R.id.input_rate);
        categoryInput = findViewById(R.id.input_category);
        detailInput = findViewById(R.id.input_detail);
        mobileInput = findViewById(R.id.input_mobile);
        subcategoryInput = findViewById(R.id.input_subcategory);
        districtInput = findViewById(R.id.input_district);
        talukInput = findViewById(R.id.input_taluk);
        porulAddLayout = findViewById(R.id.porul_spinner_add1);
        offer_edit = findViewById(R.id.offer_edit);
        mobile2Layout = findViewById(R.id.input_mobile2);
        input_place1 = findViewById(R.id.input_place1);
        input_expect_cost = findViewById(R.id.input_layout_password1);
        input_quantity = findViewById(R.id.input_layout_password);
        re7 = findViewById(R.id.re71);
        re8 = findViewById(R.id.re8);
        upperRow = findViewById(R.id.re91);
        offer_edit_re = findViewById(R.id.offer_edit1);
        quesdet = findViewById(R.id.qus_details);
        // These hints are set in code and replace whatever hint the layout gives these two fields.
        input_expect_cost.setHint("*எதிர்பார்க்கும் விலை");
        input_quantity.setHint("*தேவைப்படும் அளவு");
        // The layout holds more sections than this form shows; GONE drops them from layout
        // entirely, so the remaining fields close up instead of leaving blank gaps as INVISIBLE
        // would.
        re7.setVisibility(View.GONE);
        offer_edit.setVisibility(View.GONE);
        re8.setVisibility(View.GONE);
        input_place1.setVisibility(View.GONE);
        upload_image.setVisibility(View.GONE);
        phoneAddImage.setVisibility(View.GONE);
        img_counts1.setVisibility(View.GONE);

        offer_edit_re.setVisibility(View.GONE);

        // The wait dialog appears before the workers start and blocks touches on the form from
        // this point on, since the user cannot cancel it.
        progressDialog = new ProgressDialog(Add_wanted_product.this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        helper = new DatabaseHelper(this, 1);
        // Opens the app-private database file, creating it on first run; the handle stays open for
        // the activity's life and is closed in onDestroy.
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        search.setOnClickListener(new WantedProductClickListener(this, 1));
        quesdet.setOnClickListener(new WantedProductClickListener(this, 2));
        // Only getPackageInfo can throw NameNotFoundException here; the worker is started before
        // it, so a failed lookup would not stop the worker, and the lookup's result is not kept.
        try {

            System.out.println("onPostExecute");
            // In onCreate Looper.myLooper() is the main thread's looper, so messages sent to this
            // handler are processed on the UI thread, where views may be changed.
            new BackgroundWorker(7, this, new WantedProductHandler(this, Looper.myLooper(), 0)).start();
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Worker 8 starts right after worker 7 and gets a new, empty JSONObject; the two threads
        // run at the same time, so neither can rely on the other having finished.
        JSONObject jsonObject = new JSONObject();
          new BackgroundWorker(8, this, jsonObject).start();


    }

    /**
     * Shows one of three fixed HTML help texts, chosen by type, in a dialog. For example,
     * showTermsDialog("details") loads the third block, while an unmatched value such as "other"
     * falls to the default case and shows an empty page. type must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    public final void showTermsDialog(String type) {
        // The Holo light theme without an action bar and with a minimum width keeps the dialog
        // from shrinking to the width of its content.
        Dialog termsDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        termsDialog.setContentView(R.layout.terms_con_layout);
        TextView agreeTextView = termsDialog.findViewById(R.id.agree);
        WebView termsWebView = termsDialog.findViewById(R.id.terms_condition);
        RelativeLayout mainTermsRelay = termsDialog.findViewById(R.id.check_final_relay);
        agreeTextView.setText("சரி");
        String htmlContent = "";
        System.out.println("htmllllllllll  " + type);
        // All three cases start with the same style block, which draws a rounded, double gray
        // border around the div with id border; only the heading and body text differ between
        // them.
        switch (type) {
            case "submit":
                htmlContent = "<style>\n" +
                        "#border{\n" +
                        "border-radius: 10px;\n" +
                        "padding-right: 7px;\n" +
                        "padding-left: 7px;\n" +
                        "border: 3px double gray;\n" +
                        " }\n" +
                        "</style>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>\u0b85\u0bb1\u0bbf\u0bb5\u0bbf\u0baa\u0bcd\u0baa\u0bc1</font></center><br><br>  \n" +
                        "\n" +
                        "&#x1F449; \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0bae\u0bb0\u0bcd\u0baa\u0bbf\u0ba4\u0bcd\u0ba4 \u0ba4\u0b95\u0bb5\u0bb2\u0bbe\u0ba9\u0ba4\u0bc1 \u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0ba4\u0bc1 \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bbe\u0bb2\u0bcd \u0baa\u0bb0\u0bbf\u0b9a\u0bc0\u0bb2\u0ba9\u0bc8 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1, \u0baa\u0bbf\u0ba9\u0bcd\u0baa\u0bc1 \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.<br><br>\n" +
                        "\n" +
                        "&#x1F449; \u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bbe\u0bb2\u0bcd \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0baa\u0bbf\u0ba9\u0bcd\u0ba9\u0bb0\u0bcd \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd &#39;\u0ba4\u0bc7\u0bb5\u0bc8&#39; \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b95\u0bbe\u0ba3\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.</font></div></b><hr><br>";
                break;
            case "main":
                htmlContent = "<style>\n" +
                        "#border{\n" +
                        "border-radius: 10px;\n" +
                        "padding-right: 7px;\n" +
                        "padding-left: 7px;\n" +
                        "border: 3px double gray;\n" +
                        " }\n" +
                        "</style>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>\u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bbf\u0ba9\u0bcd \u0bb5\u0bbf\u0baa\u0bb0\u0bae\u0bcd </font></center><br><br>\n" +
                        "\n" +
                        "<font color=black size=3>&#x1F449; \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0b9f\u0bbf\u0bb5\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0ba8\u0b9f\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0 \u0b95\u0bc1\u0bb1\u0bbf\u0baf\u0bc0\u0b9f\u0bc1 (*) \u0b95\u0bbe\u0b9f\u0bcd\u0b9f\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3 \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0bb2\u0bc1\u0bb3\u0bcd\u0bb3 \u0b95\u0b9f\u0bcd\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0b95\u0ba3\u0bcd\u0b9f\u0bbf\u0baa\u0bcd\u0baa\u0bbe\u0b95 \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd. <br><br>\n" +
                        "\n" +
                        "&#x1F449; \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0bb2\u0bcd \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8\u0baf\u0bc6\u0ba9\u0bcd\u0bb1\u0bbe\u0bb2\u0bcd \u0b85\u0ba4\u0bb1\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bc1\u0b95\u0bbf\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 \u0baa\u0bbf\u0bb3\u0bb8\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0ba9\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb2\u0bbe\u0bae\u0bcd.   <br><br>\n" +
                        "\n" +
                        "&#x1F449; \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0ba4\u0bca\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd \u0b8e\u0ba8\u0bcd\u0ba4 \u0b95\u0bbe\u0bb0\u0ba3\u0bae\u0bcd \u0b95\u0bca\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb1\u0bcd\u0baa\u0bb5\u0bb0\u0bcd \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcb, \u0b85\u0bb2\u0bcd\u0bb2\u0ba4\u0bc1 \u0bb5\u0bbf\u0bb1\u0bcd\u0baa\u0bb5\u0bb0\u0bbf\u0b9f\u0bae\u0bcb \u0ba4\u0bc6\u0bb0\u0bbf\u0bb5\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bae\u0bbe\u0b9f\u0bcd\u0b9f\u0bbe\u0ba4\u0bc1.<br><br>\n" +
                        "</b><hr><br>";
                break;
            case "details":
                htmlContent = "<style>\n" +
                        "#border{\n" +
                        "border-radius: 10px;\n" +
                        "padding-right: 7px;\n" +
                        "padding-left: 7px;\n" +
                        "border: 3px double gray;\n" +
                        " }\n" +
                        "</style>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>\u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bbf\u0ba9\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0bae\u0bcd</font></center><br><br> \n" +
                        "\n" +
                        "&#x1F449; \u0b87\u0ba4\u0bbf\u0bb2\u0bcd \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b8e\u0ba4\u0bbf\u0bb0\u0bcd\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb2\u0bbe\u0bae\u0bcd. <br><br>\n" +
                        "\n" +
                        "&#x1F449; \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b8e\u0ba4\u0bbf\u0bb0\u0bcd\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0baa\u0bbf\u0bb0\u0ba4\u0bcd\u0baf\u0bc7\u0b95 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bae\u0bcd\u0b9a\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0b9f\u0bb2\u0bbe\u0bae\u0bcd.<br><br>\n" +
                        "\n" +
                        "\u0b89\u0ba4\u0bbe\u0bb0\u0ba3\u0bae\u0bbe\u0b95,<br><br>\n" +
                        "\n" +
                        "&#x1F449; \u0ba4\u0bb0\u0bae\u0bbe\u0ba9 \u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd.<br><br>\n" +
                        "&#x1F449; \u0b95\u0bb2\u0baa\u0bcd\u0baa\u0b9f\u0bae\u0bbf\u0bb2\u0bcd\u0bb2\u0bbe\u0ba4 \u0b8e\u0ba3\u0bcd\u0ba3\u0bc6\u0baf\u0bcd- \u0b86\u0b95\u0bbe \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd.<br><br>\n" +
                        "&#x1F449; \u0ba8\u0ba9\u0bcd\u0b95\u0bc1 \u0bb5\u0bbf\u0bb3\u0bc8\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd.</font></div></b><hr><br>";
                break;
            default:
                htmlContent = "";
        }

        termsWebView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", null);
        termsWebView.setOnLongClickListener(new ActivityLongClickListener(13));
        termsWebView.setWebViewClient(new TermsWebViewClient(this, termsDialog, 5));
       // The confirmation row of the shared layout is hidden, leaving the agree label as the only
       // control inside the dialog that closes it.
       mainTermsRelay.setVisibility(View.GONE);
        // A tap on the agree label dismisses the dialog through DismissDialogListener, which also
        // triggers the dismiss listener set below.
        agreeTextView.setOnClickListener(new DismissDialogListener(termsDialog, 11));
        // The dismiss listener receives the type, so what follows can differ between submit, main
        // and details; it runs on every dismissal, including a back press or an outside touch,
        // because this Dialog keeps its default cancelable setting.
        termsDialog.setOnDismissListener(new DismissDispatcher(3, this, type));
        termsDialog.show();

    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before the database was opened; closing
        // it before super.onDestroy() releases the handle while the activity is still being torn
        // down.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
