/*
 * Forwards a click to a handler picked by kind, with target cast to the type that handler needs:
 * the multi-list adapter for kinds 0 and 1, a district view holder otherwise.
 */
package brinoria.jobs.career.placement.adapter;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public HolderClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Job_lib_Job_Multi_List_Adapter.NOT_INSTALL_ViewHolder.openInstallLink((Job_lib_Job_Multi_List_Adapter)target, view);
                break;
            case 1:
                Job_lib_Job_Multi_List_Adapter.NO_NETWORK_ViewHolder.retryClick((Job_lib_Job_Multi_List_Adapter)target, view);
                break;
            // Re-fires the click on the holder's text1 view, so whatever listener text1 has runs
            // as if it were tapped.
            default:
                ((Job_lib_Common_Spinner_Adapter.DISTRICT_ViewHolder)target).getBinding().text1.performClick();
                break;
        }
    }
}
