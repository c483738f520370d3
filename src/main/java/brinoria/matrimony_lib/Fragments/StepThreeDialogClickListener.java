/*
 * Forwards clicks on a third-step dialog's buttons to an OK or a cancel handler on
 * Mat_Step_three_fragment. The dialog is passed along with the fragment and the view.
 */
package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.view.View;

public final class StepThreeDialogClickListener implements View.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Mat_Step_three_fragment stepThreeFragment;
    public final Dialog dialog;

    /**
     * The parameters come fragment, dialog, id, matching the order the handlers take.
     */
    public StepThreeDialogClickListener(Mat_Step_three_fragment mat_Step_three_fragment, Dialog dialog, int i) {
        this.actionId = i;
        this.stepThreeFragment = mat_Step_three_fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Step_three_fragment.onDialogOkClick(this.stepThreeFragment, this.dialog, view);
                break;
            // Every id other than 0 goes to onDialogCancelClick.
            default:
                Mat_Step_three_fragment.onDialogCancelClick(this.stepThreeFragment, this.dialog, view);
                break;
        }
    }
}
