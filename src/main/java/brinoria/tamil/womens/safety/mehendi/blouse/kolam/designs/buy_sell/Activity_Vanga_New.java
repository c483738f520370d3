/*
 * Shows a list of entries fetched by a background thread, with a filter dialog, a sort button and
 * a first-run walkthrough of the toolbar buttons. onCreate binds the toolbar and filter-dialog
 * views, opens the private "myDB" database and shows a blocking progress dialog. When the intent
 * has extras, it calls loadItems with the category and an optional porul. loadItems empties the
 * list and starts a SellerFetchThread, whose results come back through a VangaUiHandler on the
 * caller's looper. Clicks, refresh and scrolling go to listener objects built from this activity
 * and a numeric code, and every field of the activity is public.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Looper;
import handlers.WorkerDoneHandler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import listeners.PagingScrollListener;
import adapters.CommunityListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch.ActionRouter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


import app.callbacks.FilterItem;
import app.callbacks.VangaClickListener;
import app.callbacks.VangaActiveCheckThread;
import app.callbacks.VangaUiHandler;
import app.callbacks.SellerFetchThread;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;
import app.ui.DatabaseHelper;
import app.ui.ShareAppAdapter;
import app.ui.ThemeColors;
import app.ui.ShowcaseSequence;

public class Activity_Vanga_New extends AppCompatActivity {

    public final PrefsHelper prefs = new PrefsHelper();
    public static final int DEFAULT_STATE = 0;
    public final String tag = "MainActivity";

    public DatabaseHelper helper;
    /**
     * Set from the category extra in onCreate and passed again on each reload from onBackPressed.
     */
    public String category = "";
    public String porul = "";
    /**
     * Set to 1 when onCreate starts the load with a non-empty porul, and set back to 0 when
     * onBackPressed clears the filter.
     */
    public int porulFlag = 0;
    public String selectedValue = "";
    public View footerView;
    public ListView listView;
    public ProgressDialog progressDialog;
    public CommunityListAdapter adapter;
    public int pageIndex = 0;
    public int sortIndex = 0;
    public PagingScrollListener scrollListener;
    /**
     * onBackPressed treats 1 as an active filter to clear, and any other value as ordinary back
     * handling.
     */
    public int filterMode = 0;
    public int lastId = 0;
    public Toolbar toolbar;
    public ImageView searchbutton ,informationButton, newArticlesIcon;
    public ImageView backarrow;
    public final ArrayList<FilterItem> districts = new ArrayList<>();
    public final ArrayList<FilterItem> taluks = new ArrayList<>();
    public final ArrayList<FilterItem> categories = new ArrayList<>();
    public final ArrayList<FilterItem> products = new ArrayList<>();
    public Dialog filterDialog;
    public TextView subtitle, districtSpinner, talukSpinner, categorySpinner, productSpinner, submitButton;
    public FloatingActionButton newQusButton;
    public PopupWindow popupWindow;
    public SQLiteDatabase database;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Default ordering passed to the loads; onBackPressed restores this same text when it clears a
     * filter.
     */
    public String sortOrder = "st.cdate desc";
    public TextView nodataText;
    public ShareAppAdapter tracker;

    @Override
    public final void onBackPressed() {
        if (filterMode == 1) {
            // Clear the active filter and reload the unfiltered list
            loadedCount = 0;
            lastId = 0;
            districtId=0;
            sortOrder = "st.cdate desc";
            filterMode = 0;
            informationButton.setImageResource(R.drawable.filter);
            districtSpinner.setText("");
            talukSpinner.setText("");
            categorySpinner.setText("");
            productSpinner.setText("");
            porulFlag = 0;

            // Only the category and product lists have their selected flags cleared here; the
            // district and taluk lists are not touched.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).selected) {
                    categories.get(i).selected = false;
                }
            }

            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).selected) {
                    products.get(i).selected = false;
                }
            }

            // The rows and the loading footer are removed before the reload, so nothing stale
            // stays on screen while the new fetch runs.
            items.clear();
            listView.removeFooterView(footerView);
            adapter.notifyDataSetChanged();
            // The fourth argument is empty, so this reload filters by category only, even if
            // onCreate started with a porul.
            loadItems("", "", "" + category, "", sortOrder);

        } else {

            // When deeplink_via is 1, it is reset to 0 and MainActivity is started instead of
            // returning to the previous screen; finish then removes this activity from the back
            // stack.
            if (prefs.getIntPref(getApplicationContext(), "deeplink_via") == 1) {

                prefs.putIntPref(getApplicationContext(), "deeplink_via", 0);

                startActivity(new Intent(Activity_Vanga_New.this, MainActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }

        }

    }

    @Override
    public final void onDestroy() {
        // Resetting deeplink_via here keeps a later, normally opened instance from inheriting the
        // redirect to MainActivity; the null check covers a destroy that happens before the
        // database was opened.
        prefs.putIntPref(getApplicationContext(), "deeplink_via", 0);
        if (database != null) database.close();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vanga);
        Bundle extras = getIntent().getExtras();

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        searchbutton = (ImageView) toolbar.findViewById(R.id.searchbutton);
        informationButton = (ImageView) toolbar.findViewById(R.id.information_button);
        newArticlesIcon = (ImageView) toolbar.findViewById(R.id.new_articals_icon);
        informationButton.setVisibility(View.VISIBLE);
        searchbutton.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
        informationButton.setImageResource(R.drawable.filter);
        informationButton.setColorFilter(androidx.core.content.ContextCompat.getColor(Activity_Vanga_New.this, R.color.black), PorterDuff.Mode.MULTIPLY);
        newArticlesIcon.setVisibility(View.VISIBLE);
        searchbutton.setVisibility(View.VISIBLE);
        newArticlesIcon.setImageResource(R.drawable.sort_white);
        helper = new DatabaseHelper(this, 1);
        // Creates the private database file if it does not exist; the handle is kept in a field so
        // onDestroy can close it.
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        subtitle.setText(prefs.getStringPref(this, "category_main_name"));
        backarrow.setOnClickListener(new VangaClickListener(this, 0));

        newQusButton = findViewById(R.id.new_qus);
        TextView new_qus_img = findViewById(R.id.new_qus_img);
        // The button is hidden, but it still gets a click listener and a walkthrough step below.
        newQusButton.setVisibility(View.GONE);
        new_qus_img.setBackgroundResource(R.drawable.pluswhite);

        newQusButton.setOnClickListener(new VangaClickListener(this, 1));
        searchbutton.setOnClickListener(new VangaClickListener(this, 2));
        filterDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        filterDialog.setContentView(R.layout.filtter_layout);
        filterDialog.setCanceledOnTouchOutside(true);
        filterDialog.setCancelable(true);
        districtSpinner = filterDialog.findViewById(R.id.district_spinner);
        talukSpinner = filterDialog.findViewById(R.id.taluk_spinner);
        categorySpinner = filterDialog.findViewById(R.id.category_spinner);
        productSpinner = filterDialog.findViewById(R.id.product_spinner);
        submitButton = filterDialog.findViewById(R.id.submit);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary1, R.color.colorAccent
                , R.color.toolbar_color);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be added to the list as a footer and removed again;
        // onBackPressed removes it before a reload.
        footerView = inflater.inflate(R.layout.progress_bar_footer, null);
        swipeRefreshLayout.setOnRefreshListener(new ActionRouter(this, 27));
        listView = (ListView) findViewById(R.id.list);

        nodataText = (TextView) findViewById(R.id.nodata_txt);
        adapter = new CommunityListAdapter(this, 3);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener = new PagingScrollListener(this, 2));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("வாங்கும் பொருள்களின் விவரம் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        // The dialog cannot be dismissed with the back key, and it is shown before the first fetch
        // starts.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // With no extras at all, no load is started here.
        if (extras != null) {
            // Concatenating a missing category extra gives the text "null", not "". A missing porul
            // defaults to "" and leaves porul_need unset.
            category = "" + extras.getString("category");
            porul = "" + extras.getString("porul", "");
            // Example: porul "x" and category "5" give porulFlag 1 and loadItems("", "", "5", "x",
            // "st.cdate desc"); the porul goes into the parameter that loadItems names
            // district_id.
            if (porul.length() > 0) {

                porulFlag = 1;
                System.out.println("porul_need : " + porul + "  " + category);
                loadItems("", "", "" + category, "" + porul, "" + sortOrder);
            } else {

                loadItems("", "", "" + category, "", sortOrder);
            }

        }

        informationButton.setOnClickListener(new VangaClickListener(this, 3));
        newArticlesIcon.setOnClickListener(new VangaClickListener(this, 4));

        // First-run walkthrough of the toolbar buttons
        ThemeColors themeColors = new ThemeColors();
        themeColors.timestamp = 100L;
        ShowcaseSequence effectSequence = new ShowcaseSequence(Activity_Vanga_New.this, "sequence example vanganew");
        effectSequence.config = themeColors;

        // Steps are enqueued in display order, and the last step passes a different button label
        // from the others.
        effectSequence.enqueue(backarrow, "வெளியேற இந்த பொத்தானை அழுத்தவும்...", "அடுத்து");
        effectSequence.enqueue(informationButton, "பட்டியலை வடிகட்ட இந்த பொத்தானை அழுத்தவும்", "அடுத்து");
        effectSequence.enqueue(newArticlesIcon, "ஏறு இறங்கு வரிசைக்கு இந்த பொத்தானை அழுத்தவும்", "அடுத்து");
        effectSequence.enqueue(searchbutton, "பட்டியலில் இல்லாத தங்களுக்கு தேவையான பொருட்களை தெரிவிக்க இந்த பொத்தானை அழுத்தவும்", "அடுத்து");
        effectSequence.enqueue(newQusButton, "பட்டியலில் இல்லாத தங்களுக்கு தேவையான பொருட்களை தெரிவிக்க இந்த பொத்தானை அழுத்தவும்", "சரி");
        effectSequence.resumeSequence();

    }

    /**
     * Shows its own non-cancelable progress dialog and hands it, with code 5, to a
     * WorkerDoneHandler bound to the calling thread's looper, then starts a
     * VangaActiveCheckThread. Looper.myLooper returns null on a thread without a looper, so this
     * must be called from a thread that has one, such as the main thread.
     */
    public final void fetchData() {

        final ProgressDialog pd1 = new ProgressDialog(this);
        pd1.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");
        pd1.setCancelable(false);
        pd1.show();

        WorkerDoneHandler handler1 = new WorkerDoneHandler(this, Looper.myLooper(), pd1, 5);
        VangaActiveCheckThread thread = new VangaActiveCheckThread(this, handler1, 0);
        thread.start();

    }

    /**
     * Raw list holding the rows; loadItems and onBackPressed clear it before each reload.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * A one-element array, so its slot can change even though the field is final.
     */
    public final int[] pageCounter = {0};
    public int loadedCount = 0;
    public int districtId = 0;

    /**
     * Each call drops the current adapter and rows before fetching, so the list stays empty until
     * results arrive through the handler. The arguments reach SellerFetchThread in a different
     * order: sorting comes before category_id and district_id.
     */
    public final void loadItems(String flow, String keyword, String category_id, String district_id, String sorting) {

        items.clear();
        adapter = null;
        listView.setAdapter(null);
        nodataText.setVisibility(View.GONE);

        // The handler is tied to the caller's looper, so loadItems must run on a thread that has
        // one, normally the main thread.
        VangaUiHandler handler1 = new VangaUiHandler(this, Looper.myLooper(), 1);

        SellerFetchThread thread = new SellerFetchThread(this, flow, keyword, sorting, category_id, district_id, handler1, 0);
        thread.start();
    }
}
