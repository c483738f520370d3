/*
 * Carries an activity, a string and a position into a dialog's dismiss callback, and kind decides
 * which of two activity classes' static onDialogDismiss receives them along with the dialog.
 */
package brinoria.jobs.career.placement.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dispatches a dialog dismiss to the dismiss handler of the activity type selected by {@code kind}.
 */
public final class SingleJobDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * The activity is typed as AppCompatActivity so that one listener class can hold either
     * activity type; the concrete type is checked only by the cast in onDismiss.
     */
    public final AppCompatActivity activity;
    public final String text;
    public final int position;

    public SingleJobDismissListener(AppCompatActivity activity, String text, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
        this.position = position;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            // The cast must match kind: kind 0 needs a Job_lib_Single_Job_View_Activity, and any
            // other kind needs the New variant, or a ClassCastException is thrown when the dialog
            // is dismissed, not when the listener is built.
            case 0: Job_lib_Single_Job_View_Activity.onDialogDismiss((Job_lib_Single_Job_View_Activity) activity, text, position, dialog); break;
            default: Job_lib_Single_Job_View_Activity_New.onDialogDismiss((Job_lib_Single_Job_View_Activity_New) activity, text, position, dialog); break;
        }
    }
}
