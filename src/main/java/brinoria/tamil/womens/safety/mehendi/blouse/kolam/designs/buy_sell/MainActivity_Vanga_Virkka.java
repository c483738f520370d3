/*
 * Shows a phone-number entry screen whose toolbar subtitle and back-button destination both depend
 * on the integer "click_type" extra, and carries the "color" extra to whichever screen comes next.
 * onCreate reads the extras, sets up the toolbar and caps the number field at 10 characters. Click
 * handling is passed to ActionClickListener and ActionClickListener2 with integer codes.
 * loadDataWithProgress blocks the screen with a progress dialog while a ServerRequestThread runs.
 * showTermsDialog shows an asset page chosen by click type, with a single agree button.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.DialogCloseListener;

import app.callbacks.TermsWebViewClient;
import app.callbacks.ActionClickListener;
import app.callbacks.UiMessageHandler;
import app.callbacks.ActionClickListener2;
import app.callbacks.ServerRequestThread;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

import app.payment3.SupportContactController;

import app.ui.PrefsHelper;
import app.ui.ActivityLongClickListener;

/**
 * Most fields are public, so code outside this class can read and write them directly.
 */
public class MainActivity_Vanga_Virkka extends AppCompatActivity {
    public final PrefsHelper prefs = new PrefsHelper();
    public String hintText = "", nameText = "", emailText = "", messageText = "", enteredOtp = "", mobileNumber = "";
    public String labelText = "", valueText = "", detailText = "", noteText = "";
    public String sourceText = "", targetText = "";
    public String serverStatus = "";
    public int termsAccepted = 0, storedNumberB = 0;
    public String colorValue = "";
    public int clickType, storedNumberC = 0;
    public String sellerCountStatus = "";
    public int sellerCount = 0;
    public String pendingText;
    public EditText otpEdit;
    public Dialog fullscreenDialog;
    public TextView titleText, subtitle;
    public SupportContactController pendingCallback;
    public final String tag = "MainActivity";
    public static final int DEFAULT_ZERO = 0;
    public Toolbar toolbar;
    public ImageView backArrow;
    public String checkValue = "check";
    public ProgressDialog progressDialog;

    public RelativeLayout layoutTop;

    public ProgressBar progressBar;
    public TextView statusText;
    public RelativeLayout layoutBottom;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Each handled click type starts a target screen, passes colorValue along and then
        // finishes this one, so this screen is not left on the back stack.
        if (clickType == 1) {
            Intent intent = new Intent(this, Forum_Activity.class);
            intent.putExtra("color", colorValue);
            // Ungal_pakkam_Activity treats "registred" 0 as "restore the last tab" and opens
            // neither its terms dialog nor its article form.
            intent.putExtra("registred", 0);
            startActivity(intent);
            finish();
        } else if (clickType == 2) {
            Intent intent = new Intent(this, Ungal_pakkam_Activity.class);
            intent.putExtra("color", colorValue);
            intent.putExtra("registred", 0);
            startActivity(intent);
            finish();
        } else if (clickType == 3) {
            Intent in = new Intent(this, Activity_Vanga_New.class);
            in.putExtra("color", colorValue);
            in.putExtra("porul", "");
            // The category comes from the stored "category_main" preference, not from this
            // screen's own extras.
            in.putExtra("category", prefs.getStringPref(this, "category_main"));
            startActivity(in);
            finish();
        } else if (clickType == 10) {
            Intent in = new Intent(this, New_Seller_Wanted_Activity.class);
            in.putExtra("color", colorValue);
            in.putExtra("porul", "");
            // Click type 10 mirrors type 3, but it opens a different screen and reads the
            // "category_main_thevai" preference instead.
            in.putExtra("category", prefs.getStringPref(this, "category_main_thevai"));
            startActivity(in);
            finish();

        } else if (clickType == 5) {

            Intent in = new Intent(this, New_Seller_Activity.class);
            in.putExtra("color", colorValue);
            startActivity(in);
            finish();
        } else if (clickType == 6) {

            Intent in = new Intent(this, MainActivity_Viyapari.class);
            // The "viyapari_reg" preference is reset to 0 before the merchant screen starts.
            in.putExtra("tap_lay", 1);

            prefs.putIntPref(getApplicationContext(), "viyapari_reg", 0);

            startActivity(in);
            finish();
        } else if (clickType == 7 || clickType == 8 || clickType == 9) {
            // Click types 7, 8 and 9 ignore the back press
        } else {

            // Click type 4 has a subtitle but no case of its own here, so it falls through to the
            // default back behaviour, as does 0 or any other value.
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_vanga_virkka);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fullscreenDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when "click_type" is missing; with 0, no subtitle is set and
        // back press uses the default.
        clickType = bundle.getInt("click_type");
        colorValue = bundle.getString("color");

