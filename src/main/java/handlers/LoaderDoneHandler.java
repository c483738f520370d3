// Callers: new LoaderDoneHandler(owner, looper, kind) in Activity_Thevai_Grid (4), Main_story (5), Main_market (7), StoryFragment (8), StoryListFragment (9), Shop (10), PribeLorHome (11); PostExecuteTask case 7 reads owner and c; ScreenButtonClickListener case 3 reads e0 and calls runNow().
package handlers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import adapters.CommunityListAdapter;

import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;

/**
 * Handler a loader thread tells when it is done; the kind picks the UI step for the owner, run on
 * this handler's looper (the owner's main thread).
 */
public final class LoaderDoneHandler extends Handler {
    public static int c;
    public static int e0;
    public final Object owner;
    public final int kind;

    public LoaderDoneHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    /** Runs this kind's UI step now. */
    public final void runNow() {
        sendEmptyMessage(0);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 4:
                ((Activity) owner).runOnUiThread(new PostExecuteTask(this, 7));
                break;
            case 5: {
                Main_story story = (Main_story) owner;
                if (util.AppUtils.lastProgressDialog != null && util.AppUtils.lastProgressDialog.isShowing()) {
                    util.AppUtils.lastProgressDialog.dismiss();
                }
                if (story.recyclerView.getAdapter() == null) {
                    story.listAdapter = new app.tasks.StoryAdapter(story);
                    story.recyclerView.setAdapter(story.listAdapter);
                } else {
                    story.recyclerView.getAdapter().notifyDataSetChanged();
                }
                story.emptyLayout.setVisibility(story.items.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
            case 8: {
                StoryFragment fragment = (StoryFragment) owner;
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.listView.removeFooterView(fragment.footerView);
                fragment.start = 0;
                if (StoryFragment.adapter == null) {
                    StoryFragment.adapter = new CommunityListAdapter(fragment, 9);
                    fragment.listView.setAdapter(StoryFragment.adapter);
                } else {
                    StoryFragment.adapter.notifyDataSetChanged();
                }
                if (StoryFragment.noMsgView != null) {
                    StoryFragment.noMsgView.setVisibility(StoryFragment.storyList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 9: {
                StoryListFragment fragment = (StoryListFragment) owner;
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.listView.removeFooterView(fragment.footerView);
                fragment.offset = 0;
                if (fragment.adapter == null) {
                    fragment.adapter = new CommunityListAdapter(fragment, 10);
                    fragment.listView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.noMsgView.setVisibility(fragment.storyList.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
            case 7: {
                // Older market-rate home synced (BackgroundWorker kind 11).
                brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Main_market market = (brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Main_market) owner;
                if (market.progressDialog != null && market.progressDialog.isShowing()) {
                    market.progressDialog.dismiss();
                }
                market.loadMarketTable();
                break;
            }
            case 11: {
                // Market rates synced (BackgroundWorker kind 15): today's rates on the home screen.
                brinoria.tamilnadu.market.rates.library.activity.PribeLorHome home = (brinoria.tamilnadu.market.rates.library.activity.PribeLorHome) owner;
                home.getSwipeRefreshLayout().setRefreshing(false);
                home.getLayoutProgress().setVisibility(View.GONE);
                home.getScrollView().setVisibility(View.VISIBLE);
                home.getLayoutBottom().setVisibility(View.VISIBLE);
                android.database.Cursor gold = home.getSqlDb().rawQuery("select * from gold_table", null);
                if (gold.moveToFirst()) {
                    home.goldRate.setText("\u20b9 " + gold.getString(2) + " /g");
                    home.silverRate.setText("\u20b9 " + gold.getString(3) + " /g");
                    home.petrolRate.setText("\u20b9 " + gold.getString(4) + " /l");
                    home.dieselRate.setText("\u20b9 " + gold.getString(5) + " /l");
                    home.ironRate.setText("\u20b9 " + gold.getString(6) + " /kg");
                    home.getChangeDate().setVisibility(View.VISIBLE);
                    home.getChangeDate().setText("*\u0bb5\u0bbf\u0bb2\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bcd : " + gold.getString(1));
                }
                gold.close();
                home.loadMarketCursor();
                break;
            }
            default: {
                if (Shop.adapter != null) {
                    Shop.adapter.notifyDataSetChanged();
                }
                Shop.emptyLayout.setVisibility(Shop.shops.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
