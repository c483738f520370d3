/*
 * Responds to a view click on a dialog, and in most cases simply closes it. Three action codes
 * instead pass the dialog and the clicked view to handlers on other screens. The dialog and the
 * code are fixed at construction, so each listener instance serves one dialog.
 */
package brinoria.book.store.library.activity;

import android.app.Dialog;
import android.view.View;

import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Read only when the click arrives; nothing here checks it, so a null dialog throws when a
     * dismissing case runs.
     */
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 to 27 have their own case. Any other value, negatives included, falls to the
        // default and closes the dialog instead of failing.
        switch (action) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss(); break;
            case 2: dialog.dismiss(); break;
            case 3: dialog.dismiss(); break;
            case 4: dialog.dismiss(); break;
            // Hands the dialog and view to the card adapter's static helper; this class does not
            // call dismiss itself for code 5.
            case 5: DiyaMyCard.RecyclerViewAdapter.dismissDialog(dialog, v); break;
            case 6: dialog.dismiss(); break;
            case 7: dialog.dismiss(); break;
            case 8: dialog.dismiss(); break;
            case 9: dialog.dismiss(); break;
            case 10: dialog.dismiss(); break;
            case 11: dialog.dismiss(); break;
            case 12: dialog.dismiss(); break;
            case 13: dialog.dismiss(); break;
            case 14: dialog.dismiss(); break;
            case 15: dialog.dismiss(); break;
            case 16: dialog.dismiss(); break;
            case 17: dialog.dismiss(); break;
            case 18: dialog.dismiss(); break;
            case 19: dialog.dismiss(); break;
            case 20: dialog.dismiss(); break;
            case 21: dialog.dismiss(); break;
            // Codes 22 and 26 go to the filter fragment's static handlers with the dialog and
            // view, leaving any closing of the dialog to them.
            case 22: Mat_Filter_full_view_fragment.onDontShowClick(dialog, v); break;
            case 23: dialog.dismiss(); break;
            case 24: dialog.dismiss(); break;
            case 25: dialog.dismiss(); break;
            case 26: Mat_Filter_full_view_fragment.onFavConfirmClick(dialog, v); break;
            case 27: dialog.dismiss(); break;
            case 28: dialog.dismiss(); break;
            default: dialog.dismiss(); break;
        }
    }
}
