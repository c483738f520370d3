/*
 * Drives a form for adding a product. Its spinners, text fields and buttons are wired to callback
 * objects that each receive this activity and a small integer selector. On creation it opens a
 * private SQLite database, shows a progress dialog that cannot be cancelled, and starts a
 * WorkerThread. That thread shares a one-slot string array with a WorkerDoneHandler bound to the
 * current looper. A stored preference decides whether a terms dialog loaded from an asset appears,
 * and showInfoDialog renders inline HTML picked by a type key. Back navigation reopens
 * MainActivity_Viyapari, and onDestroy closes the database.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import handlers.WorkerDoneHandler;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import listeners.DialogCloseListener;

import app.callbacks.ProductFormClickListener;
import app.callbacks.KeyboardHideTouchListener;
import app.callbacks.ActionClickListener2;
import app.callbacks.DialogWebViewClient;
import app.callbacks.SpinnerSelectionListener;

import java.util.ArrayList;

import app.quadevik.NetworkHelper;

import brinoria.jobs.career.placement.fragment.DismissDispatcher;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

import org.json.JSONObject;

import app.payment3.WorkerThread;
import app.payment3.DismissDialogListener;

import app.ui.PrefsHelper;
import app.ui.ActivityLongClickListener;

public class Add_Viyapari_Product_Activity extends AppCompatActivity {

    public AppCompatSpinner categorySpinner;
    public AppCompatSpinner porulSpinner;
    public final ArrayList selectedItems = new ArrayList<>();
    public final ArrayList porulList = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    public final ArrayList categoryIds = new ArrayList<>();
    public final ArrayList productIds = new ArrayList<>();
    public AppCompatSpinner alavuSpinner;
    public final PrefsHelper prefs = new PrefsHelper();
    public TextView submitText, perRateText;
    /**
     * Spinner positions, readiness counters and the alavu id all start at zero; none is changed in
     * this class, so any update comes through other code holding this public activity.
     */
    public int categoryPosition = 0, porulPosition = 0, alavuPosition = 0, categorySpinnerReady = 0, porulSpinnerReady = 0, alavuId = 0;
    public EditText subcategoryInput, unitInput, categoryInput, rateInput, qualityInput, detailInput, mobileInput, placeInput;
    /**
     * Starts empty rather than null, so it can be compared with equals or checked with isEmpty
     * without a null check until something assigns it.
     */
    public String resultStatus = "";
    public ProgressDialog progressDialog;
    public SQLiteDatabase database;
    public ImageView backArrow, infoButton;
    public InputMethodManager inputMethodManager;

    /**
     * Used as selector 0 for the listener objects below, beside the literal selectors 1 and 2.
     */
    public static final int ZERO = 0;
    public int formState = ZERO;

    public final NetworkHelper networkHelper = new NetworkHelper();
    public final JSONObject requestJson = new JSONObject();

    public Add_Viyapari_Product_Activity() {
        new ArrayList<>(1);
    }

    @Override
    public final void onBackPressed() {
        MainActivity_Viyapari.resumeFlag = 0;
        startActivity(new Intent(Add_Viyapari_Product_Activity.this, MainActivity_Viyapari.class).putExtra("tap_lay", 1));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_viyapari_product);

        // The handle stays in this field for the activity's lifetime and is released only in
        // onDestroy.
        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Keeps the soft keyboard hidden when the form first appears, even though several EditText
        // fields could take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        categorySpinner = findViewById(R.id.porul_category_spinner);
        porulSpinner = findViewById(R.id.porul_spinner);
        alavuSpinner = findViewById(R.id.alavu_spinner);
        perRateText = findViewById(R.id.per_rate);
        submitText = findViewById(R.id.submit_text);
        unitInput = findViewById(R.id.input_unit);
        rateInput = findViewById(R.id.input_rate);
        categoryInput = findViewById(R.id.input_category);
        detailInput = findViewById(R.id.input_detail);
        qualityInput = findViewById(R.id.input_quality);
        mobileInput = findViewById(R.id.input_mobile);
        placeInput = findViewById(R.id.input_place);
        subcategoryInput = findViewById(R.id.input_subcategory);
        backArrow = findViewById(R.id.backarrow);
        infoButton = findViewById(R.id.information_button);
        // The back arrow gets selector 0, the info button 1, and the submit text 2 further down;
        // ProductFormClickListener receives the activity and one of these selectors.
        backArrow.setOnClickListener(new ProductFormClickListener(this, ZERO));
        infoButton.setOnClickListener(new ProductFormClickListener(this, 1));
        // LengthFilter caps the mobile field at 15 characters; typed or pasted text beyond that is
        // cut off before it reaches the field.
        mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        // Because the dialog is not cancellable, neither back nor an outside tap closes it; only
        // code can dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // One-element array, initially null, passed to both the worker thread and the handler so
        // they hold the same mutable slot.
        String[] exceptionHolder = {null};

        // Looper.myLooper() returns the looper of the thread running onCreate, which is the main
        // thread, so the handler's messages are processed there.
        WorkerDoneHandler handler = new WorkerDoneHandler(this, Looper.myLooper(), exceptionHolder, 6);

        // Background work reports back to the handler on this thread's looper
        new WorkerThread(this, exceptionHolder, handler, 3).start();
        // Terms and conditions are shown until they have been accepted
        if (prefs.getIntPref(this, "forum_t_c_viayapari") == 0) {
            // Resets the viyapari_reg preference to 0 through the application context whenever the
            // terms have not yet been accepted.
            prefs.putIntPref(getApplicationContext(), "viyapari_reg", 0);
            Dialog dialog = new Dialog(Add_Viyapari_Product_Activity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.terms_con_layout);
            RelativeLayout check = dialog.findViewById(R.id.check_final_relay);
            TextView agree = dialog.findViewById(R.id.agree);
            WebView terms_condition = dialog.findViewById(R.id.terms_condition);

            // The checkbox row in the shared terms layout is hidden in this dialog and also in
            // showInfoDialog.
            check.setVisibility(View.GONE);

            terms_condition.loadUrl("file:///android_asset/terms_condition5.html");
            terms_condition.setOnLongClickListener(new ActivityLongClickListener(11));
            terms_condition.setWebViewClient(new DialogWebViewClient(dialog, ZERO));
            agree.setOnClickListener(new ActionClickListener2(ZERO, this, dialog));
            dialog.show();

            dialog.setOnDismissListener(new DialogCloseListener(this, 6));
        }
        // Only the category and porul spinners get item-selection listeners, with selectors 0 and
        // 1; all three spinners get touch listeners with selectors 0, 1 and 2.
        categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, ZERO));
        porulSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        categorySpinner.setOnTouchListener(new KeyboardHideTouchListener(this, ZERO));
        porulSpinner.setOnTouchListener(new KeyboardHideTouchListener(this, 1));
        alavuSpinner.setOnTouchListener(new KeyboardHideTouchListener(this, 2));
        submitText.setOnClickListener(new ProductFormClickListener(this, 2));
    }

    /**
     * With type "main" the dialog shows the form guidance, and with "submit" it shows the
     * post-submission notice. Any other non-null value renders an empty string, and a null type
     * throws a NullPointerException at the first equals call. The same type string is passed to
     * DismissDispatcher so that dismissal handling receives it.
     */
    public final void showInfoDialog(String type) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        TextView agree = dialog.findViewById(R.id.agree);
        WebView terms = dialog.findViewById(R.id.terms_condition);
        RelativeLayout relay = dialog.findViewById(R.id.check_final_relay);

        // Replaces the default label on the agree view, since this dialog reuses the terms layout.
        agree.setText("சரி");

        // The nested ternary picks one HTML string. The base URL is empty and the history URL is
        // null, and both documents declare UTF-8 through a meta tag as well as the encoding
        // argument.
        terms.loadDataWithBaseURL("",
                type.equals("main") ? "<style>\n" +
                "#border{\n" +
                "border-radius: 10px;\n" +
                "padding-right: 7px;\n" +
                "padding-left: 7px;\n" +
                "border: 3px double gray;\n" +
                " }\n" +
                "</style>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<b><div id=\"border\" align=justify><br>" +
                "<div align=justify>" +
                "<center><font color=deeppink size=4>விற்கும் பொருளின் விபரம் </font></center><br><br>" +
                "\n\n<font color=black size=3>" +
                "&#x1F449; இந்த படிவத்தில் நட்சத்திர குறியீடு (*) காட்டப்பட்டுள்ள பகுதிலுள்ள கட்டங்களில் கண்டிப்பாக விவரங்களை பதிவு செய்ய வேண்டும். <br><br>\n" +
                "\n" +
                "&#x1F449; வகைகள் பகுதியில் பொருட்களின் வகைகளை தேர்வு செய்ய வேண்டும்.   <br><br>\n" +
                "\n" +
                "&#x1F449; பொருட்கள் பகுதியில் பொருட்களை தேர்வு செய்ய வேண்டும்.   <br><br>\n" +
                "\n" +
                "&#x1F449; பொருட்களின் அளவு பகுதியில் அளவை தேர்வு செய்ய வேண்டும்.   <br><br>\n" +
                "\n" +
                "&#x1F449; தோராய விலை பகுதியில் தங்களின் வியாபார பொருளின் தோராய விலையை உள்ளிடவும்.   <br><br>\n" +
                "\n" +
                "&#x1F449; பொருளின் தரம் பகுதியில் தரம் பற்றி உள்ளிடவும்.   <br><br>\n" +
                "\n" +
                "&#x1F449; பொருளின் விளக்கம் பகுதியில் விளக்கம் பற்றி உள்ளிடவும்.   <br><br>\n" +
                "\n" +
                "&#x1F449; கடையின் முகவரி பகுதியில் முகவரி வேண்டுமானால் மாற்றம் செய்து கொள்ளலாம்.<br><br> \n" +
                "\n" +
                "&#x1F449; கடையின் தொலைபேசி எண் வேண்டுமானால் மாற்றம் செய்துகொள்ளலாம்."
                + "</font></div></b><hr><br>"
                : type.equals("submit") ? "<style>\n" +
                "#border{\n" +
                "border-radius: 10px;\n" +
                "padding-right: 7px;\n" +
                "padding-left: 7px;\n" +
                "border: 3px double gray;\n" +
                " }\n" +
                "</style>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "<b><div id=\"border\" align=justify><br>" +
                "<div align=justify>" +
                "<center><font color=deeppink size=4>அறிவிப்பு</font></center><br><br> " +
                " \n\n" +
                "&#x1F449; தாங்கள் சமர்பித்த வியாபார பொருட்கள் தகவலானது எங்களது நிர்வாகத்தினரால் பரிசீலனை செய்யப்பட்டு, பின்பு அனுமதி அளிக்கப்படும்.<br><br>\n" +
                "\n" +
                "&#x1F449; எங்கள் நிர்வாகத்தினரால் அனுமதி அளிக்கப்பட்ட பின்னர் உங்கள் வியாபார பொருட்கள் பற்றிய தகவல்கள் விவசாயிகளுக்கு &#39;வியாபாரிகள்&#39; பகுதியிலும், தங்களுக்கு &#39;எனது வியாபாரம்&#39; பகுதியிலும் காண்பிக்கப்படும்." + "</font></div></b><hr><br>"
                : "", "text/html", "utf-8", null);
        // Selector 10 here differs from the 11 used for the terms WebView in onCreate, and the
        // WebViewClient gets selector 1 instead of 0.
        terms.setOnLongClickListener(new ActivityLongClickListener(10));
        terms.setWebViewClient(new DialogWebViewClient(dialog, 1));

        relay.setVisibility(View.GONE);

        // The agree view is handled by a DismissDialogListener holding this dialog, with selector
        // 9.
        agree.setOnClickListener(new DismissDialogListener(dialog, 9));

        // The dismiss listener is attached before show, so it is in place for any dismissal of
        // this dialog.
        dialog.setOnDismissListener(new DismissDispatcher(1, this, type));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Null-checked because the field is set only partway through onCreate; if setContentView
        // throws first, the field is still null when onDestroy runs.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
