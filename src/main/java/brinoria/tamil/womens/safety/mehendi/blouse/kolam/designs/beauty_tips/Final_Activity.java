/*
 * Shows the beautycare1 entries that share one value as pages of a ViewPager. onCreate reads the
 * "type" extra as that value and the "typ" extra as a code choosing the column to match: 1 for
 * human_parts, 2 for problems, 3 for ingredient. Matching rows are copied into parallel lists and
 * the titles array, then a ContentPagerAdapter built with this activity is attached to the pager.
 * Arrow views step the pager and adjust position. Ads start only when online, and a back press
 * asks for confirmation when an interstitial is ready.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.galtara.AdInitListener;
import app.galtara.ContentPagerAdapter;
import app.galtara.FinalActivityClickListener;
import app.payment3.DismissDialogListener;
import app.ui.PageChangeListener;
import app.ui.PrefsHelper;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import util.AppUtils;

import java.util.ArrayList;

import brinoria.book.store.library.activity.ClickHandler;
import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Final_Activity extends AppCompatActivity implements View.OnClickListener {
    public ViewPager view;
    public TextView name, contentText, back;
    public SQLiteDatabase db;
    public int flag = 0;
    /** Text size in px for the pages (ContentPagerAdapter reads it with flag, the line height). */
    public int counter = 0;
    public static final int zeroCode = 0;
    /**
     * These are parallel lists: index x in each, and titles[x], come from cursor row x. They are
     * final and never cleared, so each load call appends to them.
     */
    public final ArrayList<String> humanParts = new ArrayList<>();
    public final ArrayList<String> problems = new ArrayList<>();
    public final ArrayList<String> ingredients = new ArrayList<>();
    public final ArrayList<String> descriptions = new ArrayList<>();
    public final ArrayList<Integer> ids = new ArrayList<Integer>();
    public String[] titles;
    public TextView countText;
    public ImageView go_to;
    public WebView webView;
    public ImageView left_arrow1, left_arrow2, right_arrow1, right_arrow2;
    /**
     * Changed by the arrow clicks. The decrement is skipped when position already equals 1, and
     * the increment is skipped when it equals titles.length.
     */
    public int position;
    /**
     * Parsed from the "typ" extra. Only 1, 2 and 3 run a query; any other value leaves the pager
     * without an adapter.
     */
    public int categoryType;
    public RelativeLayout ads_lay_rl;
    public LinearLayout adsLayout;
    public int top_layout = 0;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public String type;
    public final PrefsHelper helper = new PrefsHelper();


    @Override
    public void onClick(View v) {
        // Both left arrows act the same, as do both right arrows. The pager moves first, then
        // position is adjusted within its bounds.
        if (v == left_arrow1 || v == left_arrow2) {
            view.setCurrentItem(view.getCurrentItem() - 1);
            if (position != 1) {
                position = position - 1;
            }
        } else if (v == right_arrow1 || v == right_arrow2) {
            view.setCurrentItem(view.getCurrentItem() + 1);
            if (position != titles.length) {
                position = position + 1;
            }
        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        view = findViewById(R.id.viewpager);
        contentText = findViewById(R.id.textView);
        name = findViewById(R.id.name);
        back = findViewById(R.id.back);
        go_to = findViewById(R.id.go_to);
        RelativeLayout top_lay = findViewById(R.id.r1);
        LinearLayout addss = findViewById(R.id.adds);

        db = openOrCreateDatabase("galtara.db", Context.MODE_PRIVATE, null);
        countText = findViewById(R.id.text_count);

        left_arrow1 = findViewById(R.id.left_arrow1);
        left_arrow2 = findViewById(R.id.left_arrow2);
        right_arrow1 = findViewById(R.id.right_arrow1);
        right_arrow2 = findViewById(R.id.right_arrow2);
        adsLayout = findViewById(R.id.ads_lay);
        ads_lay_rl = findViewById(R.id.ads_lay_rl);


        left_arrow1.setOnClickListener(this);
        left_arrow2.setOnClickListener(this);
        right_arrow1.setOnClickListener(this);
        right_arrow2.setOnClickListener(this);

        // Declared outside the branches so that one close after them covers whichever query ran.
        Cursor c = null;
        System.out.println("--------------------ccc");
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        // parseInt is outside any try, so a missing or non-numeric "typ" throws
        // NumberFormatException here. For example, "2" selects the problems query.
        categoryType = Integer.parseInt(bundle.getString("typ"));
        System.out.println("###################beauty" + type);

        name.setText("" + type);

        // Category 1 uses loadHumanParts, while 2 and 3 use loadItems, which also needs the
        // body_parts and ingredient_meterials columns. A failure in the query or the loading is
        // caught and printed, and the pager is then left without an adapter.
        if (categoryType == 1) {
            try {
                // The value is bound to the ? placeholder, so it is matched as a literal string
                // rather than parsed as SQL.
                c = db.rawQuery("select * from beautycare1 where human_parts = ?", new String[]{String.valueOf(type)});
                loadHumanParts(c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (categoryType == 2) {
            try {
                c = db.rawQuery("select * from beautycare1 where problems = ?", new String[]{String.valueOf(type)});
                loadItems(c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (categoryType == 3) {
            try {
                c = db.rawQuery("select * from beautycare1 where ingredient = ?", new String[]{String.valueOf(type)});
                loadItems(c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Closing here works because both loaders copy every column they need into fields before
        // returning.
        if (c != null) {
            c.close();
        }
        view.addOnPageChangeListener(new PageChangeListener(this, 2));
        back.setOnClickListener(new FinalActivityClickListener(this, 0));


        go_to.setOnClickListener(new ClickHandler(9));
        View content_share = findViewById(R.id.content_share);
        content_share.setOnClickListener(new FinalActivityClickListener(this, 1));
        //adz

        RelativeLayout adsContainer = findViewById(R.id.ads_lay_rl);
        // When offline, both ad containers are hidden and initializeSdk is not called.
        if (AppUtils.isOnline(this)) {
            ads_lay_rl.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);
            // The mediation provider is set before initializeSdk, which reports back to an
            // AdInitListener built with this activity.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AdInitListener(this));
        } else {
            ads_lay_rl.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onBackPressed() {
        // The exit dialog appears only when an interstitial exists and is ready. In every other
        // case the activity finishes right away.
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                final Dialog dialog = new Dialog(Final_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ad_exit_confirm);
                // Taps outside the dialog don't close it, so the answer comes through the buttons.
                dialog.setCanceledOnTouchOutside(false);
                Button yes_btn = (Button) dialog.findViewById(R.id.btn_yes);
                Button no_btn = (Button) dialog.findViewById(R.id.btn_no);

                yes_btn.setText("ஆம்");
                no_btn.setText("இல்லை");
                dialog.show();

                // Listeners are set after show. Yes goes to ActionClickListener with this
                // activity, the dialog and code 24; no goes to DismissDialogListener with code 7.
                yes_btn.setOnClickListener(new ActionClickListener(this, dialog, 24));
                no_btn.setOnClickListener(new DismissDialogListener(dialog, 7));
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each resource is null-checked before release, so teardown works whether or not the ad
        // objects were created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (db != null) {
            db.close();
        }
    }

    /**
     * Reads id, human_parts, ingredient, problems, title and description for every row, sizing
     * titles to the row count. For 4 matching rows, titles has length 4 and each list gains 4
     * entries. With zero rows, titles is empty and the adapter is still attached, always after all
     * rows are copied.
     */
    public final void loadHumanParts(Cursor c) {
        System.out.println("#############c.getcount" + c.getCount());
        titles = new String[c.getCount()];

        for (int x = 0; x < c.getCount(); x++) {
            c.moveToPosition(x);
            ids.add(c.getInt(c.getColumnIndexOrThrow("id")));
            humanParts.add(c.getString(c.getColumnIndexOrThrow("human_parts")));
            ingredients.add(c.getString(c.getColumnIndexOrThrow("ingredient")));
            problems.add(c.getString(c.getColumnIndexOrThrow("problems")));
            titles[x] = c.getString(c.getColumnIndexOrThrow("title"));
            descriptions.add(c.getString(c.getColumnIndexOrThrow("description")));
        }

        ContentPagerAdapter mAdapter = new ContentPagerAdapter(this);
        view.setAdapter(mAdapter);
    }

    /**
     * Reads the same columns as loadHumanParts plus body_parts and ingredient_meterials, which go
     * into local lists. A missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException, which onCreate catches.
     */
    public final void loadItems(Cursor c) {
        ArrayList<String> body_parts = new ArrayList<>();
        ArrayList<String> ingredient_materials = new ArrayList<>();

        titles = new String[c.getCount()];

        for (int x = 0; x < c.getCount(); x++) {
            c.moveToPosition(x);
            ids.add(c.getInt(c.getColumnIndexOrThrow("id")));
            humanParts.add(c.getString(c.getColumnIndexOrThrow("human_parts")));
            problems.add(c.getString(c.getColumnIndexOrThrow("problems")));
            body_parts.add(c.getString(c.getColumnIndexOrThrow("body_parts")));
            ingredients.add(c.getString(c.getColumnIndexOrThrow("ingredient")));
            titles[x] = c.getString(c.getColumnIndexOrThrow("title"));
            descriptions.add(c.getString(c.getColumnIndexOrThrow("description")));
            ingredient_materials.add(c.getString(c.getColumnIndexOrThrow("ingredient_meterials")));
        }

        ContentPagerAdapter mAdapter = new ContentPagerAdapter(this);
        view.setAdapter(mAdapter);
    }


}
