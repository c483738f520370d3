/*
 * Shows a paged list with pull-to-refresh and a progress footer, set up in onCreate before a
 * walkthrough of the toolbar buttons and a first call to loadSellers. loadSellers and
 * searchSellers each pair a SellerHandler on the calling thread's looper with a
 * SellerFetchThread2, both given this activity and the same mode number, and put up a progress
 * dialog the user cannot cancel. The permission callback reads sellerItems at selectedIndex and
 * copies that item into extras for Edit_selling_Product. A deep-link marker in preferences makes
 * the back button open MainActivity, and onDestroy clears it.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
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

import app.callbacks.SellerItem;

import java.util.ArrayList;

import app.feedback.CallbackDispatcher;
import app.feedback.SellerClickListener;
import app.feedback.SellerHandler;
import app.feedback.SellerFetchThread2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;
import app.ui.ThemeColors;
import app.ui.ShowcaseSequence;

public class New_Seller_Activity extends AppCompatActivity {

    public String pendingText = "";

    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;

    public String pageIndex = "0";

    public final String tagName = "MainActivity";

    public final PrefsHelper preferenceHelper = new PrefsHelper();

    public ListView sellerList;

    public CommunityListAdapter sellerAdapter;

    public ProgressDialog progressDialog;

    public int pageOffset = 0;

    public TextView noDataText;

    public int loadedCount = 0;

    public FloatingActionButton newQuestionButton;

    public View footerView;
    public PagingScrollListener scrollListener;
    public Toolbar toolbar;
    public TextView subtitleText;
    public ImageView backArrow, accountButton, newArticlesIcon, infoButton;
    public int pageNumber = 1;
    public int retryCount = 0;
    /**
     * Stays 0 until loadSellers first shows the progress dialog, then becomes 1; it controls only
     * the dialog, not whether a fetch starts.
     */
    public int loadingFlag = 0;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Raw list; the permission callback casts each entry it reads to SellerItem, so any other type
     * stored here fails there with ClassCastException.
     */
    public final ArrayList sellerItems = new ArrayList();

    public String selectedId = "";
    public String sellerStatus = "";

    public int itemCount = 0;
    /**
     * Index into sellerItems used once permission 132 is granted; by then it must point at an
     * existing entry, or get throws IndexOutOfBoundsException.
     */
    public int selectedIndex;

    /**
     * Any marker value other than 1 falls through to the default back behaviour.
     */
    @Override
    public final void onBackPressed() {

        // Opened from a deep link: go back to the main screen instead of closing the app
        if (this.preferenceHelper.getIntPref(getApplicationContext(), "deeplink_via") == 1) {

            // Cleared before leaving so the redirect happens once for each deep-link entry.
            this.preferenceHelper.putIntPref(getApplicationContext(), "deeplink_via", 0);

            startActivity(new Intent(New_Seller_Activity.this, MainActivity.class));

            // Finishing means this screen is not left underneath MainActivity.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * loadSellers runs last, after the list, scroll listener and adapter are in place, and the
     * walkthrough runs only after the toolbar views it targets have been found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seller_new);

        getIntent().getExtras();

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

        accountButton.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);

        subtitleText.setText("விற்குமிடம்");

        newQuestionButton = findViewById(R.id.new_qus);

        newQuestionButton.setVisibility(View.GONE);

        swipeRefresh = findViewById(R.id.swiperefresh);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);

        // Inflated with no parent and not attached; it is only kept in footerView, and nothing in
        // this method adds it to the list.
        footerView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress_bar_footer, null, false);

        // The refresh dispatcher gets 1 here; the click listeners below are told apart by 0 for
        // the floating button, 1 for the add button and 2 for the back arrow.
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 1));

        newQuestionButton.setOnClickListener(new SellerClickListener(this, 0));

        accountButton.setOnClickListener(new SellerClickListener(this, 1));

        backArrow.setOnClickListener(new SellerClickListener(this, 2));

        // Walkthrough of the toolbar buttons
        ThemeColors colors = new ThemeColors();

        colors.timestamp = 100L;

        // New_Seller_Wanted_Activity uses the same sequence key; targets are queued as back arrow,
        // add button, floating button, and resumeSequence is called only after all three are
        // queued.
        ShowcaseSequence showcaseSequence = new ShowcaseSequence(this, "sequence example virkkanew");

        showcaseSequence.config = colors;

        showcaseSequence.enqueue(backArrow, "வெளியேற இந்த பொத்தானை அழுத்தவும்...", "அடுத்து");

        showcaseSequence.enqueue(accountButton, "தங்களிடம் உள்ள விற்கும் பொருட்களை பற்றிய தகவல்களை பதிவிட இந்த பொத்தானை அழுத்தவும்", "அடுத்து");

        showcaseSequence.enqueue(newQuestionButton, "தங்களிடம் உள்ள விற்கும் பொருட்களை பற்றிய தகவல்களை பதிவிட இந்த பொத்தானை அழுத்தவும்", "சரி");

        showcaseSequence.resumeSequence();

        noDataText = findViewById(R.id.text_no_data);

        sellerList = findViewById(R.id.list_seller);

        // The listener is also kept in scrollListener; the 5 here and the adapter's 6 differ from
        // the 6 and 7 that New_Seller_Wanted_Activity passes.
        sellerList.setOnScrollListener(scrollListener = new PagingScrollListener(this, 5));

        sellerAdapter = new CommunityListAdapter(this, 6);

        sellerList.setAdapter(sellerAdapter);

        loadSellers();
    }

    @Override
    public final void onDestroy() {

        Context context = this.getApplicationContext();

        this.preferenceHelper.putIntPref(context, "deeplink_via", 0);

        super.onDestroy();
    }

    /**
     * Only request code 132 is handled; every other code reaches only the superclass.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 132: permission asked for before editing the selected product
        if (requestCode == 132) {

            // An empty result array, which Android returns when the request is interrupted, counts
            // as denied.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.i("", "Permission has been granted by user");

                // Every extra comes from the item at selectedIndex; the keys, including
                // "qunatity", must stay spelled exactly as the edit screen reads them.
                Intent intent = new Intent(New_Seller_Activity.this, Edit_selling_Product.class);

                intent.putExtra("category", ((SellerItem) sellerItems.get(selectedIndex)).category);

                intent.putExtra("subcategory", ((SellerItem) sellerItems.get(selectedIndex)).subcategory);

                intent.putExtra("qunatity", ((SellerItem) sellerItems.get(selectedIndex)).quantity);

                intent.putExtra("amount", ((SellerItem) sellerItems.get(selectedIndex)).amount);

                intent.putExtra("district", ((SellerItem) sellerItems.get(selectedIndex)).district);

                intent.putExtra("taluk", ((SellerItem) sellerItems.get(selectedIndex)).taluk);

                intent.putExtra("details", ((SellerItem) sellerItems.get(selectedIndex)).details);

                intent.putExtra("discount", ((SellerItem) sellerItems.get(selectedIndex)).discount);

                intent.putExtra("place", ((SellerItem) sellerItems.get(selectedIndex)).place);

                intent.putExtra("phone_no", ((SellerItem) sellerItems.get(selectedIndex)).phoneNo);

                intent.putExtra("imgurl", ((SellerItem) sellerItems.get(selectedIndex)).imageUrl);

                intent.putExtra("product_id", ((SellerItem) sellerItems.get(selectedIndex)).productId);

                startActivity(intent);

                // The list screen finishes after starting the editor, so going back from the
                // editor does not land here.
                finish();

            } else {
                // A denial is only logged; no screen opens and the list stays as it is.
                Log.i("", "Permission has been denied by user");
            }
        }
    }

    /**
     * Pairs the handler and fetch thread with mode 2; when called from onCreate, Looper.myLooper()
     * is the main thread's looper.
     */
    public final void loadSellers() {
        // The progress dialog is shown only on the first load
        if (this.loadingFlag == 0) {
            this.progressDialog = new ProgressDialog(this);

            this.progressDialog.setMessage("பொருள்களின் விவரம் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

            // The user cannot dismiss the dialog, so it stays up until other code closes it.
            this.progressDialog.setCancelable(false);

            this.progressDialog.show();

            this.loadingFlag = 1;
        }

        SellerHandler handler = new SellerHandler(this, Looper.myLooper(), 2);

        new SellerFetchThread2(this, handler, 2).start();
    }

    /**
     * Same pairing as loadSellers but with mode 1; it shows a new dialog on every call and leaves
     * loadingFlag unchanged.
     */
    public final void searchSellers() {

        this.progressDialog = new ProgressDialog(this);

        this.progressDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");

        this.progressDialog.setCancelable(false);

        this.progressDialog.show();

        SellerHandler handler = new SellerHandler(this, Looper.myLooper(), 1);

        new SellerFetchThread2(this, handler, 1).start();
    }

}
