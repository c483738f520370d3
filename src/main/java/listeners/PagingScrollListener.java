// Callers: list.setOnScrollListener(new PagingScrollListener(owner, kind)) in Activity_Vanga_New (2), AllStoryFragment (3), AllStoryFragment2 (4), New_Seller_Activity (5), New_Seller_Wanted_Activity (6), TraderListFragment (7), MimetecFragment (8), Main_story1 (9), StoryFragment (10), StoryListFragment (11).
package listeners;

import android.content.Context;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.callbacks.SellerFetchThread;
import app.callbacks.VangaUiHandler;
import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.marketplace.TraderListFragment;
import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import mimetec.MimetecFragment;

/**
 * Paging scroll listener: when the last row of the owner's list comes into view, and the owner's
 * loader has not said the list is complete, the next page is requested once per list length.
 */
public final class PagingScrollListener implements AbsListView.OnScrollListener {
    public final Object owner;
    public final int kind;
    /** The list length (rows, without footers) the last page request was made at; a longer list means it arrived. */
    public int requestedAt = -1;

    public PagingScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int rows = totalItemCount - ((ListView) view).getFooterViewsCount();
        if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount || rows == requestedAt) {
            return;
        }
        Context context = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Context) owner;
        if (context == null || !NetworkUtils.isNetworkAvailable(context) || !hasMore()) {
            return;
        }
        requestedAt = rows;
        switch (kind) {
            case 2: {
                Activity_Vanga_New activity = (Activity_Vanga_New) owner;
                addFooter(activity.listView, activity.footerView);
                new SellerFetchThread(activity, activity.category, activity.porul, activity.districtSpinner.getText().toString(),
                        activity.talukSpinner.getText().toString(), activity.sortOrder, new VangaUiHandler(activity, Looper.myLooper(), 2), 1).start();
                break;
            }
            case 3: {
                AllStoryFragment fragment = (AllStoryFragment) owner;
                addFooter(fragment.storyList, fragment.footerView);
                fragment.loadStories();
                break;
            }
            case 4: {
                AllStoryFragment2 fragment = (AllStoryFragment2) owner;
                addFooter(fragment.listView, fragment.footerView);
                fragment.loadStories();
                break;
            }
            case 5: {
                New_Seller_Activity activity = (New_Seller_Activity) owner;
                addFooter(activity.sellerList, activity.footerView);
                activity.loadSellers();
                break;
            }
            case 6: {
                New_Seller_Wanted_Activity activity = (New_Seller_Wanted_Activity) owner;
                addFooter(activity.sellerList, activity.footerView);
                activity.loadSellers();
                break;
            }
            case 7: {
                TraderListFragment fragment = (TraderListFragment) owner;
                fragment.isLoading = 1;
                fragment.loadList(fragment.areaFilter, fragment.productFilter);
                break;
            }
            case 8: {
                MimetecFragment fragment = (MimetecFragment) owner;
                addFooter(fragment.newsList, fragment.footerView);
                fragment.loadPage();
                break;
            }
            case 10: {
                StoryFragment fragment = (StoryFragment) owner;
                fragment.start = 1;
                addFooter(fragment.listView, fragment.footerView);
                fragment.loadStories();
                break;
            }
            case 11: {
                StoryListFragment fragment = (StoryListFragment) owner;
                fragment.offset = 1;
                addFooter(fragment.listView, fragment.footerView);
                fragment.loadStories();
                break;
            }
            default:
                // 9 (Main_story1): its loader fills the whole list at once.
                break;
        }
    }

    /** The owner's loader flag for "the server has no more rows". */
    public final boolean hasMore() {
        switch (kind) {
            case 2: return ((Activity_Vanga_New) owner).pageIndex == 0 && ((Activity_Vanga_New) owner).sortIndex == 0;
            case 3: return ((AllStoryFragment) owner).offset == 0;
            case 4: return ((AllStoryFragment2) owner).pageCount == 0;
            case 5: return ((New_Seller_Activity) owner).pageOffset == 0;
            case 6: return ((New_Seller_Wanted_Activity) owner).loadedCount == 0;
            case 7: return ((TraderListFragment) owner).lastPage == 0;
            case 8: return ((MimetecFragment) owner).loadState == 0;
            case 10: return ((StoryFragment) owner).total > 0 && ((StoryFragment) owner).start == 0;
            case 11: return ((StoryListFragment) owner).count > 0 && ((StoryListFragment) owner).offset == 0;
            default: return false;
        }
    }

    public static void addFooter(ListView list, android.view.View footer) {
        if (footer != null && list.getFooterViewsCount() == 0) {
            list.addFooterView(footer);
        }
    }
}
