/*
 * Forwards a negative or cancel button press on a dialog, together with two stored views, to a
 * handler picked by kind. Kind 0 goes to Mat_Filter_Adapter, 1 to Mat_Match_Adapter, 2 to
 * Mat_Request_Adapter and any other value to Mat_See_Adapter. This is the same adapter order
 * DialogDismissListener uses, so one kind number names the same adapter in both classes.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;
import android.view.View;

/** Routes a dialog button click with two views to the handler selected by {@code kind}. */
public final class DialogViewClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final View firstView;

    public final View secondView;

    /**
     * The handler receives firstView and then secondView, in the order given here.
     */
    public DialogViewClickListener(View firstView, View secondView, int kind) {
        this.kind = kind;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        View secondView = this.secondView;
        View firstView = this.firstView;
        switch (kind) {
            case 0:
                ((Mat_Filter_Adapter.Companion) null).onInterestDialogNegative(firstView, secondView, dialogInterface, which);
                break;
            case 1:
                ((Mat_Match_Adapter.Companion) null).onInterestCancel(firstView, secondView, dialogInterface, which);
                break;
            case 2:
                Mat_Request_Adapter.restoreClicksOnNo(firstView, secondView, dialogInterface, which);
                break;
            default:
                ((Mat_See_Adapter.Companion) null).restoreClicksOnNo(firstView, secondView, dialogInterface, which);
                break;
        }
    }
}
