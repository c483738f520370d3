/*
 * Activity holding a product-entry form: spinners for district, taluk, category, product and unit,
 * text inputs, toolbar and help buttons, and a row of image thumbnails. onCreate binds every view
 * into public fields, shows a progress dialog that cannot be cancelled, and opens the local SQLite
 * file "myDB". It then starts a BackgroundTask that is given a ProductHandler bound to the
 * creating thread's looper. Click listeners, the handler and the task all receive this activity,
 * so the public views and lists are the state they share. showTermsDialog shows one of four fixed
 * HTML help texts, showSavedImages rebuilds the thumbnail row from a private folder, and onDestroy
 * closes the database.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import app.callbacks.ActionClickListener2;
import app.callbacks.AddProductClickListener;
import app.callbacks.ProductHandler;
import app.callbacks.SelectionListCallback;
import app.callbacks.TermsWebViewClient;

import listeners.ConfirmDialogListener;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

import brinoria.jobs.career.placement.fragment.DismissDispatcher;

import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import observers.ResponseCallback;

import org.json.JSONObject;

import app.payment3.BackgroundTask;
import app.payment3.DismissDialogListener;

import app.quadevik.NetworkHelper;

import results.ResultRegistrar;

import app.ui.ActivityLongClickListener;
import app.ui.DatabaseHelper;
import app.ui.PrefsHelper;

/**
 * Members are public so the helper objects built with this activity (click listeners, the handler,
 * the background task, the result callback) can reach views, lists and counters directly.
 */
public class Add_selling_Product extends AppCompatActivity {


    /**
     * Bound to R.id.re91 in onCreate.
     */
    public RelativeLayout checkFinalLayout;

    /**
     * Created and shown in onCreate with setCancelable(false), so the back key cannot close it and
     * it stays up until something calls dismiss on it.
     */
    public ProgressDialog progressDialog;
    /**
     * Only its size is read, in showSavedImages(). A non-empty list makes showSavedImages() show every file in the
     * saved-images folder, whatever the list itself holds.
     */
    public ArrayList selectedImages = new ArrayList();
    /**
     * The list fields are final, so each list object lives as long as the activity and any change
     * to its contents happens in place.
     */
    public final ArrayList districtNames = new ArrayList<>();
    public final ArrayList districtIds = new ArrayList<>();
    public final ArrayList talukNames = new ArrayList<>();
    public final ArrayList talukIds = new ArrayList<>();
    public final ArrayList categoryNames = new ArrayList<>();
    public final ArrayList categoryIds = new ArrayList<>();
    public final ArrayList productNames = new ArrayList<>();
    public final ArrayList productIds = new ArrayList<>();
    public final ArrayList unitList = new ArrayList<>();
    /**
     * Built with the activity instance, so it exists before onCreate runs.
     */
    public final PrefsHelper helperState = new PrefsHelper();
    /**
     * A field initializer runs while the activity is being constructed, before onCreate, so this
     * registration is in place before any view is created or shown; the callback is built with
     * this activity and selector 0.
     */
    public final ResponseCallback imagePickerLauncher = ResultRegistrar.register(this, this, new SelectionListCallback(this,0));
    /**
     * Starting value for every counter and position below, and the selector passed to the
     * back-arrow listener.
     */
    public static final int ZERO = 0;
    /**
     * showSavedImages() rebuilds this in the same order it adds thumbnails, so a thumbnail's tag is its index
     * here.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    /**
     * Assigned in onCreate from their layout ids; they stay null until then.
     */
    public AppCompatSpinner districtSpinner, talukSpinner, porulCategorySpinner, porulSpinner,
            alavuSpinner;
    public EditText porulAddInput, unitInput, rateInput, categoryInput, detailInput, mobileInput,
            placeInput, subcategoryInput, districtInput, talukInput, offerInput, mobileAdditionInput;
    public TextInputLayout porulAddLayout, mobileLayout;
    public TextView subtitleText, submitText, perRateText;
    public ImageView addPorulButton, phoneAddButton, detailsHelpButton, discountHelpButton, backArrow, searchButton, uploadImageView;
    public LinearLayout uploadImageLayout;
    /**
     * Created in onCreate with argument 1; it is a separate object from database, which comes from
     * openOrCreateDatabase.
     */
    public DatabaseHelper helper;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public SQLiteDatabase database;
    public Cursor cursor;
    /**
     * Fetched once in onCreate from the input-method system service.
     */
    public InputMethodManager inputMethodManager;
    public Toolbar toolbar;
    /**
     * All ten ints begin at ZERO for each new activity instance.
     */
    public int unitSpinnerReady = ZERO, categorySpinnerReady = ZERO, productSpinnerReady = ZERO, selectedProductPosition = ZERO, districtSpinnerReady = ZERO, talukSpinnerReady = ZERO, selectedUnitPosition = ZERO, selectedCategoryPosition = ZERO, selectedDistrictPosition = ZERO,
            selectedTalukPosition = ZERO;

