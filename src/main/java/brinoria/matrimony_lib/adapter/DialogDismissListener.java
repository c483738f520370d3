/*
 * Forwards a dialog's dismissal, with two views captured at construction, to an adapter handler
 * picked by kind. Kind 0 goes to Mat_Filter_Adapter, 1 to Mat_Match_Adapter, 2 to a static method
 * on Mat_Request_Adapter, and any other value to Mat_See_Adapter.
 */
package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;
import android.view.View;

/** Routes a dialog dismissal with two views to the handler selected by {@code kind}. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    /**
     * Handed to the handler as its first argument; secondView follows it, and the DialogInterface
     * comes last.
     */
    public final View firstView;

    public final View secondView;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        View secondView = this.secondView;
        View firstView = this.firstView;
        switch (kind) {
            case 0:
                ((Mat_Filter_Adapter.Companion) null).onInterestDialogDismiss(firstView, secondView, dialogInterface);
                break;
            case 1:
                ((Mat_Match_Adapter.Companion) null).onInterestDismiss(firstView, secondView, dialogInterface);
                break;
            case 2:
                Mat_Request_Adapter.restoreClicksOnCancel(firstView, secondView, dialogInterface);
                break;
            default:
                ((Mat_See_Adapter.Companion) null).restoreClicksOnDismiss(firstView, secondView, dialogInterface);
                break;
        }
    }

    /**
     * Kind is stored as given, so any value outside 0 to 2 reaches the Mat_See_Adapter branch.
     */
    public DialogDismissListener(View firstView, View secondView, int kind) {
        this.kind = kind;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
