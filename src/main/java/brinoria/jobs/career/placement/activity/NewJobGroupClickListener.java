/*
 * Pairs an AppDialog with the activity so that one listener class can serve two dialog buttons,
 * passing both objects and the clicked view to a static handler.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;

import dialog.AppDialog;

/** Click listener bound to (dialog, activity); {@code kind} selects the activity handler. */
public final class NewJobGroupClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * This dialog is handed unchanged to the handler along with the activity.
     */
    public final AppDialog group;
    public final Job_lib_Single_Job_View_Activity_New activity;

    public NewJobGroupClickListener(AppDialog group, Job_lib_Single_Job_View_Activity_New activity, int kind) {
        this.kind = kind;
        this.group = group;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 selects the first handler; 1, 5 and -1 all go to onSecondDialogButtonClick.
        if (kind == 0) {
            Job_lib_Single_Job_View_Activity_New.onFirstDialogButtonClick(group, activity, view);
        } else {
            Job_lib_Single_Job_View_Activity_New.onSecondDialogButtonClick(group, activity, view);
        }
    }
}
