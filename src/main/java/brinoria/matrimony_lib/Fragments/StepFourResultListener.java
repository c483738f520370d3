/*
 * Receives activity results for the fourth registration step and hands each one to one of two
 * static handlers on Mat_Step_four_fragment, chosen by the id fixed at construction.
 */
package brinoria.matrimony_lib.Fragments;

public final class StepFourResultListener implements androidx.activity.result.ActivityResultCallback {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Mat_Step_four_fragment stepFourFragment;

    public StepFourResultListener(Mat_Step_four_fragment mat_Step_four_fragment, int i) {
        this.actionId = i;
        this.stepFourFragment = mat_Step_four_fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.actionId) {
            case 0:
                // The raw callback type delivers obj as Object. The cast needs the launcher's
                // contract to produce ActivityResult, and throws ClassCastException otherwise.
                Mat_Step_four_fragment.onActivityResultPicked(this.stepFourFragment, (androidx.activity.result.ActivityResult) obj);
                break;
            default:
                // Every id other than 0 goes to onImagePicked.
                Mat_Step_four_fragment.onImagePicked(this.stepFourFragment, (androidx.activity.result.ActivityResult) obj);
                break;
        }
    }
}
