/*
 * Builds the my-products screen. It inflates the layout, binds its views and calls loadProducts,
 * which clears the shared item list, shows a progress dialog and posts an action my_product_list
 * request carrying the stored mobile number. PdfListCallback, given this fragment, fills items,
 * installs a ProductPdfAdapter and switches between the list and the empty layout. Pull-to-refresh
 * goes through PaginationRefreshListener. The adapter, items and views are public fields that
 * those callbacks read and write directly.
 */
package app.payment3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiService;
import network.ApiClient;
import app.jalvovio.ProductPdfAdapter;
import app.quadevik.QuadeVikUtils;
import brinoria.book.store.library.activity.ClickHandler;

public class MyProductsFragment extends Fragment implements QuadeVikView {
    public static int position;


    /**
     * This is passed as the mode of PdfListCallback, where 0 selects first-page handling.
     */
    public static final int requestType = 0;
    public ProductPdfAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;
    public Button buyNowButton;
    /**
     * This list is shared with the adapter and with PdfListCallback. Before appending a further
     * page, the callback removes a null last entry, which it treats as a loading placeholder.
     */
    public final ArrayList items = new ArrayList<>();
    public AppCompatSpinner categorySpinner;
    public ApiService api;

    @Override
    public ProductPdfAdapter getPdfAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getPdfList() {
        return recyclerView;
    }

    @Override
    public final void onResult(String response) {

    }



    public util.PrefStore prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View transitionsContainer = inflater.inflate(LayoutIds.content_main1_pdf, container, false);
        prefs = new util.PrefStore(14, null);
        recyclerView = transitionsContainer.findViewById(ViewIds.rc_view);
        categorySpinner = transitionsContainer.findViewById(ViewIds.category_spinner);
        api = ApiClient.getApiService();
        TextView lang_img = transitionsContainer.findViewById(ViewIds.lang_img);
        prefs.getString(getActivity(), "Language_id");
        categorySpinner.setVisibility(View.GONE);

        emptyLayout = transitionsContainer.findViewById(ViewIds.empty_lay1);
        emptyImage = transitionsContainer.findViewById(ViewIds.empty_imgg1);
        emptyText = transitionsContainer.findViewById(ViewIds.empty_txttt1);
        buyNowButton = transitionsContainer.findViewById(ViewIds.puynow_but);
        swipeRefresh = transitionsContainer.findViewById(ViewIds.swipe_refresh_layout);

        buyNowButton.setOnClickListener(new ClickHandler(7));

        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_dark,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh is routed to a PaginationRefreshListener holding this fragment.
        // PdfListCallback later sets another one as the adapter's helper.
        swipeRefresh.setOnRefreshListener(new PaginationRefreshListener(this));

        loadProducts();

        return transitionsContainer;
    }

    public final void loadProducts() {
        // Because size() is read after clear(), every call sends a count of 0. The callback's
        // addAll then starts from an empty list instead of duplicating rows already shown.
        items.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "my_product_list");
        map.put("count", items.size() + "");
        map.put("mobile", prefs.getString(getActivity(), "mobile_no"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Every first-page outcome in PdfListCallback dismisses QuadeVikUtils.progressDialog.
        QuadeVikUtils.createProgressDialog(getActivity(), getActivity().getResources().getString(StringIds.loading_page_pdf), false).show();

        // The call runs asynchronously. The list, adapter and empty state are set only when
        // PdfListCallback runs in mode 0.
        api.postData(map).enqueue(new PdfListCallback(this, requestType));

    }


}
