/*
 * Shows the text entries of one sub-category as pages in a ViewPager, read from the Womens.db
 * table txt_table_2. When MainActivity.lastMessage is empty it loads every row with the chosen
 * sub_cat_name. Otherwise it reads fav_id values from the Fav_DB table named by
 * MainActivity.lastTitle and looks up each id in txt_table_2. onCreate fills four parallel lists
 * in one pass, so a pager position indexes all of them. favDatabase stays open until onDestroy
 * because refreshFavIcon queries it for the item on screen. Ads are set up only when online, and
 * the back key asks for confirmation only while an interstitial is ready.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.payment3.DismissDialogListener;
import app.ui.AdDialogClickListener;
import app.ui.AdSdkInitListener;
import app.ui.MediaPagerAdapter;
import app.ui.PageChangeListener;
import app.ui.PrefsHelper;
import app.ui.ViewerActionListener;

public class Viewpager_vasagam extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;
    /**
     * Opened in onCreate and closed only in onDestroy, so refreshFavIcon can query it at any time
     * in between.
     */
    public SQLiteDatabase favDatabase;
    /**
     * Filled in onCreate and handed to the pager adapter as its page content; its size is the page
     * count.
     */
    public final ArrayList<String> descriptions = new ArrayList<>();
    public ImageView favImage;
    public ViewPager imagePager;
    public RelativeLayout contentLayout;
    public TextView noFavText;
    public TextView titleView;
    public TextView countText;
    /**
     * These lists run in parallel with descriptions. Index i in every list belongs to the same row,
     * and the pager position indexes them.
     */
    public final ArrayList<String> ids = new ArrayList<>(), categoryIds = new ArrayList<>(), subCategoryNames = new ArrayList<>();
    /**
     * Comes from the intent extra "name". It filters rows by sub_cat_name and becomes the screen
     * title.
     */
    public String selectedCategory = "";
    public RelativeLayout adsContainer;
    /**
     * onBackPressed and onDestroy only read it, and both handle null.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;
    public LinearLayout adsLayout;
    public FloatingActionButton fabButton;
    public TextView backText;
    public final PrefsHelper itemHelper = new PrefsHelper();

    @Override
    public final void onBackPressed() {
        // Without a ready interstitial, including when offline or still null, the back key closes
        // the screen at once.
        if (interstitialAd != null && interstitialAd.isReady()) {
            final Dialog exitDialog = new Dialog(Viewpager_vasagam.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.ad_exit_confirm);
            // Touching outside the dialog no longer dismisses it, so the user must pick one of the
            // two buttons.
            exitDialog.setCanceledOnTouchOutside(false);

            Button yesBtn = exitDialog.findViewById(R.id.btn_yes);
            Button noBtn = exitDialog.findViewById(R.id.btn_no);
            yesBtn.setText("ஆம்");
            noBtn.setText("இல்லை");
            exitDialog.show();
            yesBtn.setOnClickListener(new AdDialogClickListener(Viewpager_vasagam.this, exitDialog, 0));

            noBtn.setOnClickListener(new DismissDialogListener(exitDialog, 5));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_vasagam);
        // The starting intent must carry extras, because getExtras() is dereferenced directly.
        selectedCategory = this.getIntent().getExtras().getString("name");
        // This database is needed only while the lists are loaded and is closed right after.
        SQLiteDatabase myDataBase = this.openOrCreateDatabase("Womens.db",
                MODE_PRIVATE, null);
        favDatabase = this.openOrCreateDatabase("Fav_DB",
                MODE_PRIVATE, null);
        String query;

        // An empty lastMessage takes the first branch and loads all rows of the sub-category. Any
        // other value takes the second branch and loads the rows listed in the Fav_DB table named
        // by lastTitle.
        if (MainActivity.lastMessage.equals("")) {
            query = "select * from txt_table_2 where sub_cat_name=?";

            Cursor cur = myDataBase.rawQuery(query, new String[]{String.valueOf(selectedCategory)});
            // Each row adds one value to each of the four lists, so the lists keep equal length.
            // For example, 3 matching rows give 3 entries per list and 3 pages.
            for (int i = 0; i < cur.getCount(); i++) {
                cur.moveToPosition(i);
                descriptions.add(cur.getString(cur
                        .getColumnIndexOrThrow("description")));
                ids.add(cur.getString(cur
                        .getColumnIndexOrThrow("id")));
                categoryIds.add(cur.getString(cur
                        .getColumnIndexOrThrow("cat_id")));

                subCategoryNames.add(cur.getString(cur
                        .getColumnIndexOrThrow("sub_cat_name")));

            }
            cur.close();
        } else {
            // Table name cannot be bound as a parameter
            query = "select * from '" + MainActivity.lastTitle + "' where sub_cat_name=?";

            // Each matching row gives one fav_id, and the entries are added in this cursor's row
            // order.
            Cursor cursor = favDatabase.rawQuery(query, new String[]{String.valueOf(selectedCategory)});

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                String favId = cursor.getString(cursor
                        .getColumnIndexOrThrow("fav_id"));

                // One lookup query runs per saved id, and only the first row of its result is
                // read.
                Cursor cur1 = myDataBase.rawQuery("select * from txt_table_2 where id=?", new String[]{String.valueOf(favId)});
                System.out.println("----kk select * from txt_table_2 where id='" + favId + "'");
                cur1.moveToFirst();

                descriptions.add(cur1.getString(cur1
                        .getColumnIndexOrThrow("description")));
                ids.add(cur1.getString(cur1
                        .getColumnIndexOrThrow("id")));
                categoryIds.add(cur1.getString(cur1
                        .getColumnIndexOrThrow("cat_id")));

                subCategoryNames.add(cur1.getString(cur1
                        .getColumnIndexOrThrow("sub_cat_name")));
                // Closing inside the loop keeps at most one lookup cursor open at a time.
                cur1.close();
            }
            cursor.close();

        }
        // Every read from Womens.db is done by this point, and later code uses only favDatabase.
        myDataBase.close();

        favImage = findViewById(R.id.fav_img);
        favImage.setOnClickListener(new ViewerActionListener(this, 0));

        fabButton = findViewById(R.id.fab);
        imagePager = findViewById(R.id.img_pager);
        getApplicationContext();
        // The adapter receives the same descriptions list that ids indexes, so pager positions and
        // ids positions stay aligned.
        MediaPagerAdapter adapter = new MediaPagerAdapter(this, descriptions, 1);

        imagePager.setAdapter(adapter);
        contentLayout = findViewById(R.id.content_lay);
        titleView = findViewById(R.id.tittle);
        noFavText = findViewById(R.id.no_fav_txt);
        titleView.setText(selectedCategory);
        adsLayout = findViewById(R.id.ads_lay);
        adsContainer = findViewById(R.id.ads_lay_rl);

        countText = findViewById(R.id.text_count);

        // An empty list happens, for example, when the saved-id table has no rows for this
        // sub-category. The empty-state text then replaces the content, and the favourite icon is
        // hidden.
        if (ids.size() == 0) {

            noFavText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            favImage.setVisibility(View.GONE);
        } else {

            noFavText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            favImage.setVisibility(View.VISIBLE);
        }
        backText = findViewById(R.id.back);
        // The ad SDK is initialised and the ad containers shown only when AppUtils.isOnline returns true.
        // Otherwise both containers stay hidden.
        if (AppUtils.isOnline(this)) {

            adsContainer.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);
            // The mediation provider is set before initializeSdk. The init listener gets this
            // activity.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AdSdkInitListener(Viewpager_vasagam.this));
        } else {

            adsContainer.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }

        backText.setOnClickListener(new ViewerActionListener(this, 1));

        fabButton.setOnClickListener(new ViewerActionListener(this, 2));

        // Registered last, after the adapter and all views are in place.
        imagePager.addOnPageChangeListener(new PageChangeListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Both ads are destroyed only when they exist.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Closed before super.onDestroy, ending the connection opened in onCreate.
        favDatabase.close();
        super.onDestroy();
    }

    /**
     * Sets the favourite icon for the item now in the pager. Needs a non-empty ids list, because
     * getCurrentItem() returns 0 even when the list is empty.
     */
    public final void refreshFavIcon() {
        String selectedId = ids.get(imagePager.getCurrentItem());
        // The table name comes from MainActivity.lastTitle. For example, if the pager shows
        // position 2, ids.get(2) is looked up, and 0 matching rows select the unfav drawable.
        Cursor cursor_log = favDatabase
                .rawQuery("select * from '" + MainActivity.lastTitle
                                + "' where fav_id=?",
                        new String[]{String.valueOf(selectedId)});
        if (cursor_log.getCount() == 0) {
            favImage.setBackgroundResource(R.drawable.unfav);
        } else {
            favImage.setBackgroundResource(R.drawable.fav);
        }
        cursor_log.close();
    }

    @Override
    public final void onResume() {
        // Does nothing beyond the default resume handling.
        super.onResume();

    }
}
