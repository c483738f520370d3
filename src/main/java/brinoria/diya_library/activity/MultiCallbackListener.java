/*
 * Implements several callback interfaces in one object, storing a mode number plus an owner and an
 * extra object that each callback casts to the types it expects. onComplete and onFilter switch on
 * mode. onRefresh and onItemClick ignore the mode: they always treat owner and extra as a
 * MimetecFragment with its offline TextView, and as a List_Activity with a product-category text
 * view. The creator must pair the mode and objects with the interface it registers the listener
 * under, or the casts throw ClassCastException.
 */
package brinoria.diya_library.activity;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import adapters.SearchAdapter;
import dialogs.CategoryDialog;
import dialogs.CategorySearchDialog;
import mimetec.ContentLoaderThread;
import mimetec.FragmentHandler;
import mimetec.MimetecFragment;
import brinoria.search.list.OnItemClickListener;
import brinoria.search.list.SearchListDialog;
import brinoria.search.list.SearchListener;
import app.shoplist.ShopItemRow;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.ui.ReviewHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.ArrayList;

import brinoria.diya_library.search_dialog.core.FilterResultListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

/**
 * Generic multi-callback for different listener mappings
 */
public final class MultiCallbackListener implements OnCompleteListener, FilterResultListener, OnFailureListener, OnRefreshListener, OnItemClickListener, SearchListener {
    /**
     * Chooses the branch in onComplete and onFilter; 5 is the review request, 8 the category
     * filter, and any filter mode other than 2 and 8 is the category-search filter.
     */
    public final int mode;
    public final Object owner;
    public final Object extra;

    public MultiCallbackListener(int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        // Mode 5 is the in-app review request: owner is the MainActivity and extra its ReviewManager.
        switch (mode) {
            case 0:
                // not created: DiyaProductFullView holds its share-link callback inline
                break;
            case 1:
                // not created: DiyaProductView holds its share-links callback inline
                break;
            case 5:
                MainActivity activity = (MainActivity) owner;
                ReviewManager manager = (ReviewManager) extra;
                // A failed review request is passed over with no further action.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    // The handler runs when the review flow task completes.
                    manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ReviewHandler(activity, 3));
                }
                break;
            default:
                // not created: no creator passes a share-link mode
                break;
        }
    }

    @Override
    public void onFilter(ArrayList filtered) {
        switch (mode) {
            case 2:
                // not created: BrinoriaBookStore_ContactSearchDialogCompat holds its filter callback inline
                break;
            case 8:
                // Read through the SearchListDialog type to reach its adapter field, which must
                // hold a SearchAdapter.
                SearchListDialog categoryDialog = (CategoryDialog) owner;
                EditText editText = (EditText) extra;
                int n = CategoryDialog.selectedIndex;
                SearchAdapter mAdapter = (SearchAdapter) categoryDialog.adapter;
                // The typed text is stored on the adapter together with the filtered list before
                // it redraws.
                mAdapter.query = editText.getText().toString();
                mAdapter.items = filtered;
                mAdapter.notifyDataSetChanged();
                break;
            default:
                // Same adapter update as mode 8, applied to a CategorySearchDialog, plus the
                // empty-state toggle.
                SearchListDialog dialog = (CategorySearchDialog) owner;
                EditText editText2 = (EditText) extra;
                LinearLayout linearLayout = CategorySearchDialog.emptyLayout;
                SearchAdapter mAdapter2 = (SearchAdapter) dialog.adapter;
                mAdapter2.query = editText2.getText().toString();
                mAdapter2.items = filtered;
                mAdapter2.notifyDataSetChanged();
                // The static emptyLayout shows only when the filter returns nothing, e.g. zero
                // matches shows it and one match hides it.
                if (filtered.size() == 0) {
                    CategorySearchDialog.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    CategorySearchDialog.emptyLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        MimetecFragment instance = (MimetecFragment) owner;
        TextView textView = (TextView) extra;
        int DEFAULT_VALUE = MimetecFragment.DEFAULT_VALUE;
        // Connectivity is checked through the fragment's activity; offline, the list is hidden,
        // the message in extra is shown and the spinner stopped.
        if (util.AppUtils.isOnline(instance.getActivity())) {
            instance.newsList.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            // No adapter means nothing has loaded yet, so a ContentLoaderThread starts the first
            // load with a FragmentHandler on the calling thread's looper.
            if (instance.listAdapter == null) {
                FragmentHandler t = new FragmentHandler(instance, Looper.myLooper(), 1);
                ContentLoaderThread progress_bar_type = new ContentLoaderThread(instance, t, 1);
                progress_bar_type.start();
            } else {
                // With an adapter present, the list starts over: lastId goes back to "0", the
                // footer is removed and loadPage runs.
                instance.lastId = "0";
                instance.newsList.removeFooterView(instance.footerView);
                instance.loadPage();
            }
        } else {
            instance.newsList.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            instance.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(SearchListDialog dialog, ShopItemRow item, int position) {
        List_Activity activity2 = (List_Activity) owner;
        AppCompatTextView productCat = (AppCompatTextView) extra;
        // The category label is shown and the chosen position kept in the tag as a string, e.g.
        // position 3 gives tag "3".
        activity2.catText.setText(item.label + "");
        activity2.catText.setTag(position + "");
        // Picking a category empties the second field's text and tag before the dialog closes.
        productCat.setText("");
        productCat.setTag("");
        dialog.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        // not created: Mat_Jathagam holds its failure callback inline
    }
}