    /**
     * Replaces the default back behaviour: instead of finishing straight away, it shows a
     * confirmation dialog. Because the dialog is not cancellable, touching outside it or pressing
     * back again does nothing, so the user must pick one of its two buttons.
     */
    @Override
    public final void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("\u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b87\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 \u0bb5\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0bc1\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bbe ?");
        builder.setCancelable(false);
        // Html.fromHtml wraps the label in a font tag so the button text is drawn black; the
        // positive button is handled by ConfirmDialogListener with this activity and code 6.
        builder.setPositiveButton(Html.fromHtml("<font color='#000'>\u0b86\u0bae\u0bcd</font>"), new ConfirmDialogListener(this, 6));
        // The negative button gets DialogDismissListener2 with code 14 and no reference to the
        // activity.
        builder.setNegativeButton(Html.fromHtml("<font color='#000'>\u0b87\u0bb2\u0bcd\u0bb2\u0bc8</font>"), new DialogDismissListener2(14));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        // The title is set on the built dialog instead of the builder; it takes effect because
        // show() comes after it.
        alertDialog.setTitle("\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bbe");
        alertDialog.show();
    }

    /**
     * The order matters: views are bound and listeners attached before the background task starts,
     * so anything the task reports through the handler finds the fields already set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_selling__product);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before its child views are looked up.
        setSupportActionBar(toolbar);
        // The subtitle, back arrow and search button are found inside the toolbar, not in the
        // whole content view.
        subtitleText = (TextView) toolbar.findViewById(R.id.subtitle);
        backArrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        searchButton = (ImageView) toolbar.findViewById(R.id.searchbutton);
        // The search button's icon is replaced with the information-outline drawable.
        searchButton.setImageResource(R.drawable.information_outline);
        // Four buttons share AddProductClickListener; the second argument (0 for the back arrow,
        // then 1, 2 and 3 below) tells them apart.
        backArrow.setOnClickListener(new AddProductClickListener(this, ZERO));

        subtitleText.setText("\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bcd \u0bb5\u0bbf\u0baa\u0bb0\u0bae\u0bcd");

        districtSpinner = (AppCompatSpinner) findViewById(R.id.distict_spinner);
        talukSpinner = (AppCompatSpinner) findViewById(R.id.taluk_spinner);
        porulCategorySpinner = (AppCompatSpinner) findViewById(R.id.porul_category_spinner);
        porulSpinner = (AppCompatSpinner) findViewById(R.id.porul_spinner);
        alavuSpinner = (AppCompatSpinner) findViewById(R.id.alavu_spinner);
        porulAddInput = (EditText) findViewById(R.id.porul_spinner_add);
        addPorulButton = (ImageView) findViewById(R.id.add_porul);
        phoneAddButton = (ImageView) findViewById(R.id.phone_add);
        perRateText = (TextView) findViewById(R.id.per_rate);
        mobileAdditionInput = (EditText) findViewById(R.id.input_mobile_adition);
        submitText = (TextView) findViewById(R.id.submit_text);
        uploadImageView = (ImageView) findViewById(R.id.upload_Image1);
        uploadImageLayout = (LinearLayout) findViewById(R.id.upload_Image);
        unitInput = (EditText) findViewById(R.id.input_unit);
        rateInput = (EditText) findViewById(R.id.input_rate);
        categoryInput = (EditText) findViewById(R.id.input_category);
        detailInput = (EditText) findViewById(R.id.input_detail);
        mobileInput = (EditText) findViewById(R.id.input_mobile);
        placeInput = (EditText) findViewById(R.id.input_place);
        subcategoryInput = (EditText) findViewById(R.id.input_subcategory);
        districtInput = (EditText) findViewById(R.id.input_district);
        talukInput = (EditText) findViewById(R.id.input_taluk);
        offerInput = (EditText) findViewById(R.id.input_offer);
        porulAddLayout = (TextInputLayout) findViewById(R.id.porul_spinner_add1);
        mobileLayout = (TextInputLayout) findViewById(R.id.input_mobile2);
        checkFinalLayout = (RelativeLayout) findViewById(R.id.re91);
        detailsHelpButton = (ImageView) findViewById(R.id.qus_details);
        discountHelpButton = (ImageView) findViewById(R.id.qus_discount);
        // The dialog is shown before the database is opened and the background task starts, so the
        // form is covered while that work runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        helper = new DatabaseHelper(this, 1);
        // The file "myDB" is created on first use and reopened afterwards.
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        searchButton.setOnClickListener(new AddProductClickListener(this, 1));
        detailsHelpButton.setOnClickListener(new AddProductClickListener(this, 2));
        discountHelpButton.setOnClickListener(new AddProductClickListener(this, 3));

        // Looper.myLooper() is the looper of the thread running onCreate, which is the main
        // thread, so messages sent to this handler are processed on the UI thread, where views may
        // be changed.
        ProductHandler AddProductHandler1 = new ProductHandler(Add_selling_Product.this, Looper.myLooper(), 1);
        NetworkHelper networkHandler = new NetworkHelper();
        // An empty JSONObject is handed to the task along with the network helper and the handler;
        // the last argument, 3, is the task's own selector.
        JSONObject jsonFactory = new JSONObject();
        BackgroundTask mainFactory = new BackgroundTask(Add_selling_Product.this, jsonFactory, networkHandler, AddProductHandler1,3);
        // start() is the last step of onCreate, so the task runs only after all fields above are
        // assigned.
        mainFactory.start();
    }

    /**
     * Builds and shows a help dialog whose HTML body is chosen by msg. Only "main", "details",
     * "discount" and "submit" have text; any other value leaves htmlText empty and the web view
     * shows a blank page, and a null msg throws NullPointerException at the switch. msg is also
     * handed to the dismiss listener.
     */
    public final void showTermsDialog(String msg) {
        // A plain Dialog with the Holo light, no-action-bar, minimum-width theme; its content
        // comes from terms_con_layout.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);
        TextView agreeText = (TextView) dialog.findViewById(R.id.agree);
        WebView webViewValue = (WebView) dialog.findViewById(R.id.terms_condition);
        // Stored as a plain View because only its visibility is changed below.
        final View relayFinalCheck = (RelativeLayout) dialog.findViewById(R.id.check_final_relay);
        // The empty default is what an unmatched msg produces.
        String htmlText = "";

        agreeText.setText("\u0b9a\u0bb0\u0bbf");
        // Prints the requested key to standard output, which on Android goes to logcat.
        System.out.println("typeee  " + msg);

        switch (msg) {
            case "main":
                // All four cases use the same style block, which draws a rounded double grey
                // border around the div with id border. They differ only in the heading and the
                // bullet paragraphs.
                htmlText = "<style>\n"
                        + "#border{\n"
                        + "border-radius: 10px;\n"
                        + "padding-right: 7px;\n"
                        + "padding-left: 7px;\n"
                        + "border: 3px double gray;\n"
                        + " }\n"
                        + "</style>\n"
                        + "<meta charset=\"UTF-8\">\n"
                        + "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bbf\u0ba9\u0bcd \u0bb5\u0bbf\u0baa\u0bb0\u0bae\u0bcd </font></center><br><br>\n"
                        + "\n"
                        + "<font color=black size=3>&#x1F449; \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0b9f\u0bbf\u0bb5\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0ba8\u0b9f\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0 \u0b95\u0bc1\u0bb1\u0bbf\u0baf\u0bc0\u0b9f\u0bc1 (*) \u0b95\u0bbe\u0b9f\u0bcd\u0b9f\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3 \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bc1\u0bb3\u0bcd\u0bb3 \u0b95\u0b9f\u0bcd\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0b95\u0ba3\u0bcd\u0b9f\u0bbf\u0baa\u0bcd\u0baa\u0bbe\u0b95 \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd. <br><br>\n"
                        + "\n"
                        + "&#x1F449; \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0bb2\u0bcd \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0b9f\u0bae\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8\u0baf\u0bc6\u0ba9\u0bcd\u0bb1\u0bbe\u0bb2\u0bcd \u0b85\u0ba4\u0bb1\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bc1\u0b95\u0bbf\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 \u0baa\u0bbf\u0bb3\u0bb8\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0ba9\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb2\u0bbe\u0bae\u0bcd.   <br><br>\n"
                        + "\n"
                        + "&#x1F449; \u0ba4\u0bca\u0bb2\u0bc8\u0baa\u0bcd\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd \u0b8e\u0ba9\u0bcd\u0bb1 \u0b95\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bc1\u0b95\u0bbf\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 \u0baa\u0bbf\u0bb3\u0bb8\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0ba9\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b92\u0bb0\u0bc1 \u0b8e\u0ba3\u0bcd\u0ba3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb2\u0bbe\u0bae\u0bcd.<br><br> \n"
                        + "\n"
                        + "&#x1F449; \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b9a\u0bc7\u0bb0\u0bcd\u0b95\u0bcd\u0b95, \u0b85\u0ba4\u0ba9\u0bcd \u0b85\u0bb0\u0bc1\u0b95\u0bbf\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 \u0b95\u0bc7\u0bae\u0bb0\u0bbe \u0baa\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd. \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba8\u0bc0\u0b95\u0bcd\u0b95 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bbe\u0ba9\u0bbe\u0bb2\u0bcd \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4 \u0baa\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b92\u0bb0\u0bc1 \u0bae\u0bc1\u0bb1\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0ba8\u0bc0\u0b95\u0bcd\u0b95\u0bbf \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb2\u0bbe\u0bae\u0bcd. <br><br> \n"
                        + "\n"
                        + "&#x1F449; \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b90\u0ba8\u0bcd\u0ba4\u0bc1 \u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bb0\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb2\u0bbe\u0bae\u0bcd.</font></div></b><hr><br>";
                break;
            // Same frame as "main", with its own heading and example bullets.
            case "details":
                htmlText = "<style>\n"
                        + "#border{\n"
                        + "border-radius: 10px;\n"
                        + "padding-right: 7px;\n"
                        + "padding-left: 7px;\n"
                        + "border: 3px double gray;\n"
                        + " }\n"
                        + "</style>\n"
                        + "<meta charset=\"UTF-8\">\n"
                        + "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>\u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bbf\u0ba9\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0bae\u0bcd</font></center><br><br> \n"
                        + "\n"
                        + "&#x1F449; \u0b87\u0ba4\u0bbf\u0bb2\u0bcd \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb2\u0bbe\u0bae\u0bcd. <br><br>\n"
                        + "\n"
                        + "&#x1F449; \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0baa\u0bbf\u0bb0\u0ba4\u0bcd\u0baf\u0bc7\u0b95 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bae\u0bcd\u0b9a\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0b9f\u0bb2\u0bbe\u0bae\u0bcd.<br><br>\n"
                        + "\n"
                        + "\u0b89\u0ba4\u0bbe\u0bb0\u0ba3\u0bae\u0bbe\u0b95,<br><br>\n"
                        + "\n"
                        + "&#x1F449; \u0b8e\u0ba9\u0bcd\u0ba9\u0bbf\u0b9f\u0bae\u0bcd \u0ba8\u0bbf\u0bb2\u0b95\u0bcd\u0b95\u0b9f\u0bb2\u0bc8 5 \u0b9f\u0ba9\u0bcd \u0b89\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1.<br><br>\n"
                        + "&#x1F449; \u0b87\u0bb5\u0bc8 \u0b9a\u0bc6\u0baf\u0bb1\u0bcd\u0b95\u0bc8 \u0b89\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0baf\u0ba9\u0bcd\u0baa\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bbe\u0bae\u0bb2\u0bcd, \u0bae\u0bc1\u0bb4\u0bc1\u0b95\u0bcd\u0b95 \u0b87\u0baf\u0bb1\u0bcd\u0b95\u0bc8 \u0bb5\u0bbf\u0bb5\u0b9a\u0bbe\u0baf\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bcd \u0bae\u0bc2\u0bb2\u0bae\u0bbe\u0b95 \u0bb5\u0bbf\u0bb3\u0bc8\u0bb5\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1.<br><br>\n"
                        + "&#x1F449; \u0b8e\u0ba9\u0bb5\u0bc7 \u0ba8\u0bbf\u0bb2\u0b95\u0bcd\u0b95\u0b9f\u0bb2\u0bc8 \u0b95\u0bbe\u0baf\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0ba9\u0bcd\u0b95\u0bc1 \u0ba4\u0bbf\u0bb0\u0b9f\u0bcd\u0b9a\u0bbf\u0baf\u0bbe\u0b95\u0bb5\u0bc1\u0bae\u0bcd, \u0baa\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd \u0ba4\u0bb0\u0bae\u0bbe\u0b95\u0bb5\u0bc1\u0bae\u0bcd \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bbf\u0ba9\u0bcd\u0bb1\u0ba9.</font></div></b><hr><br>";
                break;
            // Same frame again; only the heading and bullet text change.
            case "discount":
                htmlText = "<style>\n"
                        + "#border{\n"
                        + "border-radius: 10px;\n"
                        + "padding-right: 7px;\n"
                        + "padding-left: 7px;\n"
                        + "border: 3px double gray;\n"
                        + " }\n"
                        + "</style>\n"
                        + "<meta charset=\"UTF-8\">\n"
                        + "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>\u0ba4\u0bb3\u0bcd\u0bb3\u0bc1\u0baa\u0b9f\u0bbf</font></center><br><br> \n"
                        + "\n"
                        + "&#x1F449; \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0ba4\u0bb3\u0bcd\u0bb3\u0bc1\u0baa\u0b9f\u0bbf \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b87\u0ba4\u0bbf\u0bb2\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd.<br><br>\n"
                        + "\n"
                        + "\u0b89\u0ba4\u0bbe\u0bb0\u0ba3\u0bae\u0bbe\u0b95,<br><br>\n"
                        + "\n"
                        + "&#x1F449; 100 \u0b95\u0bbf\u0bb2\u0bcb\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0bae\u0bc7\u0bb2\u0bcd \u0bb5\u0bbe\u0b99\u0bcd\u0b95\u0bc1\u0baa\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bbf\u0bb2\u0bcb\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 5 \u0bb0\u0bc2\u0baa\u0bbe\u0baf\u0bcd \u0ba4\u0bb3\u0bcd\u0bb3\u0bc1\u0baa\u0b9f\u0bbf \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.<br><br>\n"
                        + "&#x1F449; \u0bae\u0bca\u0ba4\u0bcd\u0ba4\u0bae\u0bbe\u0b95 \u0b95\u0bca\u0bb3\u0bcd\u0bae\u0bc1\u0ba4\u0bb2\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baa\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 5 \u0b9a\u0ba4\u0bb5\u0bc0\u0ba4\u0bae\u0bcd \u0ba4\u0bb3\u0bcd\u0bb3\u0bc1\u0baa\u0b9f\u0bbf \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.<br><br>\n"
                        + "&#x1F449; 50 \u0bb2\u0bbf\u0b9f\u0bcd\u0b9f\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0bae\u0bc7\u0bb2\u0bcd \u0bb5\u0bbe\u0b99\u0bcd\u0b95\u0bc1\u0baa\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 2 \u0bae\u0bc1\u0ba4\u0bb2\u0bcd 5 \u0b9a\u0ba4\u0bb5\u0bc0\u0ba4\u0bae\u0bcd \u0bb5\u0bb0\u0bc8 \u0ba4\u0bb3\u0bcd\u0bb3\u0bc1\u0baa\u0b9f\u0bbf \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.</font></div></b><hr><br>";
                break;
            // The final key; after this case an unmatched msg falls through the switch with
            // htmlText still empty.
            case "submit":
                htmlText = "<style>\n"
                        + "#border{\n"
                        + "border-radius: 10px;\n"
                        + "padding-right: 7px;\n"
                        + "padding-left: 7px;\n"
                        + "border: 3px double gray;\n"
                        + " }\n"
                        + "</style>\n"
                        + "<meta charset=\"UTF-8\">\n"
                        + "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>\u0b85\u0bb1\u0bbf\u0bb5\u0bbf\u0baa\u0bcd\u0baa\u0bc1</font></center><br><br>  \n"
                        + "\n"
                        + "&#x1F449; \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0bae\u0bb0\u0bcd\u0baa\u0bbf\u0ba4\u0bcd\u0ba4 \u0ba4\u0b95\u0bb5\u0bb2\u0bbe\u0ba9\u0ba4\u0bc1 \u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0ba4\u0bc1 \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bbe\u0bb2\u0bcd \u0baa\u0bb0\u0bbf\u0b9a\u0bc0\u0bb2\u0ba9\u0bc8 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1, \u0baa\u0bbf\u0ba9\u0bcd\u0baa\u0bc1 \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.<br><br>\n"
                        + "\n"
                        + "&#x1F449; \u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bbe\u0bb2\u0bcd \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf \u0b85\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0baa\u0bbf\u0ba9\u0bcd\u0ba9\u0bb0\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd &#39;\u0bb5\u0bbf\u0bb1\u0bcd\u0b95&#39; \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bc1\u0bae\u0bcd, &#39;\u0bb5\u0bbe\u0b99\u0bcd\u0b95\u0bc1\u0bae\u0bbf\u0b9f\u0bae\u0bcd&#39; \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bc1\u0bae\u0bcd \u0b95\u0bbe\u0ba3\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.</font></div></b><hr><br>";
                break;
        }

        // The page is loaded as text/html with utf-8 encoding, which matches the meta charset
        // inside each string.
        webViewValue.loadDataWithBaseURL("", htmlText, "text/html", "utf-8", null);
        // The long-click listener gets code 12 and no reference to the web view.
        webViewValue.setOnLongClickListener(new ActivityLongClickListener(12));

        // The web view client gets both this activity and the dialog, so it can act on either.
        TermsWebViewClient webViewClient1 = new TermsWebViewClient(this, dialog, 4);
        webViewValue.setWebViewClient(webViewClient1);
        // The check_final_relay block is hidden for every msg value.
        relayFinalCheck.setVisibility(View.GONE);
        // Tapping the agree text dismisses the dialog through DismissDialogListener with code 10.
        agreeText.setOnClickListener(new DismissDialogListener(dialog, 10));
        // Runs on every dismissal, whether from the agree text or from the back key, since a
        // Dialog is cancellable by default. DismissDispatcher receives msg so its reaction can
        // depend on which help text was shown.
        dialog.setOnDismissListener(new DismissDispatcher(2, this, msg));
        // show() is called after every listener is attached, so none of them can miss an event.
        dialog.show();

    }

    // ======= multi images start===========

    public final void showSavedImages() {
        // Clearing first keeps imagePaths in step with the thumbnails added below, so tags start
        // again at 0 on every call.
        imagePaths.clear();
        // removeAllViews also removes the upload button, so it is added back at once as the first
        // child. With three saved files the children become upload, tag 0, tag 1, tag 2, and a
        // thumbnail's child index is its tag plus one.
        uploadImageLayout.removeAllViews();
        uploadImageLayout.addView(uploadImageView);


        // A one-element array makes a final reference to the folder that can be handed to every
        // thumbnail's listener; each of them shares this same array.
        final File[] saved_image_folder = new File[1];
        saved_image_folder[0] = null;

        // getFilesDir() is the app's internal storage, so the leading-dot folder sits under it.
        String dirPath = getFilesDir().toString();
        saved_image_folder[0] = new File(dirPath + "/.saved_images");
        // mkdirs creates the folder on first use and returns false if it already exists; the
        // result is ignored because only the folder's presence matters.
        saved_image_folder[0].mkdirs();
        // When selectedImages is empty, the row holds only the upload button, even if the folder
        // already contains files.
        if (selectedImages.size() > 0) {
            int i = 0;
            // File.list() gives no guaranteed order, so thumbnail order, tags and imagePaths
            // indexes follow whatever order the file system returns.
            for (String file : saved_image_folder[0].list()) {
                File image_path1 = new File(saved_image_folder[0], file);
                imagePaths.add(image_path1.getPath());
                ImageView imageView = new ImageView(this);
                // decodeFile returns null for a file it cannot decode; that thumbnail is then
                // blank but still gets a tag and an imagePaths entry.
                Bitmap myBitmap = BitmapFactory.decodeFile(image_path1.getPath());
                imageView.setImageBitmap(myBitmap);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The tag is the loop index, which equals this file's index in imagePaths because
                // both grow together.
                imageView.setTag(i);
                uploadImageView.measure(ZERO, ZERO);
                // Each thumbnail is added with the upload button's current laid-out width and
                // height, so it takes the same on-screen size.
                uploadImageLayout.addView(imageView, uploadImageView.getWidth(), uploadImageView.getHeight());
                // Every thumbnail gets ActionClickListener2 with selector 1, this activity and the
                // shared folder array.
                imageView.setOnClickListener(new ActionClickListener2(1, this, saved_image_folder));
                i++;
            }
        }
    }

    /**
     * Closes the database opened in onCreate before calling super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before the database was opened.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

}
