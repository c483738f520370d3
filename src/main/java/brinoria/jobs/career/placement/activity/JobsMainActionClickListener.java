/*
 * Routes clicks on the main jobs screen's retry/exit control and its sort and date-range options
 * to static handlers on Job_lib_JobsMainActivity. Each handler is given the stored g_2 instance,
 * the activity and the clicked view. The action code, fixed at construction, selects the handler.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;

import v5.g_2;

public final class JobsMainActionClickListener implements View.OnClickListener {
    public final int action;
    public final Job_lib_JobsMainActivity activity;
    public final g_2 helper;

    public JobsMainActionClickListener(Job_lib_JobsMainActivity activity2, g_2 helper2, int i) {
        this.action = i;
        this.activity = activity2;
        this.helper = helper2;
    }

    /**
     * This two-argument form takes the helper first and always sets action 0, so its listeners
     * only ever call onRetryExitClick.
     */
    public JobsMainActionClickListener(g_2 helper2, Job_lib_JobsMainActivity activity2) {
        this.action = 0;
        this.helper = helper2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 to 6 select ascending date, descending date, today, two days, one week or
        // descending vacancy. Code 7 and every unlisted value fall through to
        // onVacancyAscSelected.
        switch (this.action) {
            case 0:
                Job_lib_JobsMainActivity.onRetryExitClick(this.helper, this.activity, view);
                return;
            case 1:
                Job_lib_JobsMainActivity.onDateAscSelected(this.helper, this.activity, view);
                return;
            case 2:
                Job_lib_JobsMainActivity.onDateDescSelected(this.helper, this.activity, view);
                return;
            case 3:
                Job_lib_JobsMainActivity.onTodaySelected(this.helper, this.activity, view);
                return;
            case 4:
                Job_lib_JobsMainActivity.onTwoDaysSelected(this.helper, this.activity, view);
                return;
            case 5:
                Job_lib_JobsMainActivity.onOneWeekSelected(this.helper, this.activity, view);
                return;
            case 6:
                Job_lib_JobsMainActivity.onVacancyDescSelected(this.helper, this.activity, view);
                return;
            default:
                Job_lib_JobsMainActivity.onVacancyAscSelected(this.helper, this.activity, view);
                return;
        }
    }
}
