/*
 * One click listener type serves thirteen controls on the job filter screen. The action code given
 * to the constructor picks which static handler in Job_lib_Job_Filter_Activity runs, and that
 * handler receives the stored activity and the clicked view. Each control gets its own instance
 * with a distinct code, which binds that control to one handler.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;

public final class JobFilterClickListener implements View.OnClickListener {
    public final int action;
    public final Job_lib_Job_Filter_Activity activity;

    public JobFilterClickListener(Job_lib_Job_Filter_Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 11 map one-to-one onto the handlers below. The code is final, so a listener
        // never changes its target after construction.
        switch (this.action) {
            case 0:
                Job_lib_Job_Filter_Activity.onBackClick(this.activity, view);
                return;
            case 1:
                Job_lib_Job_Filter_Activity.onQualificationClick(this.activity, view);
                return;
            case 2:
                Job_lib_Job_Filter_Activity.onFilterButtonClick(this.activity, view);
                return;
            case 3:
                Job_lib_Job_Filter_Activity.onRefreshClick(this.activity, view);
                return;
            case 4:
                Job_lib_Job_Filter_Activity.onInfoClick(this.activity, view);
                return;
            case 5:
                Job_lib_Job_Filter_Activity.onGenderClick(this.activity, view);
                return;
            case 6:
                Job_lib_Job_Filter_Activity.onJobModeClick(this.activity, view);
                return;
            case 7:
                Job_lib_Job_Filter_Activity.onSkillsClick(this.activity, view);
                return;
            case 8:
                Job_lib_Job_Filter_Activity.onLocationClick(this.activity, view);
                return;
            case 9:
                Job_lib_Job_Filter_Activity.onCategoryClick(this.activity, view);
                return;
            case 10:
                Job_lib_Job_Filter_Activity.onWorkmodeClick(this.activity, view);
                return;
            case 11:
                Job_lib_Job_Filter_Activity.onExperienceClick(this.activity, view);
                return;
            // This branch covers code 12 and also any other value, negatives included, so an
            // unexpected code runs the network retry handler instead of failing.
            default:
                Job_lib_Job_Filter_Activity.onRetryNetworkClick(this.activity, view);
                return;
        }
    }
}
