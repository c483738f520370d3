/*
 * Shows the signed-in user's profile, with a photo loaded from a path stored in preferences and
 * text fields refilled from preferences on every onResume. On create, a stored mobile number plus
 * a live connection starts a ProfileWorker in mode 0 with a WorkerDoneHandler behind a
 * non-cancelable dialog. Without a mobile number, the activity opens MainActivity_Vanga_Virkka
 * with click_type 4 and finishes. showSaveProgress and showSubmitProgress pair ProfileWorker modes
 * 2 and 1 with ProfileHandler modes 1 and 0.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.activity.result.contract.ActivityResultContracts;

import app.forum.support.ProfileClickListener;
import app.forum.support.ProfileWorker;
import app.forum.support.ProfileHandler;

import app.activity.ActivityCallbackHandler;

import java.io.File;

import app.feedback.CallbackDispatcher;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

import app.ui.PrefsHelper;

public class Profile_Activity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    public final String tag = "MainActivity";

    // Views
    public Toolbar toolbar;
    public TextView subtitle;
    public ImageView backarrow, edit;
    public CircleImageView profileImage;

    public RelativeLayout my1;
    public SwipeRefreshLayout swipeRefresh;
    public TextView user_name, usrr_id,
            village_name, artCount, artLikeCount,
            inactive_txt;
    /**
     * Each dialog is replaced by a new instance on every call to its show method.
     */
    public ProgressDialog saveDialog, submitDialog;

    public String action = "";
    public final PrefsHelper prefs = new PrefsHelper();

    public String lastAction = "";
    public int mode, retryCount = 0;

    /**
     * Registered as a field initializer, which meets the AndroidX rule that result launchers are
     * registered before the activity starts. Results go to ActivityCallbackHandler, not to
     * onActivityResult.
     */
    public final ActivityResultLauncher imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallbackHandler(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        subtitle = (TextView) toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        edit = (ImageView) toolbar.findViewById(R.id.searchbutton);

        edit.setImageResource(R.drawable.ic_edit_black_24dp);

        backarrow.setOnClickListener(new ProfileClickListener(this, 0));

        TextView my_art_count = (TextView) findViewById(R.id.myart_count);
        user_name = (TextView) findViewById(R.id.user_name);
        village_name = (TextView) findViewById(R.id.village_name);
        artCount = (TextView) findViewById(R.id.art_count);
        artLikeCount = (TextView) findViewById(R.id.art_like_count);
        usrr_id = (TextView) findViewById(R.id.user_id);
        inactive_txt = (TextView) findViewById(R.id.inactive_txt);
        my1 = (RelativeLayout) findViewById(R.id.my1);

        profileImage = (CircleImageView) findViewById(R.id.profile_image);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);

        Bundle extras = getIntent().getExtras();
        // action falls back to "" when the extra is missing, so later string checks never see
        // null.
        if (extras != null) action = extras.getString("action", "");

        if (action.equals("")) { }

        subtitle.setText("சுயவிவரம்");

        // Profile Image
        CircleImageView civ = profileImage;
        // The bitmap is decoded only when a path is stored and the file still exists; otherwise
        // the layout's default image stays.
        if (!prefs.getStringPref(this, "profile_image").equals("")) {
            File file = new File(prefs.getStringPref(this, "profile_image"));
            if (file.exists()) {
                civ.setImageBitmap(BitmapFactory.decodeFile(prefs.getStringPref(this, "profile_image")));
            }
        }
        civ.setOnClickListener(new ProfileClickListener(this, 1));

        // Login Check
        String mobNo = prefs.getStringPref(getApplicationContext(), "mobile_no");
        // An empty "mobile_no" means no login, so the else branch redirects instead of loading the
        // account.
        if (!mobNo.equals("")) {
            // When AppUtils.isOnline(this) is false, only a toast is shown and no account load starts.
            if (AppUtils.isOnline(this)) {
                // Show Progress Dialog
                ProgressDialog pDialog = new ProgressDialog(this);
                pDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");
                pDialog.setCancelable(false);
                pDialog.show();

                // The handler gets pDialog and is bound to the current looper, so the worker's
                // result is handled on this thread.
                handlers.WorkerDoneHandler imageHandler = new handlers.WorkerDoneHandler(this, Looper.myLooper(), pDialog, 8);
                ProfileWorker thread = new ProfileWorker(this, imageHandler, 0);
                thread.start();
            } else {
                Toast.makeText(this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
            }
        } else {
            // finish() after startActivity removes the profile screen from the back stack.
            Intent intent = new Intent(this, MainActivity_Vanga_Virkka.class);
            intent.putExtra("click_type", 4);
            startActivity(intent);
            finish();
        }

        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // These fields are read again on each resume, so values saved in preferences while away
        // appear on return.
        usrr_id.setText("ID : " + prefs.getStringPref(this, "user_id"));
        user_name.setText(prefs.getStringPref(this, "user_name"));
        village_name.setText(prefs.getStringPref(this, "taluk"));
    }


    /**
     * Uses ProfileWorker mode 2 with ProfileHandler mode 1, and the dialog is stored in
     * saveDialog.
     */
    public final void showSaveProgress() {
        saveDialog = new ProgressDialog(this);
        saveDialog.setMessage("செய்திகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        saveDialog.setCancelable(false);
        saveDialog.show();

        ProfileHandler handler = new ProfileHandler(this, Looper.myLooper(), 1);
        ProfileWorker thread = new ProfileWorker(this, handler, 2);
        thread.start();
    }

    /**
     * Uses ProfileWorker mode 1 with ProfileHandler mode 0, and it shows the same message as
     * showSaveProgress.
     */
    public final void showSubmitProgress() {
        submitDialog = new ProgressDialog(this);
        submitDialog.setMessage("செய்திகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        submitDialog.setCancelable(false);
        submitDialog.show();

        ProfileHandler handler = new ProfileHandler(this, Looper.myLooper(), 0);
        ProfileWorker thread = new ProfileWorker(this, handler, 1);
        thread.start();
    }

    /**
     * Only forwards to the superclass; imagePicker results go to its registered callback.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
