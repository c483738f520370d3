/*
 * Forwards clicks from a dialog's controls to one of three static handlers on
 * Mat_Filter_full_view_fragment. Each handler gets the dialog, the fragment and the clicked view,
 * so it can act on the dialog it came from.
 */
package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.view.View;

public final class FilterViewClickListener implements View.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Dialog dialog;
    public final Mat_Filter_full_view_fragment filterFragment;

    /**
     * The parameters come dialog, fragment, id; the same order is kept when the handlers are
     * called.
     */
    public FilterViewClickListener(Dialog dialog, Mat_Filter_full_view_fragment mat_Filter_full_view_fragment, int i) {
        this.actionId = i;
        this.dialog = dialog;
        this.filterFragment = mat_Filter_full_view_fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Filter_full_view_fragment.onDialogOkClick(this.dialog, this.filterFragment, view);
                break;
            case 1:
                Mat_Filter_full_view_fragment.onDialogCancelClick(this.dialog, this.filterFragment, view);
                break;
            // Any id other than 0 or 1 reaches onDialogCloseClick.
            default:
                Mat_Filter_full_view_fragment.onDialogCloseClick(this.dialog, this.filterFragment, view);
                break;
        }
    }
}
