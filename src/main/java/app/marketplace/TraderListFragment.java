/*
 * Shows listings in a ListView with two spinners and a swipe-refresh layout. onCreateView binds
 * the views and reads the tab_lay and filtter arguments. It then starts two ProductLoadThread
 * loaders whose FragmentHandler callbacks run on the main looper, wires the listeners, and calls
 * loadList according to the initial filter. loadList checks the network, builds a progress dialog,
 * and starts a BackgroundTask whose WorkerDoneHandler receives that dialog. The parallel
 * ArrayLists are public so that listeners, handlers and ListingAdapter can fill and read them;
 * ListingAdapter reads districts by row.
 */
package app.marketplace;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import handlers.WorkerDoneHandler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import listeners.PagingScrollListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.NetworkUtils;
import app.feedback.CallbackDispatcher;
import app.payment3.BackgroundTask;
import app.ui.PrefsHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brinoria.book.store.library.activity.ClickHandler;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

public class TraderListFragment extends Fragment {

    /**
     * Defaults to "0", the value that every initial filter other than 1 resets it to.
     */
    public String districtId = "0";
    public int pageIndex = 1;
    public String accountState = "";
    public String searchProduct = "";
    public String searchArea = "";
    public int pageNumber = 0;
    public int lastPage = 0;
    /**
     * A value of 0, together with tabLayout 0, lets loadList show its progress dialog; no code in
     * this class changes it.
     */
    public int isLoading = 0;
    public PagingScrollListener scrollListener;
    public PrefsHelper prefs = new PrefsHelper();
    public Spinner districtSpinner, productSpinner;
    public SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    public TextView noDataText;
    public FragmentActivity activity;
    /**
     * Static, so it holds the button of the most recently created view across all instances.
     */
    public static FloatingActionButton filterButton;
    public final ArrayList ids = new ArrayList();
    public final ArrayList names = new ArrayList();
    public final ArrayList productNames = new ArrayList();
    public final ArrayList priceList = new ArrayList();
    public final ArrayList phoneList = new ArrayList();
    public final ArrayList dateList = new ArrayList();
    public final ArrayList userDateList = new ArrayList();
    public final ArrayList addressList = new ArrayList();
    public final ArrayList imageList = new ArrayList();
    public final ArrayList titleList = new ArrayList();
    /**
     * ListingAdapter reads this in mode 0 at each row position, so it must be as long as names.
     */
    public final ArrayList districts = new ArrayList();
    public final ArrayList answerList = new ArrayList();
    public final ArrayList authorList = new ArrayList();
    public final ArrayList ratingList = new ArrayList();
    public final ArrayList timeList = new ArrayList();
    public ListingAdapter listAdapter;
    public int resultCount = 0;
    public RelativeLayout spinnerLayout;
    public final ArrayList districtNames = new ArrayList();
    public final ArrayList loadedNames = new ArrayList();
    public final ArrayList lines = new ArrayList();
    public final ArrayList tempNames = new ArrayList();
    public String productFilter = "";
    public String areaFilter = "";
    /**
     * Taken from the filtter argument: 1 keeps the current filters, while 0 or any other value
     * clears them.
     */
    public int initialFilter = 0;
    /**
     * Taken from the tab_lay argument; only 0 lets loadList show its progress dialog.
     */
    public int tabLayout = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity && isAdded()) {
            getActivity();
        } else {
            throw new IllegalStateException("Fragment not attached to an activity");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blank_viyapari, container, false);
        // A fresh PrefsHelper replaces the one from the field initializer each time the view is
        // created.
        prefs = new PrefsHelper();

        listView = (ListView) rootView.findViewById(R.id.list_l);
        noDataText = (TextView) rootView.findViewById(R.id.no_data);
        districtSpinner = (Spinner) rootView.findViewById(R.id.district);
        productSpinner = (Spinner) rootView.findViewById(R.id.product);
        filterButton = (FloatingActionButton) rootView.findViewById(R.id.fab);
        spinnerLayout = (RelativeLayout) rootView.findViewById(R.id.spinner_lay);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        // Cached for loadList, which uses it for the network check and the offline toast.
        activity = getActivity();


        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                brinoria.matrimony_lib.R.color.colorAccent,
                R.color.toolbar_color);


        // Missing arguments leave tabLayout and initialFilter at 0, which leads to the clearing
        // branch below.
        Bundle buildExtra = getArguments();
        if (buildExtra != null) {
            tabLayout = buildExtra.getInt("tab_lay");
        }

        Bundle buildingExtra = getArguments();
        if (buildingExtra != null) {
            initialFilter = buildingExtra.getInt("filtter");
        }


        // Emptied before the loaders start, so a recreated view does not keep entries from the
        // previous one.
        districtNames.clear();
        loadedNames.clear();

        // Looper.myLooper() is the main looper here, so both handlers run their callbacks only
        // after onCreateView returns and the listeners below are set.
        FragmentHandler productHandler = new FragmentHandler(this, Looper.myLooper(), 0);
        // Loader action 1 reports through handler code 0; the loader started below uses action 0
        // with handler code 1.
        new ProductLoadThread(this, productHandler, 1).start();

        lines.clear();
        tempNames.clear();


        FragmentHandler districtHandler = new FragmentHandler(this, Looper.myLooper(), 1);
        new ProductLoadThread(this, districtHandler, 0).start();

        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 3));

        listView.setOnItemSelectedListener(new FilterSelectionListener(this, 0));

        // The scroll listener is also kept in the scrollListener field.
        listView.setOnScrollListener(scrollListener = new PagingScrollListener(this, 7));

        districtSpinner.setOnItemSelectedListener(new FilterSelectionListener(this, 1));

        productSpinner.setOnItemSelectedListener(new FilterSelectionListener(this, 2));

        // The shared search button stays unclickable until other code makes it clickable again.
        MainActivity_Viyapari.searchButton.setClickable(false);


        // Filter 1 keeps districtId and the stored filters, leaves the spinner row visible, and
        // switches both buttons to the filter_remove drawables; it still loads with empty filter
        // strings.
        if (initialFilter == 1) {

            MainActivity_Viyapari.subTabFlag = 1;
            filterButton.setImageResource(R.drawable.filter_remove_vi);
            MainActivity_Viyapari.searchButton.setImageResource(R.drawable.filter_remove);
            loadList("", "");
        } else if (initialFilter == 0) {

            MainActivity_Viyapari.subTabFlag = 0;
            spinnerLayout.setVisibility(View.GONE);
            districtId = "0";
            areaFilter = "";
            productFilter = "";
            loadList("", "");
            filterButton.setImageResource(R.drawable.filter_viyapari);
            MainActivity_Viyapari.searchButton.setImageResource(R.drawable.filter);

        } else {
            MainActivity_Viyapari.subTabFlag = 0;
            spinnerLayout.setVisibility(View.GONE);
            districtId = "0";
            areaFilter = "";
            productFilter = "";
            loadList("", "");
            filterButton.setImageResource(R.drawable.filter_viyapari);
            MainActivity_Viyapari.searchButton.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
        }


        // The floating button's clicks go to ClickHandler with code 10.
        filterButton.setOnClickListener(new ClickHandler(10));

        return rootView;
    }

    public TraderListFragment() {
    }

    /**
     * The parameters shadow the productFilter and areaFilter fields; the arguments, not the
     * fields, go to BackgroundTask, so callers must pass the filters explicitly.
     */
    public void loadList(String productFilter, String areaFilter) {
        if (NetworkUtils.isNetworkAvailable(activity)) {

            System.out.println("====================******eid" + districtId + "========product_id" + productFilter + "========district" + areaFilter);

            // The dialog is built on every online call and passed to the handler even when it is
            // not shown.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            // Neither back nor an outside touch can close it, so it stays up until code dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("தகவல்கள் பதிவிறக்கமாகிறது காத்திருக்கவும்...");

            // the progress dialog only shows for the first page of the main tab
            if (isLoading == 0 && tabLayout == 0) {
                progressDialog.show();
                MainActivity_Viyapari.searchButton.setClickable(false);
            }
            WorkerDoneHandler dataHandler = new WorkerDoneHandler(this, Looper.myLooper(), progressDialog, 7);
            // BackgroundTask gets code 5 with both filters and reports through WorkerDoneHandler
            // code 7.
            new BackgroundTask(this, productFilter, areaFilter, dataHandler, 5).start();
        } else {
            // Offline, only a toast appears: no dialog, no request, and the search button's
            // clickable state is left unchanged.
            Toast.makeText(activity, "இணையதள சேவையை சரிபார்க்கவும் ", Toast.LENGTH_SHORT).show();
        }
    }
}
