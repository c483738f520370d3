package listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.CashList_Fragment;

/**
 * The "yes" button of the cash-tally delete dialog (kind 12): removes the entry at the position
 * from cash_tally, closes the dialog and reloads the list.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final CashList_Fragment fragment;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(CashList_Fragment fragment, int position, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.db.execSQL("DELETE FROM cash_tally WHERE id = ?", new Object[]{fragment.id.get(position)});
        dialog.dismiss();
        fragment.onResume();
    }
}
