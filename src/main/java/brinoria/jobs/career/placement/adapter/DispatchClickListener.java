/*
 * Stores an adapter, a row position, a data object and a kind number, and on click forwards all of
 * them with the clicked view to one static handler chosen by kind. The data object is cast to
 * whatever type that handler takes, so each kind must be paired with the matching adapter and data
 * type when the listener is built.
 */
package brinoria.jobs.career.placement.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import brinoria.jobs.career.placement.pojo.Job_lib_Firebase_Item;
import brinoria.jobs.career.placement.pojo.Job_lib_JobsList;

// Shared click listener for several adapters; kind selects the handler.
public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;

    public final RecyclerView.Adapter owner;

    public final int position;

    public final Object data;

    public DispatchClickListener(RecyclerView.Adapter owner, int position, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Job_lib_Common_Spinner_Adapter.DISTRICT_ViewHolder.onDistrictItemClick((Job_lib_Common_Spinner_Adapter)owner, (HashMap)data, position, view);
                break;
            case 1:
                Job_lib_Job_Multi_List_Adapter.NOT_INSTALL_ViewHolder.removeNotInstalledCard((Job_lib_Job_Multi_List_Adapter)owner, position, (Job_lib_Job_Multi_List_Adapter.NOT_INSTALL_ViewHolder)data, view);
                break;
            case 2:
                Job_lib_Job_Multi_List_Adapter.SINGLE_JOB_ViewHolder.callSingleJob((Job_lib_Job_Multi_List_Adapter)owner, position, (Job_lib_JobsList)data, view);
                break;
            // Any kind other than 0, 1 or 2 lands here, so owner must then be a search adapter and
            // data a Job_lib_Firebase_Item, or the casts throw.
            default:
                Job_lib_Job_Search_Adapter.onSearchItemClick((Job_lib_Job_Search_Adapter)owner, position, (Job_lib_Firebase_Item)data, view);
                break;
        }
    }

    public DispatchClickListener(Job_lib_Common_Spinner_Adapter adapter, HashMap item, int position) {
        this.kind = 0;
        this.owner = adapter;
        this.data = item;
        this.position = position;
    }
}
