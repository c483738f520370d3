/*
 * Forwards a confirm-style button press on an interest dialog to one of four adapter handlers
 * picked by kind. The call passes the context, the list position, the stored views, the dialog and
 * the pressed button. The six-argument constructor takes kind from its caller and keeps a third
 * view in target. The five-argument constructor fixes kind at 3 and keeps a Mat_Request_Adapter in
 * target, which the default branch casts back.
 */
package brinoria.matrimony_lib.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Routes an interest dialog button click to the adapter handler selected by {@code kind}. */
public final class DialogOptionClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Context context;

    public final int position;

    public final View firstView;

    public final View secondView;

    /**
     * Holds a View for kinds 0 to 2 and the Mat_Request_Adapter otherwise. Each branch casts it,
     * so a mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * Kind should be 0, 1 or 2 here. Any other value reaches the default branch, which casts the
     * stored view to Mat_Request_Adapter.
     */
    public DialogOptionClickListener(Context context, int position, View firstView, View secondView, View thirdView, int kind) {
        this.kind = kind;
        this.context = context;
        this.position = position;
        this.firstView = firstView;
        this.secondView = secondView;
        this.target = thirdView;
    }

    /**
     * No case matches kind 3, so this constructor always selects the default branch, which calls
     * Mat_Request_Adapter.sendInterestRequest.
     */
    public DialogOptionClickListener(View firstView, Context context, Mat_Request_Adapter adapter, int position, View secondView) {
        this.kind = 3;
        this.context = context;
        this.position = position;
        this.firstView = firstView;
        this.target = adapter;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Mat_Filter_Adapter.Companion) null).onInterestDialogPositive(context, position, firstView, secondView, (View) target, dialogInterface, which);
                break;
            case 1:
                ((Mat_Match_Adapter.Companion) null).onInterestConfirm(context, position, firstView, secondView, (View) target, dialogInterface, which);
                break;
            case 2:
                ((Mat_See_Adapter.Companion) null).confirmInterestRequest(context, position, firstView, secondView, (View) target, dialogInterface, which);
                break;
            default:
                // The argument order differs from the other branches: the adapter sits between
                // firstView and secondView.
                Mat_Request_Adapter.sendInterestRequest(context, position, firstView, (Mat_Request_Adapter) target, secondView, dialogInterface, which);
                break;
        }
    }
}
