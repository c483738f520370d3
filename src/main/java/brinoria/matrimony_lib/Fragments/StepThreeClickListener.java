/*
 * Sends clicks on the third registration step's navigation and save controls to five static
 * handlers on Mat_Step_three_fragment. The handler is chosen by the id fixed at construction, and
 * each call gets the fragment and the view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class StepThreeClickListener implements View.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Mat_Step_three_fragment stepThreeFragment;

    /**
     * Each control needs its own instance, since the id cannot change after construction.
     */
    public StepThreeClickListener(Mat_Step_three_fragment mat_Step_three_fragment, int i) {
        this.actionId = i;
        this.stepThreeFragment = mat_Step_three_fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Step_three_fragment.onCloseClick(this.stepThreeFragment, view);
                break;
            case 1:
                Mat_Step_three_fragment.onBackClick(this.stepThreeFragment, view);
                break;
            case 2:
                Mat_Step_three_fragment.onContinueClick(this.stepThreeFragment, view);
                break;
            case 3:
                Mat_Step_three_fragment.onSkipClick(this.stepThreeFragment, view);
                break;
            // Any id outside 0 to 3 reaches onSaveClick.
            default:
                Mat_Step_three_fragment.onSaveClick(this.stepThreeFragment, view);
                break;
        }
    }
}
