/*
 * Shows the signed-in user's order history, fetched from the server in one request and rendered as
 * cards in a RecyclerView. onCreate wires the toolbar, the warning panel and swipe-to-refresh,
 * then calls firstLoad when the network is up. firstLoad clears the shared arrayDiyaOrderList,
 * posts the user's stored preferences through DiyaAPIInterface, and on success builds a fresh
 * RecyclerViewAdapter over that same list. On an empty, unsuccessful or failed response it swaps
 * layout_menu for layout_warning, whose button label then decides whether a tap reloads or closes
 * the screen. onBackPressed routes the user onward when the screen was opened from payment.
 */
package brinoria.diya_library.activity;

import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaOrderList;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout_menu and layout_warning panels are shown as a pair: each code path makes one VISIBLE
 * and the other GONE.
 */
public final class DiyaMyOrder extends AppCompatActivity {
    private Toolbar toolbar;

    /**
     * Shimmer placeholder shown while firstLoad waits for the server; only the success path stops
     * and hides it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    public RecyclerView recyclerView;
    /**
     * Rebuilt on every successful load and null until the first one, so callers check it before
     * notifying.
     */
    private RecyclerViewAdapter recyclerViewAdapter;

    /**
     * The label of warning_text_click acts as state: "Shop now" makes a tap close the screen,
     * while any other label ("Retry", "Try again") makes a tap reload.
     */
    public TextView warning_text_click, warning_text;
    public RelativeLayout layout_menu, layout_warning;

    public SwipeRefreshLayout swipeRefreshLayout;
    private DiyaAPIInterface diyaApiInterface;

    private SQLiteDatabase sqLiteDatabase;
    /**
     * Reads user identity and app flags from shared preferences for the request map and for back
     * navigation.
     */
    private DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();

    /**
     * firstLoad resets load and load_more to 0, and a successful response sets load to 1; they are
     * otherwise reachable only through the accessors below.
     */
    private int load_more, load = 0;
    public RelativeLayout parentLayout;

