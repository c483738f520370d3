/*
 * Binds an activity, a TextView and a string to one click listener. The constructor used picks
 * between the first and second label handlers of Job_lib_Single_Job_View_Activity_New, and the
 * click view is passed through.
 */
package brinoria.jobs.career.placement.activity;

/** Click listener bound to (activity, label, text); the constructor used selects the activity handler. */
public final class NewJobTextClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Job_lib_Single_Job_View_Activity_New activity;
    public final android.widget.TextView label;
    public final String text;

    /**
     * Label-before-text argument order sets kind 0, so clicks reach onFirstLabelClick.
     */
    public NewJobTextClickListener(Job_lib_Single_Job_View_Activity_New activity, android.widget.TextView label, String text) {
        this.kind = 0;
        this.activity = activity;
        this.label = label;
        this.text = text;
    }

    /**
     * Text-before-label argument order sets kind 1, so clicks reach onSecondLabelClick; the stored
     * values are the same and only the overload differs.
     */
    public NewJobTextClickListener(Job_lib_Single_Job_View_Activity_New activity, String text, android.widget.TextView label) {
        this.kind = 1;
        this.activity = activity;
        this.text = text;
        this.label = label;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Kind is only ever 0 or 1, and the default branch serves 1.
        switch (kind) {
            case 0: Job_lib_Single_Job_View_Activity_New.onFirstLabelClick(activity, label, text, view); break;
            default: Job_lib_Single_Job_View_Activity_New.onSecondLabelClick(activity, label, text, view); break;
        }
    }
}
