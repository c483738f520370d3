/*
 * Hub screen for kolam content. It opens the private "Fav_DB" database for the life of the
 * activity, wires an icon, two panels and the back arrow to KolamNavListener codes 0 to 3, and
 * builds a two-tab TabLayout whose selection is stored in pos. onResume shows and pulses the icon
 * only while the "kolam_download" preference reads "yes". A back press resets pos to 0 when
 * another tab was selected and finishes only from tab 0. onDestroy closes the database.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;

import java.net.HttpURLConnection;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import listeners.KolamNavListener;

import app.ui.PrefsHelper;

public class kolangal_Activity extends AppCompatActivity implements OnTabSelectedListener {
    public static final int DEFAULT_TAB = 0;
    public HttpURLConnection downloadConnection;
    /** The archive the kolam tab asks for: 1 = kolam (see KolamNavListener and TaskRunnable). */
    public int lastTab = 0;
    /**
     * Index of the last selected tab, where 0 is the first tab; onBackPressed finishes only while
     * pos is 0.
     */
    public int pos = 0;
    public TabLayout tab1;
    public LinearLayout linear_SuccessKadu;
    public LinearLayout linear_student;
    /**
     * Opened in onCreate and closed in onDestroy, so it is usable only between those calls.
     */
    public SQLiteDatabase fav_db;
    public ProgressDialog progressDialog;
    public ImageView fav_img;
    public Toolbar toolbar;
    public TextView toolbar_title;
    public final PrefsHelper settingsHelper = new PrefsHelper();
    public ImageView backarrow;
    /** Set by the download thread when the archive could not be fetched. */
    public boolean isLoading = false;

    @Override
    public final void onBackPressed() {
        // From the second tab the first back press only resets pos, so two presses are needed to
        // leave.
        if (pos == 0) {
            finish();
        } else {
            pos = 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kolam);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // MainActivity.lastMessage is static, and it is emptied every time this screen is created.
        MainActivity.lastMessage = "";
        // MODE_PRIVATE opens the database as private to this app and creates it if it does not exist.
        fav_db = openOrCreateDatabase("Fav_DB", Context.MODE_PRIVATE, null);
        linear_SuccessKadu = findViewById(R.id.kolam_sirappu);
        linear_student = findViewById(R.id.kolam_type);
        fav_img = findViewById(R.id.fav_img);
        // Codes 0 to 3 of KolamNavListener go to the icon, the two panels and the back arrow, in
        // that order.
        fav_img.setOnClickListener(new KolamNavListener(this, 0));
        linear_SuccessKadu.setOnClickListener(new KolamNavListener(this, 1));
        linear_student.setOnClickListener(new KolamNavListener(this, 2));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        ImageView searchbutton = toolbar.findViewById(R.id.searchbutton);
        searchbutton.setVisibility(View.INVISIBLE);
        toolbar_title.setText("கோலங்கள் மற்றும் சிறப்புகள்");
        tab1 = findViewById(R.id.tablayout_id);
        Tab T01 = tab1.newTab();
        T01.setText("கோலத்தின் சிறப்புகள்");
        tab1.addTab(T01);
        Tab T1 = tab1.newTab();
        T1.setText("கோலங்கள்");
        tab1.addTab(T1);
        tab1.setTabGravity(TabLayout.GRAVITY_FILL);
        // Normal and selected text share the same white, so only the indicator marks the selected
        // tab.
        tab1.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tab1.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Registered after both tabs are added. TabLayout selects the first tab when it is added,
        // before this listener exists, so pos keeps its default of 0.
        tab1.addOnTabSelectedListener(this);
        backarrow.setOnClickListener(new KolamNavListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the icon is refreshed whenever the user
        // returns to this screen.
        if (settingsHelper.getStringPref(kolangal_Activity.this, "kolam_download").equals("yes")) {
            fav_img.startAnimation(MainActivity.createPulseAnimation());
            fav_img.setVisibility(View.VISIBLE);
        } else {
            fav_img.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before the database was opened.
        if (fav_db != null) {
            fav_db.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onTabSelected(Tab tab) {
        // getPosition gives 0 for the first tab and 1 for the second, so pos is 1 only while the
        // second tab is selected.
        pos = tab.getPosition();
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }
}
