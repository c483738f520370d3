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
import androidx.appcompat.app.o_2;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.applovin.impl.mediation.debugger.c_2;
import com.facebook.ads.internal.dynamicloading.a_2;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.WantedProductClickListener;
import app.callbacks.WantedProductHandler;
import app.callbacks.TermsWebViewClient;

import quadevik.Quadevik;

import app.payment3.DismissDialogListener;

import app.ui.ActivityLongClickListener;
import app.ui.DatabaseHelper;
import app.ui.PrefsHelper;

import brinoria.jobs.career.placement.fragment.DismissDispatcher;

import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Form screen for posting a wanted product. It reuses the add-selling layout and hides the
 * selling-only sections in onCreate.
 */
public class Add_wanted_product extends AppCompatActivity {

    public static final int INITIAL_POSITION = 0;

    //initialize dynamic string value

    public final ArrayList porul_category_item = new ArrayList<>();
    public final ArrayList porul_spinner_item = new ArrayList<>();
    public final ArrayList distict_item = new ArrayList<>();
    public final ArrayList taluk_item = new ArrayList<>();
    public final ArrayList porul_item = new ArrayList<>();
    public final ArrayList alavu_item = new ArrayList<>();
    public final ArrayList rate_item = new ArrayList<>();
    public final ArrayList imageview_item = new ArrayList<>();
    public final ArrayList upload_item = new ArrayList<>();
    public final ArrayList imagelist = new ArrayList<>();
    public final PrefsHelper uploadprefs = new PrefsHelper();
    //define dynamic value for initial postion
    public int rate_pos = 0;
    public int imagecount = 0;
    public int selectedpos = 0;
    //step1-define layout
    public TextInputLayout input_quantity, input_expect_cost, input_place1, offer_edit, input_mobile2, porul_add;
    public ProgressDialog progressDialog;
    //define strings
    public String category = "";
    public RelativeLayout re1, re7, re8, offer_edit_re;
    public InputMethodManager imm;
    public ImageView phone_add, aadd_porul;
    public Cursor cursor;
    public SQLiteDatabase db;
    public DatabaseHelper helper;
    public int district_pos = 0;
    /**
     * Only category_pos has an explicit initializer, but tamil_pos as an int field also starts at
     * 0.
     */
    public int tamil_pos, category_pos = 0;
    public int pending_count = 0;
    public int taluk_pos = 0;
    public int porul_pos = 0;
    public int alavu_pos = 0;
    public Toolbar toolbar;
    public EditText input_unit_mesure, input_rate, input_mobile, input_detail, mobile_add, input_category, input_subcategory, input_district, input_taluk, porul_add1;
    public TextView img_counts1, submit_text, tamil_title;
    public ImageView back, search, quesdet;
    public AppCompatSpinner district_spinner, taluk_spinner, tamil_cat_spinner, sell_porul_spinner, tamil_alavu_spinner;
    public LinearLayout upload_image;
    public TextView per_rate1;

