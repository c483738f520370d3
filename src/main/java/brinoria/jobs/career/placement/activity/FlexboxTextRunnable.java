/*
 * Defers filling a flexbox layout and its label until the runnable runs, so the pairing can be
 * posted as a Runnable. Kinds 0 and 1 target Job_lib_Single_Job_View_Activity, and 2 or any other
 * value targets Job_lib_Single_Job_View_Activity_New.
 */
package brinoria.jobs.career.placement.activity;

import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout;

/** Runs the activity helper selected by {@code kind} against the stored layout and label. */
public final class FlexboxTextRunnable implements Runnable {
    public final int kind;
    public final Job_lib_FlexboxLayout layout;
    public final android.widget.TextView label;

    /**
     * Arguments come in the order layout, label, kind, while fields are assigned kind first; the
     * order of assignment has no effect.
     */
    public FlexboxTextRunnable(Job_lib_FlexboxLayout layout, android.widget.TextView label, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.label = label;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 2, negative ones included, reaches the default branch, so both 3
        // and -1 run Job_lib_Single_Job_View_Activity_New.populateSecondFlexbox.
        switch (kind) {
            case 0: Job_lib_Single_Job_View_Activity.populateFirstFlexbox(layout, label); break;
            case 1: Job_lib_Single_Job_View_Activity.populateSecondFlexbox(layout, label); break;
            case 2: Job_lib_Single_Job_View_Activity_New.populateFirstFlexbox(layout, label); break;
            default: Job_lib_Single_Job_View_Activity_New.populateSecondFlexbox(layout, label); break;
        }
    }
}
