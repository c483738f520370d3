/*
 * Dispatches clicks from the fourth registration step's controls to nineteen static handlers on
 * Mat_Step_four_fragment. These cover photo, camera, Jathagam, KYC, time and Vakkuruthi actions.
 * Ids 0 through 17 each map to one handler, and every other id reaches onVakkuruthiCancelClick.
 * Each call passes the fragment and the tapped view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class StepFourClickListener implements View.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Mat_Step_four_fragment stepFourFragment;

    /**
     * Each control needs its own instance, since actionId is final and fixed here.
     */
    public StepFourClickListener(Mat_Step_four_fragment mat_Step_four_fragment, int i) {
        this.actionId = i;
        this.stepFourFragment = mat_Step_four_fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Related actions sit at unrelated ids: the time-from handlers are 15 and 16, while
        // time-to is 1. Match a control to its handler by name, not by nearby case numbers.
        switch (this.actionId) {
            case 0:
                Mat_Step_four_fragment.onCloseKycClick(this.stepFourFragment, view);
                break;
            case 1:
                Mat_Step_four_fragment.onTimeToClick(this.stepFourFragment, view);
                break;
            case 2:
                Mat_Step_four_fragment.onPhotoClick(this.stepFourFragment, view);
                break;
            case 3:
                Mat_Step_four_fragment.onCloseAssetsClick(this.stepFourFragment, view);
                break;
            case 4:
                Mat_Step_four_fragment.onJathagamClick(this.stepFourFragment, view);
                break;
            case 5:
                Mat_Step_four_fragment.onCompleteClick(this.stepFourFragment, view);
                break;
            case 6:
                Mat_Step_four_fragment.onSearchClick(this.stepFourFragment, view);
                break;
            case 7:
                Mat_Step_four_fragment.onSubmitClick(this.stepFourFragment, view);
                break;
            case 8:
                Mat_Step_four_fragment.onCloseHoroBackClick(this.stepFourFragment, view);
                break;
            case 9:
                Mat_Step_four_fragment.onCloseClick(this.stepFourFragment, view);
                break;
            case 10:
                Mat_Step_four_fragment.onAddKycClick(this.stepFourFragment, view);
                break;
            case 11:
                Mat_Step_four_fragment.onCloseHoroClick(this.stepFourFragment, view);
                break;
            // Adding a control means a new id and a new case; renumbering existing cases would
            // rewire buttons already built with the old ids.
            case 12:
                Mat_Step_four_fragment.onCloseProofClick(this.stepFourFragment, view);
                break;
            case 13:
                Mat_Step_four_fragment.onCloseExtraClick(this.stepFourFragment, view);
                break;
            case 14:
                Mat_Step_four_fragment.onCameraClick(this.stepFourFragment, view);
                break;
            case 15:
                Mat_Step_four_fragment.showFromTimeChooser(this.stepFourFragment, view);
                break;
            case 16:
                Mat_Step_four_fragment.onTimeFromClick(this.stepFourFragment, view);
                break;
            case 17:
                Mat_Step_four_fragment.onVakkuruthiOkClick(this.stepFourFragment, view);
                break;
            // Id 18, or any id outside 0 to 17, runs onVakkuruthiCancelClick.
            default:
                Mat_Step_four_fragment.onVakkuruthiCancelClick(this.stepFourFragment, view);
                break;
        }
    }
}
