/*
 * Carries a fixed string into a click, so each instance forwards its own text, the activity and
 * the clicked view to one of two static handlers on Job_lib_Single_Job_View_Activity.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;

/** Click listener bound to (activity, text); {@code kind} selects the activity handler. */
public final class SingleJobStringClickListener implements View.OnClickListener {
    public final int kind;
    public final Job_lib_Single_Job_View_Activity activity;
    public final String text;

    public SingleJobStringClickListener(Job_lib_Single_Job_View_Activity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 picks onFirstTextActionClick, and any other value, negative ones included, picks
        // onSecondTextActionClick.
        switch (kind) {
            case 0: Job_lib_Single_Job_View_Activity.onFirstTextActionClick(activity, text, view); break;
            default: Job_lib_Single_Job_View_Activity.onSecondTextActionClick(activity, text, view); break;
        }
    }
}
