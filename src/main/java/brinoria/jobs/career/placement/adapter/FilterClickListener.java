/*
 * Forwards a click on a filter row to one of two static handlers of
 * Job_lib_Job_Common_Filter_Adapter, passing the stored holder, adapter and filter map plus the
 * clicked view.
 */
package brinoria.jobs.career.placement.adapter;

import android.view.View;

import java.util.HashMap;

public final class FilterClickListener implements View.OnClickListener {

    public final int kind;

    public final Job_lib_Job_Common_Filter_Adapter.MyViewHolder holder;

    public final Job_lib_Job_Common_Filter_Adapter adapter;

    public final HashMap filters;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Job_lib_Job_Common_Filter_Adapter.onFilterItemClick(holder, adapter, filters, view);
                break;
            default:
                Job_lib_Job_Common_Filter_Adapter.onFilterCheckClick(holder, adapter, filters, view);
                break;
        }
    }

    public FilterClickListener(Job_lib_Job_Common_Filter_Adapter.MyViewHolder holder, Job_lib_Job_Common_Filter_Adapter adapter, HashMap filters) {
        this.kind = 0;
        this.holder = holder;
        this.adapter = adapter;
        this.filters = filters;
    }

    /**
     * Sets the same fields as the other constructor; only the order of the first two arguments
     * differs, and that order selects kind 1, so swapping them changes which handler runs.
     */
    public FilterClickListener(Job_lib_Job_Common_Filter_Adapter adapter, Job_lib_Job_Common_Filter_Adapter.MyViewHolder holder, HashMap filters) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.filters = filters;
    }
}
