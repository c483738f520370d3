/*
 * Dispatches main-screen menu and toolbar clicks by action code to static handlers in two classes.
 * Codes 0 to 7 call Job_lib_JobsMainActivity, while 8, 9 and every other value call
 * Job_lib_JobsMainActivity_Load_Job_List_Callback. Each call passes the stored activity and the
 * clicked view.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;

public final class JobsMainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Job_lib_JobsMainActivity activity;

    public JobsMainMenuClickListener(Job_lib_JobsMainActivity activity2, int i) {
        this.action = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Job_lib_JobsMainActivity.onBackClick(this.activity, view);
                return;
            case 1:
                Job_lib_JobsMainActivity.openSearch(this.activity, view);
                return;
            case 2:
                Job_lib_JobsMainActivity.openLocations(this.activity, view);
                return;
            case 3:
                Job_lib_JobsMainActivity.onPrivacyClick(this.activity, view);
                return;
            case 4:
                Job_lib_JobsMainActivity.scrollToTop(this.activity, view);
                return;
            case 5:
                // Code 5 and code 8 both call a method named onFilterClick, but on different
                // classes, so they are separate handlers.
                Job_lib_JobsMainActivity.onFilterClick(this.activity, view);
                return;
            case 6:
                Job_lib_JobsMainActivity.openJobFilter(this.activity, view);
                return;
            case 7:
                Job_lib_JobsMainActivity.onRetryClick(this.activity, view);
                return;
            case 8:
                Job_lib_JobsMainActivity_Load_Job_List_Callback.onFilterClick(this.activity, view);
                return;
            case 9:
                Job_lib_JobsMainActivity_Load_Job_List_Callback.onDismissBackClick(this.activity, view);
                return;
            // The default covers code 10 and any out-of-range value, all of which are sent to
            // onRetryBackClick.
            default:
                Job_lib_JobsMainActivity_Load_Job_List_Callback.onRetryBackClick(this.activity, view);
                return;
        }
    }
}
