/*
 * Binds an activity, a label array and a position to one click listener. The constructor picks one
 * of two static option handlers on Job_lib_Single_Job_View_Activity_New, and the click view is
 * passed through to it.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;

/**
 * Click listener bound to (activity, labels, position); the constructor used
 * selects which activity handler receives the click.
 */
public final class NewJobArrayClickListener implements View.OnClickListener {
    public final int kind;
    public final Job_lib_Single_Job_View_Activity_New activity;
    public final String[] labels;
    public final int position;

    /**
     * Activity-first argument order fixes kind at 0, so clicks reach onFirstOptionClick.
     */
    public NewJobArrayClickListener(Job_lib_Single_Job_View_Activity_New activity, String[] labels, int position) {
        this.kind = 0;
        this.activity = activity;
        this.labels = labels;
        this.position = position;
    }

    /**
     * Labels-first argument order fixes kind at 1, so clicks reach onSecondOptionClick; both
     * constructors take the same three values, so only the argument order tells them apart.
     */
    public NewJobArrayClickListener(String[] labels, int position, Job_lib_Single_Job_View_Activity_New activity) {
        this.kind = 1;
        this.labels = labels;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the two constructors set kind, so it is always 0 or 1 here, and the default branch
        // handles 1.
        switch (kind) {
            case 0: Job_lib_Single_Job_View_Activity_New.onFirstOptionClick(activity, labels, position, view); break;
            default: Job_lib_Single_Job_View_Activity_New.onSecondOptionClick(activity, labels, position, view); break;
        }
    }
}
