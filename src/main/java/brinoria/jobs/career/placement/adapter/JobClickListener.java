/*
 * Forwards a click on a job card, with the stored adapter and job, to either the group-jobs
 * handler (kind 0) or the single-job share handler (any other kind).
 */
package brinoria.jobs.career.placement.adapter;

import android.view.View;

import brinoria.jobs.career.placement.pojo.Job_lib_JobsList;

public final class JobClickListener implements View.OnClickListener {

    public final int kind;

    public final Job_lib_Job_Multi_List_Adapter adapter;

    public final Job_lib_JobsList job;

    public JobClickListener(Job_lib_Job_Multi_List_Adapter adapter, Job_lib_JobsList job) {
        this.kind = 0;
        this.adapter = adapter;
        this.job = job;
    }

    /**
     * Differs from the other constructor only by argument order; putting the job first is what
     * selects kind 1, the share handler.
     */
    public JobClickListener(Job_lib_JobsList job, Job_lib_Job_Multi_List_Adapter adapter) {
        this.kind = 1;
        this.job = job;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Job_lib_Job_Multi_List_Adapter.GROUP_JOB_ViewHolder.callGroupJobs(adapter, job, view);
                break;
            default:
                Job_lib_Job_Multi_List_Adapter.SINGLE_JOB_ViewHolder.shareSingleJob(adapter, job, view);
                break;
        }
    }
}