    /**
     * Single list instance shared with the adapter, so firstLoad's clear() and addAll() are seen
     * directly by the adapter's rows.
     */
    private ArrayList<DiyaOrderList> arrayDiyaOrderList = new ArrayList<>();
    public ImageView warning_imageView;
    /**
     * Stays "" when there is no intent, but getStringExtra returns null when the extra is absent;
     * onBackPressed compares with "payment".equals(...), which handles both.
     */
    private String activity_from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_myorder);

        // The toolbar must be installed as the support action bar before getSupportActionBar() is
        // used, or those calls would get null.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Orders");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);
        Intent intent = getIntent();

        if (intent != null) {
            activity_from = intent.getStringExtra("activity_from");
        }
        // Opens or creates the private "diya_database"; onDestroy closes this handle.
        sqLiteDatabase = openOrCreateDatabase("diya_database", MODE_PRIVATE, null);

        warning_text_click = findViewById(R.id.warning_text_click);
        warning_text = findViewById(R.id.warning_text);
        warning_imageView = findViewById(R.id.warning_imageView);
        layout_menu = findViewById(R.id.layout_menu);
        layout_warning = findViewById(R.id.layout_warning);
        parentLayout = findViewById(R.id.parentLayout);

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        recyclerView = findViewById(R.id.recyclerView);
        // A one-column GridLayoutManager is a LinearLayoutManager subclass, which is what the
        // adapter's cast to LinearLayoutManager in its scroll listener relies on.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);

        // Offline taps only show a Snackbar; online taps either finish() (empty-list state) or
        // show the list panel and call firstLoad again.
        warning_text_click.setOnClickListener(view -> {
            if (UseMe.isNetworkAvailable(DiyaMyOrder.this)) {
                if (warning_text_click.getText().toString().equals("Shop now")) {
                    finish();
                } else {
                    layout_menu.setVisibility(View.VISIBLE);
                    layout_warning.setVisibility(View.GONE);
                    firstLoad(DiyaMyOrder.this);
                }
            } else {
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show();
            }

        });

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.app_theme_color,
                R.color.app_theme_color,
                R.color.app_theme_color
        );

        // The spinner is stopped here only when offline; online, firstLoad's response or failure
        // callback stops it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (UseMe.isNetworkAvailable(DiyaMyOrder.this)) {
                // firstLoad also clears the list and notifies, so this early notify only matters
                // while the old adapter is still attached.
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.notifyDataSetChanged();
                }

                layout_menu.setVisibility(View.VISIBLE);
                layout_warning.setVisibility(View.GONE);
                firstLoad(DiyaMyOrder.this);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show();
            }

        });

        // Initial load mirrors the retry path; offline it shows the no-network image and sets the
        // label to "Retry", so a later tap goes to firstLoad.
        if (UseMe.isNetworkAvailable(DiyaMyOrder.this)) {
            layout_menu.setVisibility(View.VISIBLE);
            layout_warning.setVisibility(View.GONE);
            firstLoad(DiyaMyOrder.this);
        } else {
            layout_menu.setVisibility(View.GONE);
            layout_warning.setVisibility(View.VISIBLE);
            warning_imageView.setImageResource(R.drawable.diya_image_net_check);
            warning_text.setText(UseString.NET_CHECK_LOAD);
            warning_text_click.setText("Retry");
        }
    }

    /**
     * Treats the toolbar's up arrow (android.R.id.home) as a back press, so the payment routing in
     * onBackPressed applies to it too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Starts a fresh fetch of the order list; repeated calls from retry or refresh each start
     * again from an empty list.
     */
    private void firstLoad(final Context context) {
        load = 0;
        load_more = 0;
        // The list is cleared and the adapter notified before the request so stale rows disappear
        // while the shimmer runs.
        arrayDiyaOrderList.clear();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
        mShimmerViewContainer.startShimmer();
        mShimmerViewContainer.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "my_orders");
        // Each value is prefixed with "" so it is always a String; by Java string concatenation a
        // null preference becomes the text "null" rather than a null map value.
        map.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"));
        map.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"));
        map.put("from_app", "" + diyaSharedPreference.getString(context, "USER_APP"));
        map.put("lang", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"));

        // Retrofit runs the call in the background and delivers onResponse or onFailure back on
        // the Android main thread, which is why the callbacks can touch views directly.
        Call<List<DiyaOrderList>> call = diyaApiInterface.getOrderList(map);
        call.enqueue(new Callback<List<DiyaOrderList>>() {
            @Override
            public void onResponse(Call<List<DiyaOrderList>> call, Response<List<DiyaOrderList>> response) {

                // Logs the whole parsed body as JSON to standard output; a null body prints as
                // "Response : null".
                String js = "Response : " + new Gson().toJson(response.body());
                System.out.println(js);

                if (response.body() != null) {
                    // Success is judged only by the first element's status; when it is "Success"
                    // every element of the body, the first included, becomes an order row.
                    if (!response.body().isEmpty() && "Success".equals(response.body().get(0).getStatus())) {

                        arrayDiyaOrderList.addAll(response.body());
                        // The adapter constructor adds its own scroll listener, so the old ones
                        // are cleared first; without this each reload would stack one more
                        // load-more listener.
                        recyclerView.clearOnScrollListeners();
                        recyclerViewAdapter = new RecyclerViewAdapter(context, arrayDiyaOrderList, recyclerView);
                        recyclerView.setAdapter(recyclerViewAdapter);

                        mShimmerViewContainer.stopShimmer();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        load = 1;
                        // Title shows the row count, e.g. three orders give "My Orders (3)".
                        getSupportActionBar().setTitle("My Orders (" + arrayDiyaOrderList.size() + ")");
                    } else {
                        layout_menu.setVisibility(View.GONE);
                        layout_warning.setVisibility(View.VISIBLE);
                        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty);
                        warning_text.setText("Your order list is empty!");
                        warning_text_click.setText("Shop now");
                        getSupportActionBar().setTitle("My Orders");
                    }
                } else {
                    layout_menu.setVisibility(View.GONE);
                    layout_warning.setVisibility(View.VISIBLE);
                    warning_imageView.setImageResource(R.drawable.diya_image_something_wrong);
                    warning_text.setText(UseString.RESPONSE_MSG);
                    warning_text_click.setText("Try again");
                    getSupportActionBar().setTitle("My Orders");
                }
                // Reached on all three response paths, so a pull-to-refresh spinner never stays on
                // after a response.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<DiyaOrderList>> call, Throwable t) {
                // Network or parsing errors land here; the UI ends in the same "Try again" state
                // as a null body.
                call.cancel();
                swipeRefreshLayout.setRefreshing(false);
                layout_menu.setVisibility(View.GONE);
                layout_warning.setVisibility(View.VISIBLE);
                warning_imageView.setImageResource(R.drawable.diya_image_something_wrong);
                warning_text.setText(UseString.RESPONSE_MSG);
                warning_text_click.setText("Try again");
                getSupportActionBar().setTitle("My Orders");
            }
        });
    }


    /**
     * Paged-list adapter for the order rows: a null entry in the list marks a footer row, and a
     * scroll listener asks for more data when the last row comes into view.
     */
    public final class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Callback run by the scroll listener when the end of the list is reached; it stays null
         * until setOnLoadMoreListener is called, and then nothing is requested.
         */
        DiyaOnLoadMoreListener mDiyaOnLoadMoreListener;

        /**
         * How many rows from the end trigger loading; with 1, the trigger fires once the last row
         * is visible.
         */
        final int visibleThreshold;
        /**
         * Set true when onLoadMore fires so further scrolling does not repeat it; setLoaded clears
         * it.
         */
        boolean isLoading;

        /**
         * Chooses the footer layout for null rows: 0 (the default) gives the spinner row, any
         * other value set through setLoadNoData gives the text footer.
         */
        private int VIEW_TYPE_NO_DATA;
        private final int VIEW_TYPE_ITEM;
        private final int VIEW_TYPE_LOADING;
        int lastVisibleItem, totalItemCount;

        private Context activity;
        private ArrayList<DiyaOrderList> arrayListAdapter;

        /**
         * Registers a scroll listener on the passed RecyclerView, so the owner must clear earlier
         * listeners before building a new adapter on the same view.
         */
        public RecyclerViewAdapter(Context activity, ArrayList<DiyaOrderList> arrayList, RecyclerView recyclerView) {
            this.activity = activity;
            this.VIEW_TYPE_ITEM = 0;
            this.VIEW_TYPE_LOADING = 1;
            this.visibleThreshold = 1;

            this.arrayListAdapter = arrayList;
            // The cast assumes the RecyclerView already has a LinearLayoutManager (or subclass)
            // attached; onCreate sets one before any adapter is made.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            RecyclerView list_view = recyclerView;
            list_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();

                    System.out.println("total count : " + totalItemCount);
                    System.out.println("last count : " + lastVisibleItem);

                    if (!isLoading) {

                        // Example: with 10 rows and the last visible position 9, 10 <= 9 + 1 holds
                        // and loading starts; at position 8, 10 <= 9 is false and nothing happens.
                        if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                            if (mDiyaOnLoadMoreListener != null) {
                                mDiyaOnLoadMoreListener.onLoadMore();
                            }
                            // Set even when no listener is attached, so the check cannot fire
                            // again until setLoaded is called.
                            isLoading = true;
                        }
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries are footer placeholders and every non-null entry is an order row, so
            // the view type follows from the list content alone.
            return arrayListAdapter.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // Counts null placeholders too, since they occupy rows.
            return arrayListAdapter == null ? 0 : arrayListAdapter.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than the two known ones falls back to an order card.
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_order, parent, false);
                return new DataViewHoldernew(view);
            } else if (viewType == VIEW_TYPE_LOADING) {
                if (VIEW_TYPE_NO_DATA == 0) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_item_loading, parent, false);
                    return new LoadingViewHolder(view);
                } else {
                    View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_footer_layout, parent, false);
                    return new NoDataViewHolder(view);
                }
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_order, parent, false);
                return new DataViewHoldernew(view);
            }
        }

        /**
         * Opens DiyaMyOrderView for the tapped order, passing its id as the "order_id" extra;
         * offline it shows a centred toast instead.
         */
        private void onItemClick(RecyclerViewAdapter recyclerViewAdapter, int i, DiyaMyOrder diyaMyOrder, View view) {
            if (UseMe.isNetworkAvailable(recyclerViewAdapter.activity)) {
                Intent intent = new Intent(recyclerViewAdapter.activity, DiyaMyOrderView.class);
                String string = ((DiyaOrderList) recyclerViewAdapter.arrayListAdapter.get(i)).getOrderId();
                intent.putExtra("order_id", string);
                diyaMyOrder.startActivity(intent);
            } else {
                Context context = recyclerViewAdapter.activity;
                String string = UseString.NET_CHECK;
                UseMe.toast_center(context, string);
            }
        }

        private void onTrackClick(RecyclerViewAdapter recyclerViewAdapter, int i, View view) {
            if (UseMe.isNetworkAvailable(recyclerViewAdapter.activity)) {
                String string;
                String trackUrl = ((DiyaOrderList) recyclerViewAdapter.arrayListAdapter.get(i)).getTrackUrl();
                if (!trackUrl.startsWith("https://")) {
                    string = "https://" + ((DiyaOrderList) recyclerViewAdapter.arrayListAdapter.get(i)).getTrackUrl();
                } else {
                    string = ((DiyaOrderList) recyclerViewAdapter.arrayListAdapter.get(i)).getTrackUrl();
                }
                UseMe.custom_tabs(recyclerViewAdapter.activity, "" + string);
            } else {
                Context context = view.getContext();
                String string = UseString.NET_CHECK;
                UseMe.toast_center(context, string);
            }


        }

        /**
         * Returns without any message when the order has no invoice; otherwise the invoice value
         * is passed to UseMe.custom_tabs.
         */
        private void onInvoiceClick(RecyclerViewAdapter recyclerViewAdapter, int i, View view) {
            if (UseMe.isNetworkAvailable(recyclerViewAdapter.activity)) {
                String string;
                String invoice = ((DiyaOrderList) recyclerViewAdapter.arrayListAdapter.get(i)).getInvoice();
                if (invoice == null) {
                    return;
                }

                if (!invoice.startsWith("https://")) {
                    string = "" + ((DiyaOrderList) recyclerViewAdapter.arrayListAdapter.get(i)).getInvoice();
                } else {
                    string = ((DiyaOrderList) recyclerViewAdapter.arrayListAdapter.get(i)).getInvoice();
                }
                UseMe.custom_tabs(recyclerViewAdapter.activity, "" + string);
            } else {
                Context context = view.getContext();
                String string = UseString.NET_CHECK;
                UseMe.toast_center(context, string);
            }


        }

        /**
         * Fills an order card from the entry at position i, or sets up a footer row for null
         * entries.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof DataViewHoldernew) {
                DataViewHoldernew dataViewHoldernew = (DataViewHoldernew) viewHolder;
                dataViewHoldernew.text_order_id.setText("Order ID : " + ((DiyaOrderList) arrayListAdapter.get(i)).getOrderId());
                dataViewHoldernew.text_track_id.setText("" + ((DiyaOrderList) arrayListAdapter.get(i)).getTrackId());
                dataViewHoldernew.text_status.setText("" + ((DiyaOrderList) arrayListAdapter.get(i)).getProductStatus());
                dataViewHoldernew.text_date_time.setText("" + ((DiyaOrderList) arrayListAdapter.get(i)).getOrderDate() + " " + ((DiyaOrderList) arrayListAdapter.get(i)).getOrderTime());

                // An isDispatch value of "0" hides the tracking-id row; any other value, null
                // included, shows it; the track card is hidden in both cases.
                if ("0".equals(((DiyaOrderList) arrayListAdapter.get(i)).getIsDispatch())) {
                    dataViewHoldernew.layout_track_id.setVisibility(View.GONE);
                    dataViewHoldernew.card_track.setVisibility(View.GONE);
                } else {
                    dataViewHoldernew.layout_track_id.setVisibility(View.VISIBLE);
                    dataViewHoldernew.card_track.setVisibility(View.GONE);
                }

                // These lambdas capture the position i given at bind time, and each handler reads
                // the list at that index when tapped.
                viewHolder.itemView.setOnClickListener(v -> onItemClick(this, i, DiyaMyOrder.this, v));

                dataViewHoldernew.text_track.setOnClickListener(v -> onTrackClick(this, i, v));
                dataViewHoldernew.text_invoice.setOnClickListener(v -> onInvoiceClick(this, i, v));

            } else if (viewHolder instanceof NoDataViewHolder) {

                // The footer text depends on connectivity at bind time: the no-network message
                // offline, a fixed end-of-list message online.
                if (!UseMe.isNetworkAvailable(activity)) {
                    ((NoDataViewHolder) viewHolder).id_no.setText(UseString.NET_CHECK);
                } else {
                    ((NoDataViewHolder) viewHolder).id_no.setText("No more admin details");
                }
            } else if (viewHolder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Footer row holding a single text view that onBindViewHolder fills according to the
         * network state.
         */
        public final class NoDataViewHolder extends RecyclerView.ViewHolder {
            private TextView id_no;

            public NoDataViewHolder(View row) {
                super(row);
                id_no = (TextView) itemView.findViewById(R.id.id_no);
            }

            public TextView getId_no() {
                return id_no;
            }

            public void setId_no(TextView id_no) {
                this.id_no = id_no;
            }
        }


        /**
         * Holder for the spinner footer; onBindViewHolder hides its progress bar whenever it is
         * bound.
         */
        public final class LoadingViewHolder extends RecyclerView.ViewHolder {
            private ProgressBar progressBar;

            public LoadingViewHolder(View view) {
                super(view);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            }

            public ProgressBar getProgressBar() {
                return progressBar;
            }

            public void setProgressBar(ProgressBar progressBar) {
                this.progressBar = progressBar;
            }
        }

        /**
         * Holder for one order card, looking up every child view once so binding does no repeated
         * findViewById calls.
         */
        public final class DataViewHoldernew extends RecyclerView.ViewHolder {

            private TextView text_order_id, text_track_id, text_status, text_date_time, text_track, text_invoice;
            private CardView card_track;
            private LinearLayout layout_track_id;

            public DataViewHoldernew(View view) {
                super(view);
                text_order_id = itemView.findViewById(R.id.text_order_id);
                text_track_id = itemView.findViewById(R.id.text_track_id);
                text_status = itemView.findViewById(R.id.text_status);
                text_date_time = itemView.findViewById(R.id.text_date_time);
                text_track = itemView.findViewById(R.id.text_track);
                text_invoice = itemView.findViewById(R.id.text_invoice);
                card_track = itemView.findViewById(R.id.card_track);
                layout_track_id = itemView.findViewById(R.id.layout_track_id);
            }

            /**
             * Plain accessors over the holder's cached views; replacing one changes only what
             * later binds write to.
             */
            public TextView getText_order_id() {
                return text_order_id;
            }

            public void setText_order_id(TextView text_order_id) {
                this.text_order_id = text_order_id;
            }

            public TextView getText_track_id() {
                return text_track_id;
            }

            public void setText_track_id(TextView text_track_id) {
                this.text_track_id = text_track_id;
            }

            public TextView getText_status() {
                return text_status;
            }

            public void setText_status(TextView text_status) {
                this.text_status = text_status;
            }

            public TextView getText_date_time() {
                return text_date_time;
            }

            public void setText_date_time(TextView text_date_time) {
                this.text_date_time = text_date_time;
            }

            public TextView getText_track() {
                return text_track;
            }

            public void setText_track(TextView text_track) {
                this.text_track = text_track;
            }

            public TextView getText_invoice() {
                return text_invoice;
            }

            public void setText_invoice(TextView text_invoice) {
                this.text_invoice = text_invoice;
            }

            public CardView getCard_track() {
                return card_track;
            }

            public void setCard_track(CardView card_track) {
                this.card_track = card_track;
            }

            public LinearLayout getLayout_track_id() {
                return layout_track_id;
            }

            public void setLayout_track_id(LinearLayout layout_track_id) {
                this.layout_track_id = layout_track_id;
            }
        }

        /**
         * Must be called for the scroll listener's end-of-list trigger to request anything.
         */
        public void setOnLoadMoreListener(DiyaOnLoadMoreListener onLoadMoreListener) {
            this.mDiyaOnLoadMoreListener = onLoadMoreListener;
        }

        public Context getActivity() {
            return activity;
        }

        public void setActivity(Context activity) {
            this.activity = activity;
        }

        public ArrayList<DiyaOrderList> getArrayListAdapter() {
            return arrayListAdapter;
        }

        public void setArrayListAdapter(ArrayList<DiyaOrderList> arrayListAdapter) {
            this.arrayListAdapter = arrayListAdapter;
        }

        /**
         * A non-zero value makes future null rows inflate the text footer instead of the spinner;
         * rows already created keep their holder type.
         */
        public void setLoadNoData(int VIEW_TYPE_NO_DATA) {
            this.VIEW_TYPE_NO_DATA = VIEW_TYPE_NO_DATA;
        }

        /**
         * Re-arms the scroll listener after a page arrives so reaching the end can request more
         * again.
         */
        public void setLoaded() {
            isLoading = false;
        }
    }

    /**
     * Only screens opened with activity_from "payment" are routed elsewhere; every other case
     * simply finishes.
     */
    @Override
    public void onBackPressed() {
        if ("payment".equals(activity_from)) {
            // A DIRECT_APP value of 0 goes to DiyaMainPage; otherwise the activity from
            // UseMe.getOpenActivity is started, and if that is null the back press does nothing
            // and the screen stays open.
            if (diyaSharedPreference.getInt(DiyaMyOrder.this, "DIRECT_APP") == 0) {
                Intent intent = new Intent(DiyaMyOrder.this, DiyaMainPage.class);
                intent.putExtra("activity_from", activity_from);
                startActivity(intent);
                finish();
            } else {
                if (UseMe.getOpenActivity(DiyaMyOrder.this) != null) {
                    Intent intent = new Intent(DiyaMyOrder.this, UseMe.getOpenActivity(DiyaMyOrder.this));
                    intent.putExtra("activity_from", "activity_from");
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Closes the database handle opened in onCreate before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
        super.onDestroy();
    }

    /**
     * Plain accessors over the activity's state; replacing a view or the list here does not rebind
     * any listener or adapter already set up.
     */
    public String getActivity_from() {
        return activity_from;
    }

    public void setActivity_from(String activity_from) {
        this.activity_from = activity_from;
    }

    public ArrayList<DiyaOrderList> getArrayDiyaOrderList() {
        return arrayDiyaOrderList;
    }

    public void setArrayDiyaOrderList(ArrayList<DiyaOrderList> arrayDiyaOrderList) {
        this.arrayDiyaOrderList = arrayDiyaOrderList;
    }

    public DiyaAPIInterface getDiyaApiInterface() {
        return diyaApiInterface;
    }

    public void setDiyaApiInterface(DiyaAPIInterface diyaApiInterface) {
        this.diyaApiInterface = diyaApiInterface;
    }

    public DiyaSharedPreference getDiyaSharedPreference() {
        return diyaSharedPreference;
    }

    public void setDiyaSharedPreference(DiyaSharedPreference diyaSharedPreference) {
        this.diyaSharedPreference = diyaSharedPreference;
    }

    public RelativeLayout getLayout_menu() {
        return layout_menu;
    }

    public void setLayout_menu(RelativeLayout layout_menu) {
        this.layout_menu = layout_menu;
    }

    public RelativeLayout getLayout_warning() {
        return layout_warning;
    }

    public void setLayout_warning(RelativeLayout layout_warning) {
        this.layout_warning = layout_warning;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public int getLoad_more() {
        return load_more;
    }

    public void setLoad_more(int load_more) {
        this.load_more = load_more;
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public void setParentLayout(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerViewAdapter getRecyclerViewAdapter() {
        return recyclerViewAdapter;
    }

    public void setRecyclerViewAdapter(RecyclerViewAdapter recyclerViewAdapter) {
        this.recyclerViewAdapter = recyclerViewAdapter;
    }

    public SQLiteDatabase getSqLiteDatabase() {
        return sqLiteDatabase;
    }

    public void setSqLiteDatabase(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public ImageView getWarning_imageView() {
        return warning_imageView;
    }

    public void setWarning_imageView(ImageView warning_imageView) {
        this.warning_imageView = warning_imageView;
    }

    public TextView getWarning_text() {
        return warning_text;
    }

    public void setWarning_text(TextView warning_text) {
        this.warning_text = warning_text;
    }

    public TextView getWarning_text_click() {
        return warning_text_click;
    }

    public void setWarning_text_click(TextView warning_text_click) {
        this.warning_text_click = warning_text_click;
    }
}
