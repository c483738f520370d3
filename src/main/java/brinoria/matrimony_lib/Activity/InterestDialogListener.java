/*
 * Forwards dialog button clicks to one of nine Mat_Intrest_Activity instance methods, chosen by
 * caseIndex. The stored activity is the receiver and, in most cases, also the first argument.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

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
        // Case 2 ignores the dialog and the button index and calls onStoragePermissionAllow with
        // no arguments. The other forwarding cases pass the activity, the dialog and which.
        switch (i) {
            // Example: a listener built with index 0 calls activity.onInterestConfirm(activity,
            // dialog, which), using the button index the dialog reports.
            case 0: activity.onInterestConfirm(activity, dialog, which);
             break; 
            case 1: activity.onInterestCancel(activity, dialog, which);
             break; 
            case 2: activity.onStoragePermissionAllow();
             break; 
            case 3: activity.onFavCancel(activity, dialog, which);
             break; 
            case 4: activity.onUnfavConfirm(activity, dialog, which);
             break; 
            case 5: // not created: Mat_Intrest_Activity passes no code 5
             break; 
            case 6: activity.onPhotoApproveDeny(activity, dialog, which);
             break; 
            case 7: activity.onPhotoApproveAccept(activity, dialog, which);
             break; 
            case 8: activity.onFavToggleCancel(activity, dialog, which);
             break; 
            case 9: activity.onFavToggleConfirm(activity, dialog, which);
             break; 
            default: // not created: Mat_Intrest_Activity passes only codes 0 to 4 and 6 to 9
        }
    }
}
