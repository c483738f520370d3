/*
 * Adapts two callbacks to DiyaMyAccount static methods. A refresh event calls onSwipeRefresh, and
 * a selection in the search dialog calls onStateSelected with the dialog, the chosen item and its
 * position.
 */
package brinoria.diya_library.activity;

import brinoria.diya_library.pojo.DiyaStatePojo;
import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_BaseSearchDialogCompat;
import brinoria.book.store.library.searchdialog.core.BrinoriaBookStore_SearchResultListener;

import refresh.RefreshListener;

/**
 * Forwards swipe-to-refresh and state search results to {@link DiyaMyAccount}.
 */
public final class MyAccountRefreshListener implements RefreshListener, BrinoriaBookStore_SearchResultListener {
    public final DiyaMyAccount account;

    public MyAccountRefreshListener(DiyaMyAccount diyaMyAccount) {
        this.account = diyaMyAccount;
    }

    @Override
    public final void onRefresh() {
        DiyaMyAccount.onSwipeRefresh(this.account);
    }

    @Override
    public final void onSelected(BrinoriaBookStore_BaseSearchDialogCompat baseSearchDialogCompat, Object obj, int position) {
        // The chosen item is cast to DiyaStatePojo, so the search dialog has to be filled with
        // DiyaStatePojo items or this cast throws ClassCastException.
        DiyaMyAccount.onStateSelected(this.account, baseSearchDialogCompat, (DiyaStatePojo) obj, position);
    }
}
