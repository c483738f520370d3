package brinoria.diya_library.activity;

import brinoria.diya_library.pojo.DiyaStatePojo;
import brinoria.diya_library.search_dialog.core.BaseSearchDialogCompat;
import brinoria.diya_library.search_dialog.core.SearchResultListener;

import refresh.RefreshListener;

/**
 * Forwards swipe-to-refresh and state search results to {@link DiyaMyAccount}.
 */
public final class MyAccountRefreshListener implements RefreshListener, SearchResultListener {
    public final DiyaMyAccount account;

    public MyAccountRefreshListener(DiyaMyAccount diyaMyAccount) {
        this.account = diyaMyAccount;
    }

    @Override
    public final void onRefresh() {
        DiyaMyAccount.onSwipeRefresh(this.account);
    }

    @Override
    public final void onSelected(BaseSearchDialogCompat baseSearchDialogCompat, Object obj, int position) {
        DiyaMyAccount.onStateSelected(this.account, baseSearchDialogCompat, (DiyaStatePojo) obj, position);
    }
}
