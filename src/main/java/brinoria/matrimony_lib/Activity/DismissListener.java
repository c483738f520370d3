/*
 * Runs a screen callback when a dialog is dismissed, selected by caseIndex; only case 0 does
 * anything, calling onInterestDismiss on the stored activity.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int caseIndex;
    public final AppCompatActivity activity;

    public DismissListener(AppCompatActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = this.caseIndex;
        AppCompatActivity activity = this.activity;
        // Case 0 needs a Mat_Intrest_Activity.
        switch (i) {
            // The constructor accepts any AppCompatActivity, so a non-matching activity only fails
            // here, with a ClassCastException when the dialog is dismissed.
            case 0: ((Mat_Intrest_Activity)activity).onInterestDismiss((Mat_Intrest_Activity)activity, dialog);
             break; 
            default: // not created: only Mat_Intrest_Activity.interest_fun creates this, with code 0
        }
    }
}
