/*
 * Holds the state behind a confirmation dialog's button and, on click, passes it unchanged to the
 * static handler that fits the constructor used. The wishlist constructor leads to
 * DiyaMyWishList.RecyclerViewAdapter.onRemoveConfirmClick. The EditText constructor leads to
 * Mat_Delete_accounts.onDeleteConfirmClick. Each handler gets the clicked view last.
 */
package brinoria.diya_library.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import brinoria.matrimony_lib.Activity.Mat_Delete_accounts;

/**
 * Generic dialog button click listener
 */
public final class DialogClickListener implements View.OnClickListener {
    private static final int MODE_WISHLIST_DELETE = 0;
    private static final int MODE_EDIT_DELETE = 1;

    public final int mode;
    /**
     * Holds either the EditText or the DiyaMyWishList, both KeyEvent.Callback types; onClick casts
     * it back by mode.
     */
    public final KeyEvent.Callback host;
    /**
     * The caller's text in the delete-account mode, the item id in the wishlist mode.
     */
    public final String text;
    public final Dialog dialog;
    public final Object adapter;
    public final int position;

    public DialogClickListener(EditText editText, String text, Dialog dialog,
            Mat_Delete_accounts deleteAccounts, int position) {
        this.mode = MODE_EDIT_DELETE;
        this.host = editText;
        this.text = text;
        this.dialog = dialog;
        this.adapter = deleteAccounts;
        this.position = position;
    }

    public DialogClickListener(DiyaMyWishList wishList, DiyaMyWishList.RecyclerViewAdapter adapter,
            Dialog dialog, int position, String itemId) {
        this.mode = MODE_WISHLIST_DELETE;
        this.host = wishList;
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.text = itemId;
    }

    @Override
    public void onClick(View v) {
        // There is no default case, but each constructor sets one of these two modes, so one
        // always matches.
        switch (mode) {
            case MODE_WISHLIST_DELETE:
                DiyaMyWishList.RecyclerViewAdapter.onRemoveConfirmClick(
                        (DiyaMyWishList) host,
                        (DiyaMyWishList.RecyclerViewAdapter) adapter,
                        dialog,
                        position,
                        text,
                        v);
                break;
            case MODE_EDIT_DELETE:
                Mat_Delete_accounts.onDeleteConfirmClick((EditText) host, text, dialog, (Mat_Delete_accounts) adapter, position, v);
                break;
        }
    }
}
