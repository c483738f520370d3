/*
 * Routes three kinds of Android callbacks (swipe-to-refresh, activity results and search-list item
 * clicks) to a screen or view held in target, with type choosing which class target is cast to.
 * onRefresh tests connectivity and either resets that screen's paging state and starts a fresh
 * load, or stops the refresh spinner and reports the missing connection. onActivityResult logs the
 * returned Intent and shows a failure toast when it is null. onItemClick treats target as a text
 * view and copies the chosen row into it. Each instance serves one screen, so type and target must
 * be paired correctly when it is constructed.
 */
package app.feedback;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import util.AppUtils;

import app.util.NetworkUtils;
import app.marketplace.TraderListFragment;
import app.quadevik.QuadeVikUtils;
import app.resource.DrawableIds;
import app.shoplist.ShopItemRow;
import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import brinoria.search.list.OnItemClickListener;
import brinoria.search.list.SearchListDialog;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorHome;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class CallbackDispatcher
        implements OnRefreshListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, OnItemClickListener {

    /**
     * Selects the branch in onActivityResult and onRefresh, and onItemClick ignores it. The same
     * number means different screens in the two switches: 4 is Market1 for results but falls to
     * the PribeLorHome default for refresh.
     */
    public final int type;
    /**
     * Cast again on every call, so a target whose class does not match its type fails with
     * ClassCastException only when the callback fires, not at construction.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Java tries the case labels first and uses default only for unmatched values, wherever
     * default is written. So type 5 goes to Market_Material, 4 goes to Market1, and every other
     * value, 0 included, goes to Monthly_ratereport_Activity. Each branch looks only at the
     * returned Intent and does not read the result code.
     */
    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {

        switch (type) {

            // ===== Monthly_ratereport_Activity =====
            default: {
                Monthly_ratereport_Activity activity = (Monthly_ratereport_Activity) target;
                androidx.activity.result.ActivityResult activityResult = result;

                System.out.println("=======ActivityResult result:" + activityResult.getData());
                // A result that comes back without a data Intent, such as when the launched
                // activity finishes without setting one, shows the failure toast. A non-null
                // Intent produces only the log line.
                if (activityResult.getData() == null) {
                    Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // ===== Market_Material =====
            case 5: {
                Market_Material activity = (Market_Material) target;
                androidx.activity.result.ActivityResult activityResult = result;

                System.out.println("=======ActivityResult result:" + activityResult.getData());
                if (activityResult.getData() == null) {
                    Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // ===== Market1 =====
            case 4: {
                Market1 activity = (Market1) target;
                androidx.activity.result.ActivityResult activityResult = result;

                System.out.println("=======ActivityResult result:" + activityResult.getData());
                if (activityResult.getData() == null) {
                    Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Puts the picked row into the view held in target: the label becomes the visible text and the
     * key is stored as the view's tag. Concatenating with an empty string turns a null label or
     * key into the text "null". The dialog is dismissed only after the view is updated.
     */
    @Override
    public final void onItemClick(SearchListDialog dialog, ShopItemRow listItem, int filteredIndex) {
        AppCompatTextView categoryView = (AppCompatTextView) this.target;
        categoryView.setText(listItem.label + "");
        categoryView.setTag(listItem.key + "");
        dialog.dismiss();
    }

    /**
     * Each branch first tests connectivity. Online, it resets the screen's paging or load state
     * and starts a new load. Offline, it stops the spinner so it does not keep turning, and most
     * branches also remove the list footer and show the same Tamil toast.
     */
    @Override
    public final void onRefresh() {
        switch (this.type) {

            case 0:
                AllStoryFragment2 fragment = (AllStoryFragment2) this.target;
                if (NetworkUtils.isOnline(fragment.getActivity())) {
                    // "0" is the page value that ServerSyncThread's list request treats as a fresh
                    // load: it empties the collected stories and resets loadState and pageCount
                    // instead of appending.
                    fragment.page = "0";
                    fragment.scrollListener.requestedAt = -1;
                    // Dropping the adapter and detaching it from the ListView empties the visible
                    // list at once, before the reload starts.
                    fragment.adapter = null;
                    fragment.listView.setAdapter(null);
                    // Removing a footer that is not attached leaves the ListView unchanged, so
                    // this call is harmless when no footer is showing.
                    fragment.listView.removeFooterView(fragment.footerView);
                    fragment.loadStories();
                } else {
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.listView.removeFooterView(fragment.footerView);
                    Toast.makeText(fragment.getActivity(),
                            "இணைய சேவையை சரிபார்க்கவும்...",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                New_Seller_Activity activity = (New_Seller_Activity) this.target;
                if (NetworkUtils.isOnline(activity)) {
                    activity.sellerList.removeFooterView(activity.footerView);
                    // Paging restarts from "0" and the existing rows are cleared in place.
                    // notifyDataSetChanged makes the adapter, which stays attached, show the empty
                    // list before loadSellers runs.
                    activity.pageIndex = "0";
                    activity.sellerItems.clear();
                    activity.sellerAdapter.notifyDataSetChanged();
                    activity.sellerList.removeFooterView(activity.footerView);
                    activity.loadSellers();
                } else {
                    activity.swipeRefresh.setRefreshing(false);
                    activity.sellerList.removeFooterView(activity.footerView);
                    Toast.makeText(activity,
                            "இணைய சேவையை சரிபார்க்கவும்...",
                            Toast.LENGTH_SHORT).show();
                }
                break;


            case 3:
                TraderListFragment listFragment = (TraderListFragment) this.target;
                if (NetworkUtils.isOnline(listFragment.getActivity())) {
                    // Puts the count, page and district back to their starting values, sets
                    // isLoading to 1 and clears accountState. areaFilter and productFilter are
                    // kept and passed back into loadList, so the reload uses the same filters.
                    listFragment.resultCount = 0;
                    listFragment.pageIndex = 0;
                    listFragment.isLoading=1;
                    listFragment.districtId="0";
                    listFragment.accountState="";
                    listFragment.loadList(
                            listFragment.areaFilter,
                            listFragment.productFilter);
                } else {
                    // Offline, only the spinner is stopped. No footer is removed and the current
                    // rows stay on screen.
                    listFragment.swipeRefresh.setRefreshing(false);
                    Toast.makeText(listFragment.getActivity(),
                            "இணைய சேவையை சரிபார்க்கவும்...",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Same reset and reload as type 1, applied to the seller-wanted screen's fields.
                New_Seller_Wanted_Activity sellerWantedActivity =(New_Seller_Wanted_Activity) this.target;
                if (NetworkUtils.isOnline(sellerWantedActivity)) {
                    sellerWantedActivity.sellerList.removeFooterView(sellerWantedActivity.footerView);
                    sellerWantedActivity.pageIndex = "0";
                    sellerWantedActivity.sellerItems.clear();
                    sellerWantedActivity.sellerAdapter.notifyDataSetChanged();
                    sellerWantedActivity.sellerList.removeFooterView(sellerWantedActivity.footerView);
                    sellerWantedActivity.loadSellers();
                } else {
                    sellerWantedActivity.swipeRefresh.setRefreshing(false);
                    sellerWantedActivity.sellerList.removeFooterView(sellerWantedActivity.footerView);
                    Toast.makeText(sellerWantedActivity,
                            "இணைய சேவையை சரிபார்க்கவும்...",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                Profile_Activity profileActivity =(Profile_Activity) this.target;
                // Unlike the other cases, this branch tests AppUtils.isOnline and calls two progress methods
                // instead of resetting a page.
                if (AppUtils.isOnline(profileActivity)) {
                    profileActivity.showSubmitProgress();
                    profileActivity.showSaveProgress();
                } else {
                    profileActivity.swipeRefresh.setRefreshing(false);
                    Toast.makeText(profileActivity,
                            "இணைய சேவையை சரிபார்க்கவும்...",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 8:
                StoryFragment storyFragment =(StoryFragment) this.target;

                if (AppUtils.isOnline(storyFragment.getActivity())) {
                    // The footer is removed before the adapter is cleared. adapter is assigned
                    // through the class name, so it is a static field, and setting it to null
                    // affects every StoryFragment, not just this one.
                    storyFragment.lastId = "0";
                    storyFragment.scrollListener.requestedAt = -1;
                    storyFragment.listView.removeFooterView(storyFragment.footerView);
                    StoryFragment.adapter = null;
                    storyFragment.listView.setAdapter(null);
                    storyFragment. loadStories();
                } else {
                    storyFragment.swipeRefresh.setRefreshing(false);
                    storyFragment.listView.removeFooterView(storyFragment.footerView);
                    Toast.makeText(storyFragment.getActivity(),
                            "இணைய சேவையை சரிபார்க்கவும்...",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 9:
                StoryListFragment storyListFragment =(StoryListFragment) this.target;
                // Same reset as type 0, but it uses AppUtils.isOnline and puts the lastId cursor
                // back to "0" instead of page.
                if (AppUtils.isOnline(storyListFragment.getActivity())) {
                    storyListFragment.lastId = "0";
                    storyListFragment.scrollListener.requestedAt = -1;
                    storyListFragment.adapter = null;
                    storyListFragment.listView.setAdapter(null);
                    storyListFragment.listView.removeFooterView(storyListFragment.footerView);

                    storyListFragment. loadStories();
                } else {
                    storyListFragment.swipeRefresh.setRefreshing(false);
                    storyListFragment.listView.removeFooterView(storyListFragment.footerView);
                    Toast.makeText(storyListFragment.getActivity(),
                            "இணைய சேவையை சரிபார்க்கவும்...",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // Every type not listed above, including 6 and anything over 9, casts the target to
            // PribeLorHome. When the check fails there is no toast: the date and scroll view
            // are hidden and the warning layout is shown with retry text in the theme color.
            default:
                PribeLorHome pribeLorHome =(PribeLorHome) this.target;
                // Online, the warning layout is hidden before loading starts, so a warning left by
                // an earlier offline refresh goes away. The date control and scroll view hidden in
                // that case are not made visible again here.
                if (QuadeVikUtils.hasActiveNetwork(pribeLorHome)) {
                    pribeLorHome.getLayoutWarning().setVisibility(View.GONE);
                    pribeLorHome.startLoading();
                    pribeLorHome.loadMarketCursor();

                } else {
                    pribeLorHome.getSwipeRefreshLayout().setRefreshing(false);
                    pribeLorHome.getChangeDate().setVisibility(View.GONE);
                    pribeLorHome.getScrollView().setVisibility(View.GONE);
                    pribeLorHome.getLayoutWarning().setVisibility(View.VISIBLE);
                    pribeLorHome.getWarningImageView().setImageResource(
                            DrawableIds.tn_market_rates_icon_wifi
                    );

                    pribeLorHome.getWarningText().setText("இணையதள சேவையை சரிபார்க்கவும்...");
                    pribeLorHome.getWarningTextClick().setBackgroundColor(
                            QuadeVikUtils.getThemeColor(pribeLorHome)
                    );

                    pribeLorHome.getWarningTextClick().setText("மீண்டும் முயற்சிக்கவும்");
                }
                break;
        }
    }

}
