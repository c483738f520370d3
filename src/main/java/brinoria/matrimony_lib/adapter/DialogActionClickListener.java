/*
 * Handles a click inside a dialog for one list row and picks its action from the kind number fixed
 * at construction. Kind 2 deletes the shop at that position from the shop_list table and from the
 * shared Shop.shops list, refreshes Shop.adapter, sets the visibility of Shop.emptyLayout and
 * dismisses the dialog. Kinds other than 0, 1 and 2 remove the row from List_Activity.items,
 * refresh List_Activity.adapter and dismiss the dialog. Both paths read and change static state on
 * Shop or List_Activity, so that state must be set before the click.
 */
package brinoria.matrimony_lib.adapter;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.ArrayList;

import app.shop.model.ShopEntry;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;

/** Routes a dialog view click for a list position to the action selected by {@code kind}. */
public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 2 deletes a shop, and any value other than 0, 1 or 2 removes
     * a list item.
     */
    public final int kind;

    public final int position;

    public final Dialog dialog;

    /**
     * Stores the three values; no range check is done, so an unknown kind falls through to the
     * default branch.
     */
    public DialogActionClickListener(int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                // not created: Mat_Filter_Adapter passes no kind 0
                break;
            case 1:
                // not created: Mat_See_Adapter passes no kind 1
                break;
            case 2:
                SQLiteDatabase db = Shop.db;
                ArrayList shops = Shop.shops;
                // The database row is deleted by the entry's id before the list entry is removed,
                // because the id is read from shops at this same position. Position must be a
                // valid index here or get throws IndexOutOfBoundsException.
                db.execSQL("delete from shop_list where id = ?", new Object[]{String.valueOf(((ShopEntry) shops.get(position)).id)});
                shops.remove(position);
                Shop.adapter.notifyDataSetChanged();
                // The empty layout shows only once the last shop is gone.
                if (shops.size() == 0) {
                    Shop.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    Shop.emptyLayout.setVisibility(View.GONE);
                }
                dialog.dismiss();
                break;
            default:
                List_Activity.items.remove(position);
                List_Activity.adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
        }
    }

    /**
     * Sets the same fields as the other constructor; only the argument order differs.
     */
    public DialogActionClickListener(Dialog dialog, int position, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.position = position;
    }
}
