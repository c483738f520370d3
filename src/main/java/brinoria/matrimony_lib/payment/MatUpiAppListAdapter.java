/*
 * Shows each ResolvedApp in a RecyclerView row inflated from item_upi_app, filling the icon and
 * label from the list entry at the row's position. A row click first hands that app to the
 * OnClickUpiApp callback with collapse set to false. It then stores the position in
 * selectedPosition and asks for a full rebind. selectedPosition is shared with callers through its
 * getter and setter: it starts at 0, so the first app counts as selected before any click, and
 * clearSelected sets it to -1, meaning no row.
 */
package brinoria.matrimony_lib.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brinoria.matrimony_lib.R;
import app.resolve.ResolvedApp;

/**
 * Adapter for displaying UPI apps in a RecyclerView.
 */
public class MatUpiAppListAdapter extends RecyclerView.Adapter<MatUpiAppListAdapter.UpiAppItemHolder> {

    /**
     * Interface for handling app clicks.
     */
    public interface OnClickUpiApp {
        void onClick(ResolvedApp app, boolean collapse);
    }

    private final List<ResolvedApp> appList;
    private final OnClickUpiApp onClickUpiApp;
    private int selectedPosition = 0;

    /**
     * The list is assigned, not copied, so changes the caller makes to it reach the screen only
     * after a notify call.
     */
    public MatUpiAppListAdapter(List<ResolvedApp> appList, OnClickUpiApp onClickUpiApp) {
        this.appList = appList; this.onClickUpiApp = onClickUpiApp;
    }

    public void clearSelected() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Prints to standard output on every count query RecyclerView makes.
        System.out.println("Adapter size: " + appList.size());
        
        return appList.size();
    }

    public static class UpiAppItemHolder extends RecyclerView.ViewHolder {
        private final ImageView appIcon;
        private final TextView tvAppName;

        public UpiAppItemHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.iv_appIcon);
            tvAppName = itemView.findViewById(R.id.tv_appName);
        }
    }

    @Override
    public UpiAppItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpiAppItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upi_app, parent, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(UpiAppItemHolder holder, int position) {

        UpiAppItemHolder viewHolder = holder;

        viewHolder.appIcon.setImageDrawable(appList.get(position).icon);
        viewHolder.tvAppName.setText(appList.get(position).label);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The callback runs before selectedPosition is updated, so a getSelectedPosition
                // call inside it still returns the previous row, for example 0 when row 2 is
                // tapped first.
                onClickUpiApp.onClick(appList.get(position), false);

                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }
}
