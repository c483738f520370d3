/*
 * Forwards clicks inside a picker dialog of the fourth registration step to
 * Mat_Step_four_fragment. Gallery, camera and cancel each have their own handler. Each handler
 * gets the fragment, the dialog the button belongs to and the view.
 */
package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.view.View;

public final class StepFourDialogClickListener implements View.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Mat_Step_four_fragment stepFourFragment;
    public final Dialog dialog;

    /**
     * The parameters come fragment, dialog, id, unlike FilterViewClickListener, which takes the
     * dialog first.
     */
    public StepFourDialogClickListener(Mat_Step_four_fragment mat_Step_four_fragment, Dialog dialog, int i) {
        this.actionId = i;
        this.stepFourFragment = mat_Step_four_fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Step_four_fragment.onJathagamPickGallery(this.stepFourFragment, this.dialog, view);
                break;
            case 1:
                Mat_Step_four_fragment.onPhotoPickFromGallery(this.stepFourFragment, this.dialog, view);
                break;
            case 2:
                Mat_Step_four_fragment.onImagePickCamera(this.stepFourFragment, this.dialog, view);
                break;
            // Any id outside 0 to 2 reaches onConfirmDialogCancel.
            default:
                Mat_Step_four_fragment.onConfirmDialogCancel(this.stepFourFragment, this.dialog, view);
                break;
        }
    }
}
