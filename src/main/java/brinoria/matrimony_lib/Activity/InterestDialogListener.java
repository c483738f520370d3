package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

/**
 * Sends the interest screen's dialog button presses, together with its activity, to one of eleven
 * handlers.
 */
public final class InterestDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Mat_Intrest_Activity activity;

    public InterestDialogListener(Mat_Intrest_Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.caseIndex;
        Mat_Intrest_Activity activity = this.activity;
        // These numbers are positional and are chosen where each dialog is built. Reordering the
        // cases routes buttons to the wrong handler.
        switch (i) {
            case 0: Mat_Intrest_Activity.onInterestChoiceOne(activity, dialog, which);
             break; 
            case 1: Mat_Intrest_Activity.onInterestChoiceTwo(activity, dialog, which);
             break; 
            case 2: Mat_Intrest_Activity.onStoragePermissionNegative(activity, dialog, which);
             break; 
            case 3: Mat_Intrest_Activity.onInitNestedChoiceOne(activity, dialog, which);
             break; 
            case 4: Mat_Intrest_Activity.onInitNestedChoiceTwo(activity, dialog, which);
             break; 
            case 5: Mat_Intrest_Activity.onPhotoReqChoiceOne(activity, dialog, which);
             break; 
            case 6: Mat_Intrest_Activity.onCreateChoiceOne(activity, dialog, which);
             break; 
            case 7: Mat_Intrest_Activity.onCreateChoiceTwo(activity, dialog, which);
             break; 
            case 8: Mat_Intrest_Activity.onInitNestedChoiceThree(activity, dialog, which);
             break; 
            case 9: Mat_Intrest_Activity.onInitNestedChoiceFour(activity, dialog, which);
             break; 
            // Index 10, and any other index not listed, runs the delete-account dialog handler.
            default: Mat_Intrest_Activity$delete_account$1.onDeleteDialogClick(activity, dialog, which);
        }
    }
}
