/*
 * Forwards a click to a static handler of Job_lib_Job_Multi_List_Adapter_New along with the stored
 * adapter and data and the clicked view; kind chooses both the handler and the type data is cast
 * to.
 */
package brinoria.jobs.career.placement.adapter;

import android.view.View;

import java.util.HashMap;

import brinoria.jobs.career.placement.databinding.JobsLibPagerTitleItemBinding;

// Click sites of Job_lib_Job_Multi_List_Adapter_New (DIST_COUNT row, pager title).
public final class PagerClickListener implements View.OnClickListener {

    public final int kind;

    public final Job_lib_Job_Multi_List_Adapter_New adapter;

    public final Object data;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Job_lib_Job_Multi_List_Adapter_New.DIST_COUNT_ViewHolder.onDistCountClick(adapter, (HashMap)data, view);
                break;
            // Any kind other than 0 comes here, so data must then be a
            // JobsLibPagerTitleItemBinding or the cast throws.
            default:
                Job_lib_Job_Multi_List_Adapter_New.PAGER_TITLE_ViewHolder.onPagerTitleClick(adapter, (JobsLibPagerTitleItemBinding)data, view);
                break;
        }
    }

    public PagerClickListener(Job_lib_Job_Multi_List_Adapter_New adapter, Object data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
    }
}