        subtitle = toolbar.findViewById(R.id.subtitle);
        backArrow = toolbar.findViewById(R.id.backarrow);
        ImageView searchButton = toolbar.findViewById(R.id.searchbutton);
        // The shared toolbar layout includes a search button, and this screen hides it.
        searchButton.setVisibility(View.INVISIBLE);

        backArrow.setOnClickListener(new ActionClickListener(this, 0));

        // Only click types 1 to 10 get a subtitle; any other value leaves the toolbar's subtitle
        // as the layout set it.
        if (clickType == 1) {
            subtitle.setText("கேள்வி பதில்கள்");
        } else if (clickType == 2) {
            subtitle.setText("உங்கள் கட்டுரைகள்");
        } else if (clickType == 3) {
            subtitle.setText("வாங்குமிடம்");
        } else if (clickType == 4) {
            subtitle.setText("சுயவிவரம்");
        } else if (clickType == 5) {
            subtitle.setText("விற்குமிடம்");
        } else if (clickType == 6) {
            subtitle.setText("வியாபாரிகள்");
        } else if (clickType == 7) {
            subtitle.setText("வாடகைக்கு");
        } else if (clickType == 8) {
            subtitle.setText("வேலைவாய்ப்பு");
        } else if (clickType == 9) {
            subtitle.setText("பயிற்சி வகுப்பு");
        } else if (clickType == 10) {
            subtitle.setText("தேவை");
        }

        otpEdit = findViewById(R.id.otp_edit);
        TextView textView = findViewById(R.id.text);
        TextView submit = findViewById(R.id.submit);
        TextView onlyIndian = findViewById(R.id.only_indian);
        InputFilter[] filterArray = new InputFilter[1];
        // LengthFilter(10) rejects input past ten characters, so an eleventh typed digit is
        // dropped and a twelve-digit paste keeps only its first ten.
        filterArray[0] = new InputFilter.LengthFilter(10);
        otpEdit.setFilters(filterArray);
        otpEdit.setCursorVisible(true);

        textView.setText("தங்களின் அலைபேசி எண்ணை பதிவுசெய்யவும்");
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(new ActionClickListener(this, 1));

    }

    /**
     * Call this from a thread that has a Looper, normally the UI thread, because the handler is
     * bound to Looper.myLooper(), which returns null on a thread without one.
     */
    public final void loadDataWithProgress() {
        // Show a progress dialog while loading data
        progressDialog = new ProgressDialog(MainActivity_Vanga_Virkka.this);
        progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
        // Because the dialog cannot be cancelled, back presses and outside touches cannot close
        // it; it stays up until some code dismisses progressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Run the request on a background thread with a handler on the current looper
        new ServerRequestThread(MainActivity_Vanga_Virkka.this, new UiMessageHandler(MainActivity_Vanga_Virkka.this, Looper.myLooper(), 1), 1).start();

    }

    public final void showTermsDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        CheckBox checkBox = dialog.findViewById(R.id.check_final);
        TextView agree = dialog.findViewById(R.id.agree);
        TextView agree_text = dialog.findViewById(R.id.agree_text);
        WebView terms = dialog.findViewById(R.id.terms_condition);

        agree.setText("I Agree");

        // The checkbox and its label are hidden, so tapping the agree button is the only way to
        // confirm.
        agree_text.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);

        // Click types 3 and 10 share one asset page, and 5 uses another; any other type loads
        // nothing, so the WebView stays blank.
        if (clickType == 3) {
            terms.loadUrl("file:///android_asset/dialog_button.html");
        } else if (clickType == 10) {
            terms.loadUrl("file:///android_asset/dialog_button.html");
        } else if (clickType == 5) {
            terms.loadUrl("file:///android_asset/dialog_button_1.html");
        }

        terms.setOnLongClickListener(new ActivityLongClickListener(15));
        // The WebView client receives the dialog as well as the activity, along with code 6.
        terms.setWebViewClient(new TermsWebViewClient(this, dialog, 6));

        agree.setOnClickListener(new ActionClickListener2(4, this, dialog));
        // The dismiss listener (code 7) runs however the dialog closes, whether from the agree
        // button or from any other dismissal.
        dialog.setOnDismissListener(new DialogCloseListener(this, 7));
        dialog.show();
    }


}