    @Override
    public final void onBackPressed() {

        androidx.appcompat.app.o_2 alertadd = new o_2(Add_wanted_product.this);
        alertadd.h("இந்த பகுதியில் இருந்து வெளியேற விரும்புகிறீர்களா ?");
        alertadd.d();
        alertadd.m(Html.fromHtml("<font color='#000'>ஆம்</font>"), new c_2(this, 7));
        alertadd.j(Html.fromHtml("<font color='#000'>இல்லை</font>"), new DialogDismissListener2(17));
        // The dialog is built before the title is set, so the title goes on the built dialog
        // rather than on the builder.
        androidx.appcompat.app.p_2 alert = alertadd.c();
        alert.setTitle("வெளியேற வேண்டுமா");
        alert.show();
    }

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_selling__product);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. If the "category" key is absent, category becomes null instead of the
        // empty-string default.
        category = getIntent().getExtras().getString("category");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title, back and search views are looked up inside the toolbar because their ids
        // belong to the toolbar's own layout.
        tamil_title = toolbar.findViewById(R.id.subtitle);
        back = toolbar.findViewById(R.id.backarrow);
        search = toolbar.findViewById(R.id.searchbutton);
        // On this screen the search slot shows an information icon instead of a search icon.
        search.setImageResource(R.drawable.information_outline);
        // The back arrow, search icon and question icon each get a separate
        // WantedProductClickListener, told apart only by the integer argument (0, 1, 2).
        back.setOnClickListener(new WantedProductClickListener(this, 0));
        tamil_title.setText("தேவையான பொருள் விபரம்");

        district_spinner = findViewById(R.id.distict_spinner);
        taluk_spinner = findViewById(R.id.taluk_spinner);
        tamil_cat_spinner = findViewById(R.id.porul_category_spinner);
        sell_porul_spinner = findViewById(R.id.porul_spinner);
        tamil_alavu_spinner = findViewById(R.id.alavu_spinner);
        porul_add1 = findViewById(R.id.porul_spinner_add);
        aadd_porul = findViewById(R.id.add_porul);
        phone_add = findViewById(R.id.phone_add);
        img_counts1 = findViewById(R.id.text_image);
        mobile_add = findViewById(R.id.input_mobile_adition);
        submit_text = findViewById(R.id.submit_text);
        per_rate1 = findViewById(R.id.per_rate);
        ImageView upload_image1 = findViewById(R.id.upload_Image1);
        upload_image = findViewById(R.id.upload_Image);
        input_unit_mesure = findViewById(R.id.input_unit);
        input_rate = findViewById(R.id.input_rate);
        input_category = findViewById(R.id.input_category);
        input_detail = findViewById(R.id.input_detail);
        input_mobile = findViewById(R.id.input_mobile);
        input_subcategory = findViewById(R.id.input_subcategory);
        input_district = findViewById(R.id.input_district);
        input_taluk = findViewById(R.id.input_taluk);
        porul_add = findViewById(R.id.porul_spinner_add1);
        offer_edit = findViewById(R.id.offer_edit);
        input_mobile2 = findViewById(R.id.input_mobile2);
        input_place1 = findViewById(R.id.input_place1);
        input_expect_cost = findViewById(R.id.input_layout_password1);
        input_quantity = findViewById(R.id.input_layout_password);
        re7 = findViewById(R.id.re71);
        re8 = findViewById(R.id.re8);
        re1 = findViewById(R.id.re91);
        offer_edit_re = findViewById(R.id.offer_edit1);
        quesdet = findViewById(R.id.qus_details);
        // The leading '*' marks these two fields as required, which matches the asterisk rule
        // described in the "main" notice text.
        input_expect_cost.setHint("*எதிர்பார்க்கும் விலை");
        input_quantity.setHint("*தேவைப்படும் அளவு");
        // These sections of the shared layout are hidden because this screen does not use them.
        re7.setVisibility(View.GONE);
        offer_edit.setVisibility(View.GONE);
        re8.setVisibility(View.GONE);
        input_place1.setVisibility(View.GONE);
        upload_image.setVisibility(View.GONE);
        phone_add.setVisibility(View.GONE);
        img_counts1.setVisibility(View.GONE);

        offer_edit_re.setVisibility(View.GONE);

        // The dialog is non-cancelable, so neither the back key nor an outside tap can dismiss it.
        // Whatever finishes the loading must dismiss it, or the screen stays blocked.
        progressDialog = new ProgressDialog(Add_wanted_product.this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        helper = new DatabaseHelper(this, 1);
        // Opens the private database "myDB", creating it if it does not exist yet. This happens
        // alongside the helper, which is created with version 1.
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        search.setOnClickListener(new WantedProductClickListener(this, 1));
        quesdet.setOnClickListener(new WantedProductClickListener(this, 2));
        try {

            System.out.println("onPostExecute");
            // The handler is bound to Looper.myLooper(). onCreate runs on the main thread, so this
            // is the main looper and results posted to the handler are handled on the UI thread.
            new a_2(7, this, new WantedProductHandler(this, Looper.myLooper(), 0)).start();
            // The package lookup is the only call here that throws the checked
            // NameNotFoundException, which is what the catch needs. The thread above has already
            // started by the time this runs.
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Object value = Quadevik.value;
        JSONObject jsonObject = new JSONObject();
          // A second background task starts with code 8 and an empty JSONObject. Nothing orders it
          // against the task started with code 7, so either may finish first.
          new a_2(8, this, jsonObject).start();


    }

    /**
     * Fills a dialog with a notice chosen by type ("submit", "main" or "details"). Any other type
     * gives an empty page, and a null type throws in the switch.
     */
    public final void showTermsDialog(String type) {
        // The MinWidth dialog theme keeps the dialog from collapsing to the width of its content.
        Dialog termsDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        termsDialog.setContentView(R.layout.terms_con_layout);
        TextView agreeTextView = termsDialog.findViewById(R.id.agree);
        WebView termsWebView = termsDialog.findViewById(R.id.terms_condition);
        RelativeLayout mainTermsRelay = termsDialog.findViewById(R.id.check_final_relay);
        agreeTextView.setText("சரி");
        String htmlContent = "";
        System.out.println("htmllllllllll  " + type);
        // The three notices share the same bordered style block and differ only in their heading
        // and body text.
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

        // The empty base URL means the HTML has no origin to resolve relative links against. UTF-8
        // is declared both in the meta tag and in the encoding argument so the Tamil text is
        // decoded correctly.
        termsWebView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", null);
        // The WebView gets its own long-click listener.
        termsWebView.setOnLongClickListener(new ActivityLongClickListener(13));
        termsWebView.setWebViewClient(new TermsWebViewClient(this, termsDialog, 5));
       // The bottom section of the shared terms layout is hidden, which leaves only the agree
       // button to close the dialog.
       mainTermsRelay.setVisibility(View.GONE);
        // The agree button dismisses the dialog. Any follow-up work therefore runs in the dismiss
        // listener, not here.
        agreeTextView.setOnClickListener(new DismissDialogListener(termsDialog, 11));
        // The dismiss listener receives type, so the action after dismissal can differ per notice.
        // It also fires for any other dismissal path, not just the agree button.
        termsDialog.setOnDismissListener(new DismissDispatcher(3, this, type));

    }
}
