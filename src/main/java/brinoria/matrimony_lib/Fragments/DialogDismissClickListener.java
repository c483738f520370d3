/*
 * Closes a Dialog when a view is clicked, one listener per button, with an int tag that several
 * screens and adapters share to mark which button it serves. The tag is read in onClick, but every
 * branch, the default included, makes the same dismiss call and returns, so the tag never changes
 * what happens. One class therefore serves all those call sites. A listener holds one dialog for
 * its whole life, so the dialog must exist before the listener is built and attached.
 */
package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.view.View;


public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Caller-chosen tag. Any int is accepted, because values outside the listed cases fall to the
     * default branch, which also dismisses.
     */
    public final int index;
    /**
     * The dialog closed on click. It is final, so one listener never moves to another dialog. A
     * null here makes onClick throw a NullPointerException.
     */
    public final Dialog dialog;

    /**
     * The dialog comes first and the tag second, the reverse of the field order.
     */
    public DialogDismissClickListener(Dialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so copying them into locals before the switch changes nothing
        // about the result.
        int i = this.index;
        Dialog dialog = this.dialog;
        // 0 to 3 serve the match full view fragment, 4 and 5 the matched profile, 6 to 11 the see
        // full view fragment and 12 Mat_Utils. 13 to 17 serve the filter adapter, 18 to 22 the
        // match adapter, 23 the request adapter and 24 to 28 the see adapter. Each of their
        // buttons (cancel, ok, close) only closes its dialog.
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 16:
                dialog.dismiss();
                return;
            case 17:
                dialog.dismiss();
                return;
            case 18:
                dialog.dismiss();
                return;
            case 19:
                dialog.dismiss();
                return;
            case 20:
                dialog.dismiss();
                return;
            case 21:
                dialog.dismiss();
                return;
            case 22:
                dialog.dismiss();
                return;
            case 23:
                dialog.dismiss();
                return;
            case 24:
                dialog.dismiss();
                return;
            case 25:
                dialog.dismiss();
                return;
            case 26:
                dialog.dismiss();
                return;
            case 27:
                dialog.dismiss();
                return;
            case 28:
                dialog.dismiss();
                return;
            // Tags past 28, and negative ones, land here and still close the dialog, so a new call
            // site can take any free number without touching this switch.
            default:
                dialog.dismiss();
                return;
        }
    }
}
