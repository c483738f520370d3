/*
 * Click listener that holds a Dialog and a Mat_Intrest_Activity. On each click it hands both, plus
 * the clicked view, to one of three static methods of that activity chosen by the constructor's
 * code.
 */
package brinoria.matrimony_lib.Activity;

import android.app.Dialog;
import android.view.View;

public final class PaytmRequest implements View.OnClickListener {
    public final int switching_field;
    public final Dialog dialog;
    public final Mat_Intrest_Activity activity;

    public PaytmRequest(Dialog obj, Mat_Intrest_Activity obj2, int i) {
        this.switching_field = i;
        this.dialog = obj;
        this.activity = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The same Dialog instance is passed on every click, so each listener is tied to the
        // dialog it was built with. Any code other than 0 or 1 runs lambda$showDialog$41.
        switch (this.switching_field) {
            case 0:
                Mat_Intrest_Activity.lambda$showPaytmLiveDialog$30(this.dialog, this.activity, view);
                break;
            case 1:
                Mat_Intrest_Activity.lambda$showBlockAlert$38(this.dialog, this.activity, view);
                break;
            default:
                Mat_Intrest_Activity.lambda$showDialog$41(this.dialog, this.activity, view);
                break;
        }
    }
}
