/*
 * Shows a screen with a titled toolbar whose only wired control is the back arrow, handled by a
 * ClickActionListener with code 1. Each back press also moves the five_in_one preference one step
 * through a cycle.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.ClickActionListener;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;

public class Activity_Vangumidam_Grid extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public Toolbar toolbar;
    public TextView subtitle;
    public ImageView backarrow;

    public final PrefsHelper pref = new PrefsHelper();
    List<String> catId = new ArrayList<>();
    List<String> catName = new ArrayList<>();
    List<String> allList = new ArrayList<> ();
    List<String> allNameList = new ArrayList<> ();

    @Override
    public final void onBackPressed() {
        // The preference cycles 0, 1, 2 and back to 0. At 2 it is reset, and any other value goes
        // up by one, so 0 becomes 1 and 1 becomes 2.
        if (pref.getIntPref(getApplicationContext(), "five_in_one") == 2) {
            pref.putIntPref(getApplicationContext(), "five_in_one", 0);
        } else {
            pref.putIntPref(getApplicationContext(), "five_in_one", pref.getIntPref(getApplicationContext(), "five_in_one") + 1);
        }
        // The preference is written before the default back handling closes the screen.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vangumidam_grid);
        Bundle extras = getIntent().getExtras();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        ImageView searchbutton = (ImageView) toolbar.findViewById(R.id.searchbutton);
        // INVISIBLE keeps the button's space in the toolbar layout, unlike GONE.
        searchbutton.setVisibility(View.INVISIBLE);
        subtitle.setText("வகைகள்(வாங்குமிடம்)");
        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        GridView gridView= findViewById(R.id.grid_view_vangumidam);

        backarrow.setOnClickListener(new ClickActionListener(this, 1));

    }
}
