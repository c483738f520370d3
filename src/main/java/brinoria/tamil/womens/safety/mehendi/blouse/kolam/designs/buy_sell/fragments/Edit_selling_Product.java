/*
 * Activity with a form for a product that is for sale, prefilled with an existing listing's values
 * taken from the extras of the Intent that started it. onCreate reads those values, binds the
 * toolbar and form views, shows a progress dialog that cannot be cancelled, opens a private local
 * database and starts a background sync thread whose handler is bound to the main looper. The help
 * icons call showTermsDialog, which puts one of several fixed HTML notes into a WebView dialog.
 * showSavedImages rebuilds the image strip from files in a hidden folder on external storage. The
 * back key and the toolbar arrow share one confirmation dialog, and onDestroy closes the database
 * opened in onCreate.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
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
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import results.ResultRegistrar;

import app.callbacks.ActionClickListener2;
import app.callbacks.SelectionListCallback;
import app.callbacks.TermsWebViewClient;

import app.feedback.InterstitialAdListener;
import app.feedback.SellingClickListener;
import app.feedback.SellingSyncThread;
import app.feedback.UiThreadHandler;

import observers.ResponseCallback;

import app.ui.ActivityLongClickListener;
import app.ui.DatabaseHelper;
import app.ui.PrefsHelper;

import brinoria.jobs.career.placement.fragment.DismissDispatcher;

import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import java.io.File;
import java.util.ArrayList;

public class Edit_selling_Product extends AppCompatActivity {
    public static final int ZERO = 0;

    /**
     * Filled in onCreate from the extras "place", "phone_no" and "product_id"; they stay null if
     * an extra is absent.
     */
    public String place, phone_no, productId;
    public TextInputLayout porul_spinner_add_layout, input_mobile_layout;
    public ProgressDialog progressDialog;
    public SQLiteDatabase database;
    public DatabaseHelper databaseHelper;
    public Cursor cursor;
    public InputMethodManager inputMethodManager;
    public RelativeLayout re91;
    public EditText input_category, input_detail, input_mobile, input_place, input_subcategory, input_district, input_taluk;
    public TextView perRate, subtitle, submit_text;
    public EditText porul_add;
    public static final int REQUEST_TAKE_PHOTO = 0;
    /**
     * Rebuilt by showSavedImages in the order File.list returned the names, so index n is the file
     * whose thumbnail carries tag n.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    public ImageView backarrow, searchbutton, add_porul, phone_add, uploadImageView, qus_details, qus_discount;
    public Toolbar toolbar;
    public AppCompatSpinner distict_spinner, taluk_spinner, porul_category_spinner, porul_spinner, alavu_spinner;
    /**
     * Each value is copied from the extra of the same name in onCreate, except quantity, which
     * reads the key "qunatity", and imageUrl, which reads "imgurl".
     */
    public String category, subcategory, quantity, amount, district, taluk, details, discount, imageUrl;

    public final ArrayList list1 = new ArrayList<>();
    public final ArrayList list2 = new ArrayList<>();

    public final ArrayList list3 = new ArrayList<>();

    public final ArrayList list4 = new ArrayList<>();
    public final ArrayList list5 = new ArrayList<>();
    public final ArrayList list6 = new ArrayList<>();
    public final ArrayList list7 = new ArrayList<>();
    public final ArrayList list8 = new ArrayList<>();
    public final ArrayList list9 = new ArrayList<>();
    /**
     * Every position starts at 0 and every ...First value at 1; this class sets no other values
     * for them.
     */
    public int districtPosition = 0, talukPosition = 0, categoryPosition = 0, porulPosition = 0, alavuPosition = 0,
            districtFirst = 1, talukFirst = 1, categoryFirst = 1, porulFirst = 1, alavuFirst = 1;

    public EditText input_unit, input_rate, input_offer, mobile_addition_input;
    public LinearLayout uploadImageLayout;

    public final PrefsHelper pref = new PrefsHelper();
    /**
     * A raw list with no element type; showSavedImages empties it on every call.
     */
    public ArrayList selectedImages = new ArrayList();

    /**
     * This starts at the maximum of 5 and is recomputed as 5 minus the saved file count in
     * showSavedImages.
     */
    public int remainingImageSlots = 5;

    /** The server's status for the sent edit ("success" or not). */
    public String resultStatus = "";

    /**
     * Runs as a field initializer, so the registration happens while the activity is being
     * constructed, before onCreate; the activity is passed twice, along with a
     * SelectionListCallback built with it and 1.
     */
    public final ResponseCallback responseCallback = ResultRegistrar.register(this, this, new SelectionListCallback(this, 1));

    public Edit_selling_Product() {
        // AndroidX needs activity-result callbacks registered before the activity reaches STARTED,
        // and calling this from the constructor meets that rule.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InterstitialAdListener(this));
    }

    /**
     * Replaces the default back handling, so the back key never finishes the activity directly;
     * whatever happens next is up to the dialog's button listeners.
     */
    @Override
    public final void onBackPressed() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                this);
        builder.setMessage("இந்த பகுதியில் இருந்து வெளியேற விரும்புகிறீர்களா ?");
        // With cancelable off, neither the back key nor a tap outside closes the dialog, so the
        // user has to pick one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("ஆம்", new ConfirmDialogListener(this, 9));
        builder.setNegativeButton("இல்லை", new DialogDismissListener2(20));

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.setTitle("வெளியேற வேண்டுமா");
        alert.show();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_selling__product);
        Intent i3 = getIntent();
        Bundle b = i3.getExtras();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Each getString returns null when its key is missing, so a field left unset here stays
        // null for later code.
        category = b.getString("category");
        subcategory = b.getString("subcategory");
        quantity = b.getString("qunatity");
        amount = b.getString("amount");
        district = b.getString("district");
        taluk = b.getString("taluk");
        details = b.getString("details");
        discount = b.getString("discount");
        place = b.getString("place");
        phone_no = b.getString("phone_no");
        imageUrl = b.getString("imgurl");
        productId = b.getString("product_id");

        subtitle = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        searchbutton = toolbar.findViewById(R.id.searchbutton);
        searchbutton.setImageResource(R.drawable.information_outline);
        // The toolbar arrow calls onBackPressed, so it goes through the same confirmation dialog
        // as the hardware back key.
        backarrow.setOnClickListener(v -> onBackPressed());
        subtitle.setText("விற்கும் பொருள் விபரம்");

        distict_spinner = findViewById(R.id.distict_spinner);
        taluk_spinner = findViewById(R.id.taluk_spinner);

        porul_category_spinner = findViewById(R.id.porul_category_spinner);
        porul_spinner = findViewById(R.id.porul_spinner);
        alavu_spinner = findViewById(R.id.alavu_spinner);
        porul_add = findViewById(R.id.porul_spinner_add);
        add_porul = findViewById(R.id.add_porul);

        phone_add = findViewById(R.id.phone_add);
        perRate = findViewById(R.id.per_rate);
        mobile_addition_input = findViewById(R.id.input_mobile_adition);
        submit_text = findViewById(R.id.submit_text);
        uploadImageView = findViewById(R.id.upload_Image1);
        uploadImageLayout = findViewById(R.id.upload_Image);
        input_unit = findViewById(R.id.input_unit);
        input_rate = findViewById(R.id.input_rate);
        input_category = findViewById(R.id.input_category);
        input_detail = findViewById(R.id.input_detail);
        input_mobile = findViewById(R.id.input_mobile);
        input_place = findViewById(R.id.input_place);
        input_subcategory = findViewById(R.id.input_subcategory);
        input_district = findViewById(R.id.input_district);
        input_taluk = findViewById(R.id.input_taluk);
        input_offer = findViewById(R.id.input_offer);

        porul_spinner_add_layout = findViewById(R.id.porul_spinner_add1);
        input_mobile_layout = findViewById(R.id.input_mobile2);
        re91 = findViewById(R.id.re91);

        qus_details = findViewById(R.id.qus_details);
        qus_discount = findViewById(R.id.qus_discount);

        // The progress dialog is shown as non-cancelable and nothing in this method dismisses it,
        // so it stays on screen until other code closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        databaseHelper = new DatabaseHelper(this, 1);
        // The handle is kept in a field so onDestroy can close it; MODE_PRIVATE keeps the database
        // file inside this app's own storage.
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        searchbutton.setOnClickListener(new SellingClickListener(this, 1));
        // The two help icons open the same dialog builder and pass only a different key, which
        // picks the note to show.
        qus_details.setOnClickListener(view -> showTermsDialog("details"));
        qus_discount.setOnClickListener(view -> showTermsDialog("discount"));

        // Looper.myLooper() here is the main thread's looper because onCreate runs on it, so
        // messages the sync thread sends through this handler are handled on the UI thread.
        UiThreadHandler sellingHandler = new UiThreadHandler(this, Looper.myLooper(), 2);
        SellingSyncThread syncThread = new SellingSyncThread(this, sellingHandler, 0);
        // The thread starts last, after every view and the database have been assigned, so it can
        // see those fields once they are set.
        syncThread.start();
    }

    @Override
    protected void onDestroy() {
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    /**
     * Builds a new dialog on each call and picks its HTML by title: "main", "submit", "details"
     * and "discount" each have a case. Any other title leaves buySell_data empty, so the WebView
     * shows a blank page. Every case uses the same bordered, justified style block and differs
     * only in its heading and its bullet lines.
     */
    public final void showTermsDialog(String title) {

        final Dialog sellProDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        sellProDialog.setContentView(R.layout.terms_con_layout);

        TextView agree = sellProDialog.findViewById(R.id.agree);
        WebView terms_con = sellProDialog.findViewById(R.id.terms_condition);
        RelativeLayout check_final_relay = sellProDialog.findViewById(R.id.check_final_relay);
        agree.setText("சரி");
        // Starts empty so an unmatched title still gives loadDataWithBaseURL a non-null string.
        String buySell_data = "";

        switch (title) {
            case "main":
                // The &#x1F449; entities mark each bullet line, and the meta charset tag together
                // with the "utf-8" encoding argument below let the Tamil text render.
                buySell_data = "<style>\n" +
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
                        "<center><font color=deeppink size=4>" + "விற்கும் பொருளின் விபரம் " + "</font></center>" +
                        "<br><br>\n\n" +

                        "<font color=black size=3>&#x1F449; இந்த படிவத்தில் நட்சத்திர குறியீடு (*) காட்டப்பட்டுள்ள பகுதிலுள்ள கட்டங்களில் கண்டிப்பாக விவரங்களை பதிவு செய்ய வேண்டும். <br><br>\n\n" +

                        "&#x1F449; பொருட்கள் கட்டத்தில் உள்ள பட்டியலில் தங்களிடம் உள்ள பொருட்கள் இல்லையென்றால் அதற்கு அருகில் உள்ள பிளஸ் பட்டனை கிளிக் செய்து தங்களின் பொருட்களை பதிவு செய்து கொள்ளலாம்.   <br><br>\n\n" +

                        "&#x1F449; தொலைப்பேசி எண் என்ற கட்டத்திற்கு அருகில் உள்ள பிளஸ் பட்டனை கிளிக் செய்து மேலும் ஒரு எண்ணை பதிவு செய்து கொள்ளலாம்.<br><br> \n\n" +

                        "&#x1F449; பொருட்களின் படங்களை சேர்க்க, அதன் அருகில் உள்ள கேமரா படத்தை கிளிக் செய்ய வேண்டும். தங்களின் படத்தை நீக்க வேண்டுமானால் தாங்கள் தேர்வு செய்த படத்தை மீண்டும் ஒரு முறை கிளிக் செய்து நீக்கி கொள்ளலாம். <br><br> \n\n" +

                        "&#x1F449; இந்த பகுதியில் தங்கள் பொருட்களின் ஐந்து படங்கள் வரை பதிவு செய்து கொள்ளலாம்.</font>" +
                        "</div></b><hr>" +
                        "<br>";

                break;
            case "submit":
                buySell_data = "<style>\n" + "#border{\n" + "border-radius: 10px;\n" +
                        "padding-right: 7px;\n" +
                        "padding-left: 7px;\n" +
                        "border: 3px double gray;\n" +
                        " }\n" +
                        "</style>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<b><div id=\"border\" align=justify><br>" +
                        "<div align=justify>" +
                        "<center><font color=deeppink size=4>" + "அறிவிப்பு" + "</font></center>" +
                        "<br><br>  \n\n" +
                        "&#x1F449; தாங்கள் சமர்பித்த தகவலானது எங்களது நிர்வாகத்தினரால் பரிசீலனை செய்யப்பட்டு, பின்பு அனுமதி அளிக்கப்படும்.<br><br>\n\n" +
                        "&#x1F449; எங்கள் நிர்வாகத்தினரால் அனுமதி அளிக்கப்பட்ட பின்னர் உங்கள் பொருட்கள் பற்றிய தகவல்கள் &#39;விற்க&#39; பகுதியிலும், &#39;வாங்குமிடம்&#39; பகுதியிலும் காண்பிக்கப்படும்.</font></div></b><hr>" +
                        "<br>";
                break;
            case "details":
                buySell_data = "<style>\n" + "#border{\n" + "border-radius: 10px;\n" +
                        "padding-right: 7px;\n" +
                        "padding-left: 7px;\n" +
                        "border: 3px double gray;\n" +
                        " }\n" +
                        "</style>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<b><div id=\"border\" align=justify><br>" +
                        "<div align=justify>" +
                        "<center><font color=deeppink size=4>" + "பொருளின் விவரம்" + "</font></center>" +
                        "<br><br> \n\n" +
                        "&#x1F449; இதில் தங்களின் பொருட்களை பற்றிய தகவல்களை பதிவு செய்யலாம். <br><br>\n\n" +
                        "&#x1F449; தங்களின் பொருட்களை பற்றிய பிரத்யேக சிறப்பம்சங்களை தாங்கள் பட்டியலிடலாம்.<br><br>\n\n" +
                        "உதாரணமாக,<br><br>\n\n" +
                        "&#x1F449; என்னிடம் நிலக்கடலை 5 டன் உள்ளது.<br><br>\n" +
                        "&#x1F449; இவை செயற்கை உரங்களை பயன்படுத்தாமல், முழுக்க இயற்கை விவசாயத்தின் மூலமாக விளைவிக்கப்பட்டது.<br><br>\n" +
                        "&#x1F449; எனவே நிலக்கடலை காய்கள் நன்கு திரட்சியாகவும், பருப்புகள் தரமாகவும் இருக்கின்றன.</font>" +
                        "</div></b><hr>" +
                        "<br>";

                break;

            case "discount":
                buySell_data = "<style>\n" +

                        "#border{\n" + "border-radius: 10px;\n" +
                        "padding-right: 7px;\n" +
                        "padding-left: 7px;\n" +
                        "border: 3px double gray;\n" +
                        " }\n" +
                        "</style>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<b><div id=\"border\" align=justify><br>" +
                        "<div align=justify>" +
                        "<center><font color=deeppink size=4>" + "தள்ளுபடி" + "</font></center>" +
                        "<br><br> \n\n" +
                        "&#x1F449; தங்கள் பொருளுக்கு தாங்கள் அளிக்கும் தள்ளுபடி பற்றிய விவரங்களை இதில் பதிவு செய்ய வேண்டும்.<br><br>\n\n" +
                        "உதாரணமாக,<br><br>\n\n" +
                        "&#x1F449; 100 கிலோவிற்கு மேல் வாங்குபவர்களுக்கு கிலோவிற்கு 5 ரூபாய் தள்ளுபடி அளிக்கப்படும்.<br><br>\n" +
                        "&#x1F449; மொத்தமாக கொள்முதல் செய்வர்களுக்கு 5 சதவீதம் தள்ளுபடி அளிக்கப்படும்.<br><br>\n" +
                        "&#x1F449; 50 லிட்டருக்கு மேல் வாங்குபவர்களுக்கு 2 முதல் 5 சதவீதம் வரை தள்ளுபடி அளிக்கப்படும்.</font>" +
                        "</div></b><hr>" +
                        "<br>";

                break;
        }

        // Loads the HTML straight from the string with an empty base URL, so the page has no base
        // for resolving relative links.
        terms_con.loadDataWithBaseURL("", buySell_data, "text/html", "utf-8", null);
        // The long-click and WebView client listeners are attached after the page load call; the
        // client also gets the dialog, so it can act on it.
        terms_con.setOnLongClickListener(new ActivityLongClickListener(18));
        terms_con.setWebViewClient(new TermsWebViewClient(this, sellProDialog, 7));
        // Hides the confirmation row of the shared layout, since this dialog only shows notes; the
        // agree text, set above, just closes it.
        check_final_relay.setVisibility(View.GONE);
        agree.setOnClickListener(v -> sellProDialog.dismiss());
        // The dismiss listener receives the title, so any follow-up on closing can depend on which
        // note was shown.
        sellProDialog.setOnDismissListener(new DismissDispatcher(4, this, title));
        sellProDialog.show();

    }


    /**
     * Rebuilds the image strip from scratch on every call, so calling it again after files are
     * added or removed never duplicates thumbnails. For example, with three saved files the strip
     * ends up with the upload button and then three thumbnails tagged 0, 1 and 2, and
     * remainingImageSlots becomes 2.
     */
    public final void showSavedImages() {
        // Cleared together with the views so that imagePaths and the thumbnails hold the same
        // entries in the same order.
        imagePaths.clear();
        uploadImageLayout.removeAllViews();
        // uploadImageView is re-added right after removeAllViews so it stays the first child; saved
        // images are appended after it.
        uploadImageLayout.addView(uploadImageView);
        // selectedImages is emptied here and nothing in this method refills it.
        selectedImages.clear();


        // A one-element array holding the folder, later handed to each thumbnail's click listener.
        File[] saved_images_file = {null};
        String path = Environment.getExternalStorageDirectory().toString();
        saved_images_file[0] = new File(path + "/.saved_images");
        // mkdirs creates the folder the first time and simply returns false when it already
        // exists; the leading dot in the name makes it a hidden folder.
        saved_images_file[0].mkdirs();

        String[] files = saved_images_file[0].list();
        // File.list returns null when the path is not a readable directory; an empty array then
        // gives no thumbnails and leaves remainingImageSlots at 5.
        if (files == null) {
            files = new String[0];
        }


        // Reset before subtracting, so repeated calls do not keep lowering the count.
        remainingImageSlots = 5;

        remainingImageSlots = remainingImageSlots - files.length;

        // Show each saved image next to the upload button
        for (int ia = 0; ia < files.length; ia++) {
            // File.list gives no promised order, so the thumbnail order follows whatever order the
            // names come back in.
            File swficon = new File(saved_images_file[0], files[ia]);
            imagePaths.add(swficon.getPath());

            ImageView im = new ImageView(this);

            // decodeFile returns null for a file it cannot decode, which leaves that ImageView
            // with no picture while its path is still recorded.
            im.setImageBitmap(BitmapFactory.decodeFile(swficon.getPath()));
            im.setScaleType(ImageView.ScaleType.FIT_XY);

            // The tag is the file's index in files and in imagePaths, which lets a click listener
            // find the matching path.
            im.setTag(ia);


            int spec = View.MeasureSpec.UNSPECIFIED;
            uploadImageView.measure(spec, spec);

            // Each thumbnail takes the upload button's current width and height from its last
            // layout pass and is appended after the button.
            uploadImageLayout.addView(im, uploadImageView.getWidth(), uploadImageView.getHeight());

            // Every thumbnail gets its own listener built with the activity and the folder holder.
            im.setOnClickListener(new ActionClickListener2(6, this, saved_images_file));


        }

    }

}
