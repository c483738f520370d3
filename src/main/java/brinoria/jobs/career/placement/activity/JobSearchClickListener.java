/*
 * Dispatches clicks on the job search screen to Job_lib_Job_Search_Activity by a fixed action
 * code: 0 is back, 1 is voice search, 2 clears the text, and any other value searches.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;

public final class JobSearchClickListener implements View.OnClickListener {
    public final int action;
    public final Job_lib_Job_Search_Activity activity;

    public JobSearchClickListener(Job_lib_Job_Search_Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Job_lib_Job_Search_Activity.onBackClick(this.activity, view);
                return;
            case 1:
                Job_lib_Job_Search_Activity.onVoiceSearchClick(this.activity, view);
                return;
            case 2:
                Job_lib_Job_Search_Activity.onClearTextClick(this.activity, view);
                return;
            // Reached by code 3 and by every value outside 0 to 2.
            default:
                Job_lib_Job_Search_Activity.onSearchClick(this.activity, view);
                return;
        }
    }
}
