/*
 * Sends a click on the main book screen to one of six static handlers on that activity. The action
 * code chosen at construction picks the handler, and each handler gets the activity and the
 * clicked view.
 */
package brinoria.book.store.library.activity;

import android.view.View;

/**
 * Click dispatcher for BrinoriaBookStore_MainBookActivity views. Each handler receives the activity
 * and the clicked view.
 */
public final class MainBookClickListener implements View.OnClickListener {
    public final int action;
    public final BrinoriaBookStore_MainBookActivity activity;

    public MainBookClickListener(BrinoriaBookStore_MainBookActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: BrinoriaBookStore_MainBookActivity.onLoginLayoutClick(activity, v); break;
            case 1: BrinoriaBookStore_MainBookActivity.onProfileImageClick(activity, v); break;
            case 2: BrinoriaBookStore_MainBookActivity.onSearchLayClick(activity, v); break;
            case 3: BrinoriaBookStore_MainBookActivity.onSearchEditClick(activity, v); break;
            case 4: BrinoriaBookStore_MainBookActivity.onCartLayClick(activity, v); break;
            // Codes 5 and above, and any negative code, all reach the call-layout handler.
            default: BrinoriaBookStore_MainBookActivity.onCallLayClick(activity, v); break;
        }
    }
}
