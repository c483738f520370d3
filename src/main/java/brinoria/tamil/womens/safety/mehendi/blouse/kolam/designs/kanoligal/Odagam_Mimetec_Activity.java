/*
 * Hosts a two-tab screen in which each tab drives one page of a ViewPager2, under a toolbar with a
 * fixed subtitle. The activity is its own tab listener. Selecting a tab moves the pager to that
 * position and records it in selectedTab, while page changes are reported to TabPageCallback mode
 * 5. The pager adapter is sized from the tab count, so tabs and pages match one to one, and back
 * returns to the first page before it finishes the activity.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kanoligal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import callbacks.TabPageCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.CategoryPagerAdapter;
import app.callbacks.ClickActionListener;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Odagam_Mimetec_Activity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Index of the last tab chosen through onTabSelected, reset to 0 by onBackPressed; back uses
     * it to decide between returning to tab 0 and finishing.
     */
    public int selectedTab = 0;
    public Toolbar toolbar;
    public TextView subtitleView;
    public ImageView backArrow;
    public static ProgressDialog progressDialog;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tab positions equal page positions because the adapter was built from
        // tabLayout.getTabCount().
        viewPager.setCurrentItem(tab.getPosition());
        this.selectedTab = tab.getPosition();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onBackPressed() {
        // Example: on tab 1 the first back press moves to page 0 and resets selectedTab, and a
        // second press finishes.
        if (this.selectedTab == 0) { 
            finish();
        } else {
            viewPager.setCurrentItem(0);
            selectedTab = 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odagam_mimetec);
        getIntent().getExtras();


        toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        subtitleView = toolbar.findViewById(R.id.subtitle);
        backArrow = toolbar.findViewById(R.id.backarrow);
        ImageView searchView = toolbar.findViewById(R.id.searchbutton);
        // INVISIBLE hides the toolbar's search button but keeps its space in the layout.
        searchView.setVisibility(View.INVISIBLE);

        LinearLayout adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        subtitleView.setText("ஊடகம் & காணொளிகள்");


        ///tab_start////
        tabLayout = findViewById(R.id.tablayout_id);
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("காணொளிகள்");
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("ஊடக நிகழ்ச்சிகள்");
        tabLayout.addTab(secondTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Selected and unselected tab text use the same white, so only the indicator marks the
        // current tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        viewPager = findViewById(R.id.viewpager);
        // The tab count is read after both tabs are added, so the adapter is built for two pages.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(this, tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(this);
        viewPager.registerOnPageChangeCallback(new TabPageCallback(this, 5));


        backArrow.setOnClickListener(new ClickActionListener(this, 12));


    }

}
