/*
 * Lists resolved apps from a ResolveInfo list, each row showing its icon and label loaded through
 * the given PackageManager, and tracks one selected row. A click on a row, or a call to
 * handleItemClick, stores that position and rebinds every row, so the chosen row gets a trans-red
 * background and all others white. The selection can be read or set from outside through the
 * getter and setter.
 */
package brinoria.jobs.career.placement.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper;

public final class Job_lib_Job_Share_Adapter extends RecyclerView.Adapter<Job_lib_Job_Share_Adapter.MyViewHolder> {

    private Context context;
    private List<? extends ResolveInfo> Common_job_list;
    private PackageManager packageManager;
    /**
     * Selected row position; -1 matches no row, so nothing is highlighted until a row is chosen.
     */
    private Integer getselected_item = -1;

    public Job_lib_Job_Share_Adapter(Context context, List<? extends ResolveInfo> Common_job_ist, PackageManager pm) {
        this.context = context;
        this.Common_job_list = Common_job_ist;
        this.packageManager = pm;
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView app_name;
        private ImageView app_logo;
        private LinearLayout checkboxLay;

        public MyViewHolder(View view) {
            super(view);

            this.app_name = (TextView) view.findViewById(R.id.app_name);

            this.app_logo = (ImageView) view.findViewById(R.id.app_logo);

            this.checkboxLay = (LinearLayout) view.findViewById(R.id.checkboxLay);
        }

        public final void setApp_logo(ImageView app_logo) {
            this.app_logo = app_logo;
        }

        public final void setApp_name(TextView app_name) {
            this.app_name = app_name;
        }

        public final void setCheckboxLay(LinearLayout checkboxLay) {
            this.checkboxLay = checkboxLay;
        }

        public final ImageView getApp_logo() {
            return app_logo;
        }

        public final TextView getApp_name() {
            return app_name;
        }

        public final LinearLayout getCheckboxLay() {
            return checkboxLay;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_lib_job_share_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResolveInfo Item_pm = Common_job_list.get(position);
        // A null entry leaves the row with no icon and no label instead of failing.
        holder.getApp_logo().setImageDrawable(Item_pm != null ? Item_pm.loadIcon(packageManager) : null);
        holder.getApp_name().setText(Item_pm != null ? Item_pm.loadLabel(packageManager) : null);

        // The null check keeps the Integer from being unboxed when null; otherwise the comparison
        // is by value. Example: with 3 selected, row 3 gets trans red while rows 0 to 2 and 4 on
        // get white.
        if (getselected_item != null && getselected_item == position) {
            Job_lib_Helper.INSTANCE.View_BG_Color(context, holder.getCheckboxLay(), R.color.jobs_lib_trans_red);
        } else {
            Job_lib_Helper.INSTANCE.View_BG_Color(context, holder.getCheckboxLay(), R.color.jobs_lib_white1);
        }

        // The lambda captures the position at bind time; notifyDataSetChanged rebinds all rows, so
        // the previously highlighted row also returns to white.
        holder.itemView.setOnClickListener(view -> {
            getselected_item = position;
            notifyDataSetChanged();
        });
    }

    /** Selects the row at the position, as a click on that row does. */
    public static void handleItemClick(Job_lib_Job_Share_Adapter adapter, int position, View view) {
        adapter.getselected_item = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, or this throws.
        return Common_job_list.size();
    }

    public final Integer getGetselected_item() {
        return getselected_item;
    }

    public final void setGetselected_item(Integer num) {
        getselected_item = num;
    }
}
