/*
 * Shows a paged list with pull-to-refresh for the category passed in the starting intent, built
 * like New_Seller_Activity but with its own click, handler and fetch-thread classes. onCreate
 * reads the "category" extra, takes the toolbar title from the "category_main_name" preference,
 * wires the refresh and button listeners, queues a walkthrough of the toolbar buttons and then
 * calls loadSellers. loadSellers and searchSellers pair a SellerWantedHandler on the calling
 * thread's looper with a SellerFetchThread, using mode 0 and mode 1, and each puts up a progress
 * dialog the user cannot cancel.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import listeners.PagingScrollListener;
import adapters.CommunityListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.feedback.SellerWantedClickListener;
import app.feedback.SellerWantedHandler;
import app.feedback.SellerFetchThread;
import app.feedback.CallbackDispatcher;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;
import app.ui.ThemeColors;
import app.ui.ShowcaseSequence;

public class New_Seller_Wanted_Activity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = Context.MODE_PRIVATE;

    public final String tagName = "MainActivity";
    public final PrefsHelper preferenceHelper = new PrefsHelper();
    public String pendingText = "";
    public String pageIndex = "0";
    public ListView sellerList;
    public CommunityListAdapter sellerAdapter;
    public ProgressDialog progressDialog;
    public FloatingActionButton newQuestionButton;
    public View footerView;
    public PagingScrollListener scrollListener;
    public Toolbar toolbar;
    public TextView subtitleText;
    public ImageView backArrow, accountButton, newArticlesIcon, infoButton;
    public SwipeRefreshLayout swipeRefresh;
    public int loadedCount = 0;
    /**
     * Starts at 0 here, while New_Seller_Activity starts its pageNumber at 1.
     */
    public int pageNumber = 0;
    public int pageStep = 1;
    public int retryCount = 0;
    /**
     * Stays 0 until the first loadSellers shows the progress dialog, then becomes 1.
     */
    public int loadingFlag = 0;
    public final ArrayList sellerItems = new ArrayList();
    /**
     * Set from the "category" extra in onCreate; getString yields null when that key is absent.
     */
    public String category = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seller_new);

        // getExtras returns null for an intent with no extras, and the next line then throws
        // NullPointerException, so this screen must be started with an extras bundle.
        Bundle extras = getIntent().getExtras();

        this.category = extras.getString("category");

        System.out.println("category_testing : " + category);

        toolbar = findViewById(R.id.toolbar_1);

        setSupportActionBar(toolbar);

        subtitleText = toolbar.findViewById(R.id.subtitle);

        backArrow = toolbar.findViewById(R.id.backarrow);

        accountButton = toolbar.findViewById(R.id.account_button);

        newArticlesIcon = toolbar.findViewById(R.id.new_articals_icon);

        infoButton = toolbar.findViewById(R.id.information_button);

        accountButton.setVisibility(View.VISIBLE);

        infoButton.setVisibility(View.INVISIBLE);

        newArticlesIcon.setVisibility(View.INVISIBLE);

        newArticlesIcon.setVisibility(View.INVISIBLE);

        accountButton.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);

        // The title comes from the stored preference, not from the category extra.
        subtitleText.setText(this.preferenceHelper.getStringPref(this, "category_main_name"));

        newQuestionButton = findViewById(R.id.new_qus);

        newQuestionButton.setVisibility(View.GONE);

        swipeRefresh = findViewById(R.id.swiperefresh);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary1, R.color.colorAccent, R.color.toolbar_color);

        footerView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress_bar_footer, null, false);

        // The refresh dispatcher gets 2 here and 1 in New_Seller_Activity; the click listeners get
        // 0 for the floating button, 1 for the add button and 2 for the back arrow.
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 2));

        newQuestionButton.setOnClickListener(new SellerWantedClickListener(this, 0));

        accountButton.setOnClickListener(new SellerWantedClickListener(this, 1));

        backArrow.setOnClickListener(new SellerWantedClickListener(this, 2));

        // Walkthrough of the toolbar buttons
        ThemeColors colors = new ThemeColors();

        colors.timestamp = 100L;

        // Same sequence key and target order as New_Seller_Activity; only the texts for the add
        // button and the floating button differ.
        ShowcaseSequence showcaseSequence = new ShowcaseSequence(this, "sequence example virkkanew");

        showcaseSequence.config = colors;

        showcaseSequence.enqueue(backArrow, "வெளியேற இந்த பொத்தானை அழுத்தவும்...", "அடுத்து");

        showcaseSequence.enqueue(accountButton, "தங்களுக்கு தேவையான பொருட்களை தெரிவிக்க இந்த பொத்தானை அழுத்தவும்", "அடுத்து");

        showcaseSequence.enqueue(newQuestionButton, "தங்களுக்கு தேவையான பொருட்களை தெரிவிக்க இந்த பொத்தானை அழுத்தவும்", "சரி");

        showcaseSequence.resumeSequence();

        sellerList = findViewById(R.id.list_seller);

        // Scroll listener 6 and adapter 7 differ from the 5 and 6 used by New_Seller_Activity.
        sellerList.setOnScrollListener(scrollListener = new PagingScrollListener(this, 6));

        sellerAdapter = new CommunityListAdapter(this, 7);

        sellerList.setAdapter(sellerAdapter);

        loadSellers();
    }

    /**
     * Mode 0 for both handler and thread; the dialog appears only while loadingFlag is 0, and the
     * handler uses the calling thread's looper, which is the main thread's when called from
     * onCreate.
     */
    public final void loadSellers() {
        // The progress dialog is shown only on the first load
        if (this.loadingFlag == 0) {
            this.progressDialog = new ProgressDialog(this);

            this.progressDialog.setMessage("பொருள்களின் விவரம் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

            this.progressDialog.setCancelable(false);

            this.progressDialog.show();

            this.loadingFlag = 1;
        }

        SellerWantedHandler handler = new SellerWantedHandler(this, Looper.myLooper(), 0);

        new SellerFetchThread(this, handler, 0).start();
    }

    /**
     * Mode 1 pairing; it shows a new dialog on every call whatever loadingFlag holds.
     */
    public final void searchSellers() {

        this.progressDialog = new ProgressDialog(this);

        this.progressDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");

        this.progressDialog.setCancelable(false);

        this.progressDialog.show();

        SellerWantedHandler handler = new SellerWantedHandler(this, Looper.myLooper(), 1);

        new SellerFetchThread(this, handler, 1).start();
    }
}
