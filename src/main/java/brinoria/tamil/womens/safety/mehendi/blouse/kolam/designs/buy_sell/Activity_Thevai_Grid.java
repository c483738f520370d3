/*
 * Shows the grid of "needs" categories. onCreate sets the toolbar title, hides the search icon and
 * wires the back arrow. It also starts a CategoryCountLoader that reports to a LoaderDoneHandler,
 * with code 4, on the calling thread's looper. Back presses advance a counter kept in the
 * "five_in_one" preference before the default back handling runs.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import handlers.LoaderDoneHandler;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.CategoryCountLoader;
import app.callbacks.ClickActionListener;
import app.ui.PrefsHelper;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Activity_Thevai_Grid extends AppCompatActivity {
    public static final int unset = 0;
    /**
     * The four lists are final, so their references never change and any code filling them must
     * add to these same instances.
     */
    public final ArrayList names = new ArrayList<>();
    public final ArrayList imageUrls = new ArrayList<>();
    public final ArrayList ids = new ArrayList<>();
    public final ArrayList descriptions = new ArrayList<>();
    public final PrefsHelper preferenceHelper = new PrefsHelper();
    public Toolbar toolbar;
    public TextView subtitleText;
    public ImageView backArrow;
    public GridView gridView;

    /**
     * Cycles "five_in_one" through 0, 1, 2 and back to 0: a stored 2 becomes 0, a 0 becomes 1 and
     * a 1 becomes 2. Only an exact 2 resets it, so a value already above 2, say 3, keeps growing
     * to 4. The default back behaviour still runs afterwards.
     */
    @Override
    public final void onBackPressed() {
        if (preferenceHelper.getIntPref(getApplicationContext(), "five_in_one") == 2) {
            preferenceHelper.putIntPref(getApplicationContext(), "five_in_one", 0);
        } else {
            preferenceHelper.putIntPref(getApplicationContext(), "five_in_one", preferenceHelper.getIntPref(getApplicationContext(), "five_in_one") + 1);

        }
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vangumidam_grid);

        Bundle extras = getIntent().getExtras();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitleText = (TextView) toolbar.findViewById(R.id.subtitle);
        backArrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        ImageView searchbutton_purchase = (ImageView) toolbar.findViewById(R.id.searchbutton);
        searchbutton_purchase.setVisibility(View.INVISIBLE);
        subtitleText.setText("வகைகள்(தேவை)");

        LinearLayout adsLayout = (LinearLayout) findViewById(R.id.ads_lay);

        gridView = (GridView) findViewById(R.id.grid_view_vangumidam);

        // Messages sent to this handler are processed on the looper of the thread running
        // onCreate, which is the main thread, so the loader's results are handled where the grid
        // may be updated.
        LoaderDoneHandler handler = new LoaderDoneHandler(this, Looper.myLooper(), 4);
        CategoryCountLoader apiCaller = new CategoryCountLoader(this, handler);
        apiCaller.start();

        backArrow.setOnClickListener(new ClickActionListener(this,0));

        LinearLayout ad2 = (LinearLayout) findViewById(R.id.ads_lay);
    }
}
