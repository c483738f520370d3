/*
 * Receives the Retrofit result of a product-list request and applies it to a MyProductsFragment,
 * writing that fragment's public fields directly. In first-page mode, a non-null body is appended
 * to items, a new ProductPdfAdapter is installed and the progress dialog is dismissed. An empty
 * result, a null body or a failure switches to the empty layout, whose image, button and text
 * depend on whether the network is available. In further-page mode, it removes a trailing null
 * placeholder from items and appends any rows returned.
 */
package app.payment3;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.quadevik.QuadeVikUtils;
import app.jalvovio.ProductPdfAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// mode 0 handles the first page of the list, any other mode handles a further page
public final class PdfListCallback implements Callback {
    public final int mode;
    public final MyProductsFragment fragment;

    public PdfListCallback(MyProductsFragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;

    }

    @Override
    public void onResponse(Call call, Response response) {
        // The mode is fixed at construction, so one class serves loadProducts, which passes 0, and
        // any caller that passes a non-zero mode.
        switch (mode) {
            case 0:
                if (response.body() != null) {

                    // The body is cast to ArrayList without a check, so a body of any other type
                    // throws ClassCastException here.
                    ArrayList response_items = (ArrayList) response.body();
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    // When the request came from loadProducts, items was cleared first, so after
                    // this line it holds only this page's rows.
                    fragment.items.addAll(response_items);
                    System.out.println("response MY view : " + response_items);

                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                    // Each first page builds a fresh adapter, which replaces any earlier adapter
                    // along with the helper set on it.
                    fragment.adapter = new ProductPdfAdapter(fragment.getActivity(), fragment.items, fragment.recyclerView, "mypdf", fragment);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.swipeRefresh.setRefreshing(false);

                    if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
                        QuadeVikUtils.progressDialog.dismiss();
                    }
                    // A non-null but empty body still takes this branch. The list is made visible
                    // above, and then, because the size is 0, it is hidden again and the empty
                    // layout is shown.
                    if (fragment.items.size() == 0) {
                        fragment.recyclerView.setVisibility(View.GONE);
                        fragment.emptyLayout.setVisibility(View.VISIBLE);
                        // The dismiss above has already run, so on this path the dialog is no
                        // longer showing and this check does nothing.
                        if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
                            QuadeVikUtils.progressDialog.dismiss();
                        }
                        // With network, the empty state offers the buy-now button and hides the
                        // refresh layout. Without network, it shows the no-network image and keeps
                        // the refresh layout visible.
                        if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
                            fragment.emptyImage.setVisibility(View.GONE);
                            fragment.buyNowButton.setVisibility(View.VISIBLE);
                            fragment.swipeRefresh.setVisibility(View.GONE);
                            fragment.emptyText.setText("You Are Not Purchase Any PDF Books.");
                        } else {
                            fragment.emptyImage.setVisibility(View.VISIBLE);
                            fragment.buyNowButton.setVisibility(View.GONE);
                            fragment.swipeRefresh.setVisibility(View.VISIBLE);
                            fragment.emptyImage.setImageResource(DrawableIds.quadevik_no_internet_pdf);
                            fragment.emptyText.setText(fragment.getActivity().getResources().getString(StringIds.no_network_text_pdf));
                        }
                    }
                    // The helper is assigned after the empty check, so the new adapter gets it
                    // even when the list is empty.
                    fragment.adapter.helper = (new PaginationRefreshListener(fragment));
                } else {
                    if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
                        QuadeVikUtils.progressDialog.dismiss();
                    }
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
                        fragment.emptyImage.setVisibility(View.GONE);
                        fragment.buyNowButton.setVisibility(View.VISIBLE);
                        fragment.swipeRefresh.setVisibility(View.GONE);
                        fragment.emptyText.setText("PDF Books Not Found.");
                    } else {
                        fragment.emptyImage.setVisibility(View.VISIBLE);
                        fragment.buyNowButton.setVisibility(View.GONE);
                        fragment.swipeRefresh.setVisibility(View.VISIBLE);
                        fragment.emptyImage.setImageResource(DrawableIds.quadevik_no_internet_pdf);
                        fragment.emptyText.setText(fragment.getActivity().getResources().getString(StringIds.no_network_text_pdf));
                    }
                }
                break;
            default:
                if (response.body() != null) {
                    if (fragment.items != null && fragment.items.size() > 0) {
                        // drop the trailing loading placeholder
                        if (fragment.items.get(fragment.items.size() - 1) == null) {
                            fragment.items.remove(fragment.items.size() - 1);
                            // The size read after the removal equals the placeholder's old index.
                            // For example, with 11 entries and null at index 10, the size becomes
                            // 10 and position 10 is reported as removed.
                            fragment.adapter.notifyItemRemoved(fragment.items.size());
                        }
                        ArrayList response_items = (ArrayList) response.body();
                        // An empty page leaves the list and the flag untouched.
                        if (response_items.size() > 0) {
                            fragment.items.addAll((ArrayList) response.body());
                            fragment.adapter.flag = false;
                            // This rebinds every row rather than only the appended range.
                            fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                // A first-page failure stops the refresh spinner and dismisses the dialog. It then
                // shows the same empty state as a null body, with content chosen by network
                // availability.
                fragment.swipeRefresh.setRefreshing(false);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
                    QuadeVikUtils.progressDialog.dismiss();
                }
                if (QuadeVikUtils.isNetworkAvailable(fragment.getActivity())) {
                    fragment.emptyImage.setVisibility(View.GONE);
                    fragment.buyNowButton.setVisibility(View.VISIBLE);
                    fragment.swipeRefresh.setVisibility(View.GONE);
                    fragment.emptyText.setText("PDF Books Not Found.");
                } else {
                    fragment.emptyImage.setVisibility(View.VISIBLE);
                    fragment.buyNowButton.setVisibility(View.GONE);
                    fragment.swipeRefresh.setVisibility(View.VISIBLE);
                    fragment.emptyImage.setImageResource(DrawableIds.quadevik_no_internet_pdf);
                    fragment.emptyText.setText(fragment.getActivity().getResources().getString(StringIds.no_network_text_pdf));
                }
                System.out.println("error===" + t.getMessage());
                break;
            default:
                // A further-page failure only drops the placeholder. Rows already loaded stay, and
                // adapter.flag keeps its current value.
                if (fragment.items != null && fragment.items.size() > 0) {
                    if (fragment.items.get(fragment.items.size() - 1) == null) {
                        fragment.items.remove(fragment.items.size() - 1);
                        fragment.adapter.notifyItemRemoved(fragment.items.size());
                    }

                }
                System.out.println("error===" + t.getMessage());
                break;
        }
    }
}
