/*
 * Retrofit callback that feeds the product-list fragment, with `mode` picking one of three jobs.
 * Mode 0 handles the first page: it fills `owner.products`, builds a fresh `ProductPdfAdapter` in
 * the static `CategoryProductFragment.adapter` field and attaches a `PaginationListener`. Mode 1
 * appends a later page to that same list and adapter, so it only works after a mode 0 response has
 * set the adapter. Any other mode loads the category spinner through `owner.categories` and
 * `owner.loadedItems`. Failures and null bodies end in the empty layout, with picture and text
 * chosen by network availability, partly through `showEmptyState`.
 */
package app.payment3;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import app.quadevik.QuadeVikUtils;
import app.jalvovio.ProductPdfAdapter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one request; the same `mode` value picks the matching branch in both
 * `onResponse` and `onFailure`.
 */
public final class BookListCallback implements Callback {
    public final CategoryProductFragment owner;
    /**
     * 0 means first product page, 1 means next product page, and any other value means the
     * category list.
     */
    public final int mode;

    public BookListCallback(CategoryProductFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        CategoryProductFragment owner = this.owner;
        switch (mode) {
            case 0:
                // Retrofit leaves `body()` null for an unsuccessful HTTP response, so a null body
                // goes to the else branch and is shown like an empty result.
                if (response.body() != null) {
                    ArrayList arrayList = (ArrayList) response.body();
                    RecyclerView recyclerView = owner.recyclerView;
                    Intrinsics.checkNotNull(recyclerView);
                    // The list is shown first; it is swapped back to the empty layout further down
                    // if the page turns out to hold no items.
                    recyclerView.setVisibility(View.VISIBLE);
                    View emptyLayout = owner.emptyLayout;
                    Intrinsics.checkNotNull(emptyLayout);
                    emptyLayout.setVisibility(View.GONE);
                    ArrayList arrayList2 = owner.products;
                    Intrinsics.checkNotNull(arrayList2);
                    Intrinsics.checkNotNull(arrayList);
                    // the first page replaces whatever an earlier load left in the list
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    System.out.println("response  " + arrayList);
                    RecyclerView recyclerView2 = owner.recyclerView;
                    Intrinsics.checkNotNull(recyclerView2);
                    // A new layout manager and adapter are made on every first-page response, so a
                    // refresh rebinds the list from scratch.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                    FragmentActivity requireActivity = owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    RecyclerView recyclerView3 = owner.recyclerView;
                    Intrinsics.checkNotNull(recyclerView3);
                    // The adapter lives in a static field shared by all callbacks. Mode 1
                    // responses and failures read it back, and their `checkNotNull` throws if no
                    // first page has set it.
                    CategoryProductFragment.adapter = new ProductPdfAdapter(requireActivity, arrayList2, recyclerView3, "allpdf", owner);
                    RecyclerView recyclerView4 = owner.recyclerView;
                    Intrinsics.checkNotNull(recyclerView4);
                    recyclerView4.setAdapter(CategoryProductFragment.adapter);
                    ProductPdfAdapter productPdfAdapter = CategoryProductFragment.adapter;
                    Intrinsics.checkNotNull(productPdfAdapter);
                    // Each new adapter gets its own `PaginationListener` tied to `owner`; the
                    // previous adapter's listener goes with it.
                    productPdfAdapter.helper = new PaginationListener(owner);
                    SwipeRefreshLayout swipeRefreshLayout = owner.swipeRefresh;
                    Intrinsics.checkNotNull(swipeRefreshLayout);
                    // The refresh spinner and progress dialog are cleared before the empty check,
                    // so both end hidden whichever way the page turns out.
                    swipeRefreshLayout.setRefreshing(false);
                    Dialog dialog = owner.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = owner.progressDialog;
                        Intrinsics.checkNotNull(dialog2);
                        dialog2.dismiss();
                    }
                    // On an empty first page the list is hidden and the empty layout shown. The
                    // category spinner stays visible online so another category can be picked, and
                    // is hidden offline; `showEmptyState` then picks the matching picture and
                    // text.
                    if (arrayList2.size() == 0) {
                        RecyclerView recyclerView5 = owner.recyclerView;
                        Intrinsics.checkNotNull(recyclerView5);
                        recyclerView5.setVisibility(View.GONE);
                        View emptyLayout2 = owner.emptyLayout;
                        Intrinsics.checkNotNull(emptyLayout2);
                        emptyLayout2.setVisibility(View.VISIBLE);
                        Dialog dialog3 = owner.progressDialog;
                        if (dialog3 != null && dialog3.isShowing()) {
                            Dialog dialog4 = owner.progressDialog;
                            Intrinsics.checkNotNull(dialog4);
                            dialog4.dismiss();
                        }
                        if (QuadeVikUtils.isNetworkAvailable(owner.getActivity())) {
                            AppCompatSpinner spinner = owner.categorySpinner;
                            Intrinsics.checkNotNull(spinner);
                            spinner.setVisibility(View.VISIBLE);
                            showEmptyState(owner);
                            return;
                        }
                        AppCompatSpinner spinner2 = owner.categorySpinner;
                        Intrinsics.checkNotNull(spinner2);
                        spinner2.setVisibility(View.GONE);
                        showEmptyState(owner);
                        return;
                    }
                    // A non-empty page keeps the list visible and the empty layout hidden.
                    return;
                } else {
                    // A null body gives the same empty view as an empty page, but the spinner's
                    // visibility is left as it was.
                    SwipeRefreshLayout swipeRefreshLayout2 = owner.swipeRefresh;
                    Intrinsics.checkNotNull(swipeRefreshLayout2);
                    swipeRefreshLayout2.setRefreshing(false);
                    owner.recyclerView.setVisibility(View.GONE);
                    owner.emptyLayout.setVisibility(View.VISIBLE);
                    if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                        owner.progressDialog.dismiss();
                    }
                    showEmptyState(owner);
                    return;
                }
            case 1:
                if (response.body() != null) {
                    ArrayList arrayList3 = owner.products;
                    // A page is appended only onto a non-null, non-empty list; a page arriving
                    // while the list is empty is dropped.
                    if (arrayList3 != null && arrayList3.size() > 0) {
                        ArrayList arrayList4 = owner.products;
                        Intrinsics.checkNotNull(arrayList4);
                        // A trailing null entry, if present, is removed before appending so new
                        // items follow the last real item. After removal the size equals the
                        // removed index: 11 entries with null at index 10 leave size 10, and
                        // `notifyItemRemoved(10)` targets that row.
                        if (arrayList4.get(arrayList4.size() - 1) == null) {
                            arrayList4.remove(arrayList4.size() - 1);
                            RecyclerView.Adapter adapter = CategoryProductFragment.adapter;
                            Intrinsics.checkNotNull(adapter);
                            adapter.notifyItemRemoved(arrayList4.size());
                        }
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        // An empty page still loses the trailing null entry, but appends nothing
                        // and leaves the adapter's `flag` untouched.
                        if (((ArrayList) body).size() > 0) {
                            Object body2 = response.body();
                            Intrinsics.checkNotNull(body2);
                            arrayList4.addAll((Collection) body2);
                            ProductPdfAdapter productPdfAdapter2 = CategoryProductFragment.adapter;
                            Intrinsics.checkNotNull(productPdfAdapter2);
                            // `flag` is reset only after items were added; `notifyDataSetChanged`
                            // then rebinds every row rather than just the inserted range.
                            productPdfAdapter2.flag = false;
                            RecyclerView.Adapter adapter2 = CategoryProductFragment.adapter;
                            Intrinsics.checkNotNull(adapter2);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }
                return;
            default:
                // For the category list, refresh and dialog are cleared first, then both lists are
                // rebuilt from scratch so a repeated load does not duplicate entries.
                if (response.body() != null) {
                    SwipeRefreshLayout swipeRefreshLayout3 = owner.swipeRefresh;
                    Intrinsics.checkNotNull(swipeRefreshLayout3);
                    swipeRefreshLayout3.setRefreshing(false);
                    Dialog dialog5 = owner.progressDialog;
                    if (dialog5 != null && dialog5.isShowing()) {
                        Dialog dialog6 = owner.progressDialog;
                        Intrinsics.checkNotNull(dialog6);
                        dialog6.dismiss();
                    }
                    ArrayList arrayList5 = owner.categories;
                    arrayList5.clear();
                    ArrayList arrayList6 = owner.loadedItems;
                    arrayList6.clear();
                    // A synthetic entry with id "0" and label "ALL CATEGORY" always sits at index
                    // 0, ahead of the server's categories.
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", "0");
                    hashMap.put("category", "ALL CATEGORY");
                    arrayList5.add(0, hashMap);
                    Object body3 = response.body();
                    Intrinsics.checkNotNull(body3);
                    arrayList5.addAll((Collection) body3);
                    // `loadedItems` gets one label per category at the same index, so a spinner
                    // position maps straight back into `categories`. Example: body [{id 5,
                    // Science}, {id 9, Math}] gives labels ["ALL CATEGORY", "Science", "Math"];
                    // with stored category_value "9" the loop sets `categoryPosition` to 2.
                    int size = arrayList5.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // A map without a "category" key yields the label "null" through
                        // `String.valueOf`.
                        arrayList6.add(String.valueOf(((HashMap) arrayList5.get(i2)).get("category")));
                        util.PrefStore prefs = owner.prefs;
                        Intrinsics.checkNotNull(prefs);
                        // Ids are compared as strings. With no match `categoryPosition` keeps its
                        // earlier value; with several matches the last index wins because the loop
                        // does not stop.
                        if (Intrinsics.areEqual(prefs.getString(owner.getActivity(), "category_value"), String.valueOf(((HashMap) arrayList5.get(i2)).get("id")))) {
                            owner.categoryPosition = i2;
                        }
                    }
                    FragmentActivity activity = owner.getActivity();
                    Intrinsics.checkNotNull(activity);
                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity, LayoutIds.spinner_pdf, arrayList6);
                    AppCompatSpinner spinner3 = owner.categorySpinner;
                    Intrinsics.checkNotNull(spinner3);
                    spinner3.setAdapter(arrayAdapter);
                    AppCompatSpinner spinner4 = owner.categorySpinner;
                    Intrinsics.checkNotNull(spinner4);
                    // The selection is set after the adapter so the position indexes the new label
                    // list.
                    spinner4.setSelection(owner.categoryPosition);
                    return;
                }
                // A null category body shows the empty view. Online, the text names the current
                // spinner item when labels exist, e.g. "Science PDF Books Not Found.", and falls
                // back to the plain text when there are none. Offline the spinner is hidden and
                // `showEmptyState` shows the no-network view.
                RecyclerView recyclerView6 = owner.recyclerView;
                Intrinsics.checkNotNull(recyclerView6);
                recyclerView6.setVisibility(View.GONE);
                View emptyLayout3 = owner.emptyLayout;
                Intrinsics.checkNotNull(emptyLayout3);
                emptyLayout3.setVisibility(View.VISIBLE);
                Dialog dialog7 = owner.progressDialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    Dialog dialog8 = owner.progressDialog;
                    Intrinsics.checkNotNull(dialog8);
                    dialog8.dismiss();
                }
                if (QuadeVikUtils.isNetworkAvailable(owner.getActivity())) {
                    AppCompatSpinner spinner5 = owner.categorySpinner;
                    Intrinsics.checkNotNull(spinner5);
                    spinner5.setVisibility(View.VISIBLE);
                    ImageView imageView = owner.emptyImage;
                    Intrinsics.checkNotNull(imageView);
                    imageView.setImageResource(DrawableIds.search_empty_state_pdf);
                    if (owner.loadedItems.size() != 0) {
                        TextView textView = owner.emptyText;
                        Intrinsics.checkNotNull(textView);
                        AppCompatSpinner spinner6 = owner.categorySpinner;
                        Intrinsics.checkNotNull(spinner6);
                        textView.setText(spinner6.getSelectedItem() + " PDF Books Not Found.");
                        return;
                    }
                    TextView textView2 = owner.emptyText;
                    Intrinsics.checkNotNull(textView2);
                    textView2.setText("PDF Books Not Found.");
                    return;
                }
                AppCompatSpinner spinner7 = owner.categorySpinner;
                Intrinsics.checkNotNull(spinner7);
                spinner7.setVisibility(View.GONE);
                showEmptyState(owner);
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int mode = this.mode;
        CategoryProductFragment owner = this.owner;
        switch (mode) {
            case 0:
                // `checkNotNullParameter` throws if a null call or throwable is passed, before any
                // view is touched.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A failed first page gives the same empty view as an empty first page: spinner
                // shown online and hidden offline.
                SwipeRefreshLayout swipeRefreshLayout = owner.swipeRefresh;
                Intrinsics.checkNotNull(swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(false);
                RecyclerView recyclerView = owner.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setVisibility(View.GONE);
                View emptyLayout = owner.emptyLayout;
                Intrinsics.checkNotNull(emptyLayout);
                emptyLayout.setVisibility(View.VISIBLE);
                Dialog dialog = owner.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = owner.progressDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                }
                if (QuadeVikUtils.isNetworkAvailable(owner.getActivity())) {
                    AppCompatSpinner spinner = owner.categorySpinner;
                    Intrinsics.checkNotNull(spinner);
                    spinner.setVisibility(View.VISIBLE);
                    showEmptyState(owner);
                    return;
                }
                AppCompatSpinner spinner2 = owner.categorySpinner;
                Intrinsics.checkNotNull(spinner2);
                spinner2.setVisibility(View.GONE);
                showEmptyState(owner);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                System.out.println(new StringBuilder("error===").append(t).toString());
                // A failed next page only removes the trailing null entry, by the same index rule
                // as in `onResponse`; items already loaded stay on screen and nothing is retried
                // here.
                ArrayList arrayList = owner.products;
                if (arrayList != null && arrayList.size() > 0) {
                    ArrayList arrayList2 = owner.products;
                    Intrinsics.checkNotNull(arrayList2);
                    if (arrayList2.get(arrayList2.size() - 1) == null) {
                        arrayList2.remove(arrayList2.size() - 1);
                        RecyclerView.Adapter adapter = CategoryProductFragment.adapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyItemRemoved(arrayList2.size());
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A failed category load mirrors the null-body category branch, but sets the
                // offline picture and text inline rather than through `showEmptyState`, and prints
                // the error last.
                Dialog dialog3 = owner.progressDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    Dialog dialog4 = owner.progressDialog;
                    Intrinsics.checkNotNull(dialog4);
                    dialog4.dismiss();
                }
                RecyclerView recyclerView2 = owner.recyclerView;
                Intrinsics.checkNotNull(recyclerView2);
                recyclerView2.setVisibility(View.GONE);
                View emptyLayout2 = owner.emptyLayout;
                Intrinsics.checkNotNull(emptyLayout2);
                emptyLayout2.setVisibility(View.VISIBLE);
                if (QuadeVikUtils.isNetworkAvailable(owner.getActivity())) {
                    AppCompatSpinner spinner3 = owner.categorySpinner;
                    Intrinsics.checkNotNull(spinner3);
                    spinner3.setVisibility(View.VISIBLE);
                    ImageView imageView = owner.emptyImage;
                    Intrinsics.checkNotNull(imageView);
                    imageView.setImageResource(DrawableIds.search_empty_state_pdf);
                    if (owner.loadedItems.size() != 0) {
                        TextView textView = owner.emptyText;
                        Intrinsics.checkNotNull(textView);
                        AppCompatSpinner spinner4 = owner.categorySpinner;
                        Intrinsics.checkNotNull(spinner4);
                        textView.setText(spinner4.getSelectedItem() + " PDF Books Not Found.");
                    } else {
                        TextView textView2 = owner.emptyText;
                        Intrinsics.checkNotNull(textView2);
                        textView2.setText("PDF Books Not Found.");
                    }
                } else {
                    AppCompatSpinner spinner5 = owner.categorySpinner;
                    Intrinsics.checkNotNull(spinner5);
                    spinner5.setVisibility(View.GONE);
                    ImageView imageView2 = owner.emptyImage;
                    Intrinsics.checkNotNull(imageView2);
                    imageView2.setImageResource(DrawableIds.quadevik_no_internet_pdf);
                    TextView textView3 = owner.emptyText;
                    Intrinsics.checkNotNull(textView3);
                    FragmentActivity activity = owner.getActivity();
                    Intrinsics.checkNotNull(activity);
                    textView3.setText(activity.getResources().getString(StringIds.no_network_text_pdf));
                }
                System.out.println(new StringBuilder("error===").append(t).toString());
                return;
        }
    }

    /** The empty view: the search-empty picture and text online, the no-network ones offline. */
    private static void showEmptyState(CategoryProductFragment owner) {
        // Connectivity is read once, so the picture and the text are chosen from the same answer.
        boolean online = QuadeVikUtils.isNetworkAvailable(owner.getActivity());
        owner.emptyImage.setImageResource(online ? DrawableIds.search_empty_state_pdf : DrawableIds.quadevik_no_internet_pdf);
        // The offline text comes from a string resource through `requireActivity`, which throws if
        // the fragment is not attached to an activity.
        owner.emptyText.setText(online ? "PDF Books Not Found."
                : owner.requireActivity().getResources().getString(StringIds.no_network_text_pdf));
    }
}
