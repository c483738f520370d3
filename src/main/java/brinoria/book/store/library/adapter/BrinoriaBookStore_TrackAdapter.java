/*
 * Shows a tracking timeline with one row per model, holding its date and details. A row's position
 * decides the line shape given to the TimelineView. Each model's status decides its look: "0"
 * gives red lines and a faded row, and anything else gives a green marker with the view's original
 * line colors at full opacity. Each holder records the TimelineView's starting style and colors
 * when it is created, and binding restores them.
 */
package brinoria.book.store.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import brinoria.book.store.library.R;
import brinoria.book.store.library.pojoclass.BrinoriaBookStore_TimeLineModel;
import brinoria.book.store.library.supports.BrinoriaBookStore_VectorDrawableUtils;

public class BrinoriaBookStore_TrackAdapter extends RecyclerView.Adapter<BrinoriaBookStore_TrackAdapter.MyViewHolder> {

    private ArrayList<BrinoriaBookStore_TimeLineModel> timeLineModels;
    Context context;


    public BrinoriaBookStore_TrackAdapter(Context context, ArrayList<BrinoriaBookStore_TimeLineModel> moviesList) {
        this.context = context;
        this.timeLineModels = moviesList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.brinoria_book_store_activity_product_track_3, parent, false);
        // The view type is passed on so the holder can set up the line shape for its position
        // once, at creation.
        return new MyViewHolder(view, viewType);

    }

    // line type of the timeline item, chosen by its place in the list
    @Override
    public int getItemViewType(int position) {

        // Example with four items: positions 0, 1, 2 and 3 give types 1, 0, 0 and 2. A single item
        // gives 3, even though it is also the first.
        int total_check = timeLineModels.size();
        if (total_check == 1) {
            return 3;
        } else if (position == 0) {
            return 1;

        } else if (position == total_check - 1) {
            return 2;
        } else {
            return 0;
        }

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        BrinoriaBookStore_TimeLineModel timeLineModel = timeLineModels.get(position);
        // status must be non-null, or equals throws. Only the exact string "0" picks the faded red
        // look.
        if (timeLineModel.status.equals("0")) {
            holder.timelineView.setEndLineColor(context.getResources().getColor(R.color.brinoria_book_store_red), 0);
            holder.timelineView.setStartLineColor(context.getResources().getColor(R.color.brinoria_book_store_red), 0);
            holder.timelineView.setMarker(context.getResources().getDrawable(R.drawable.brinoria_book_store_ic_marker_active));
            holder.timelineView.setMarkerColor(context.getResources().getColor(R.color.brinoria_book_store_red));
            holder.timelineView.setLineStyle(holder.defaultLineStyle);
            holder.layout_track.setAlpha(0.5f);
        } else {
            setMarker(holder, R.drawable.brinoria_book_store_ic_marker_active, R.color.brinoria_book_store_green);
            holder.timelineView.setLineStyle(1);
            // Both branches set the marker, line style, colors and alpha, so a holder recycled
            // from a row of the other status keeps none of its earlier look.
            holder.timelineView.setEndLineColor(holder.defaultEndLineColor, holder.getItemViewType());
            holder.timelineView.setStartLineColor(holder.defaultStartLineColor, holder.getItemViewType());
            holder.layout_track.setAlpha(1f);
        }

        // date must be non-null. An empty date hides the date view, leaving the title alone in the
        // row.
        if (!timeLineModel.date.isEmpty()) {
            holder.text_timeline_date.setVisibility(View.VISIBLE);
            holder.text_timeline_date.setText(timeLineModel.date);
        } else {
            holder.text_timeline_date.setVisibility(View.GONE);
        }
        holder.text_timeline_title.setText(timeLineModel.details);

    }

    /**
     * Tints the vector drawable with the resolved color before it becomes the marker. colorFilter
     * is a color resource id, not a color value.
     */
    private void setMarker(MyViewHolder holder, int drawableResId, int colorFilter) {
        holder.timelineView.setMarker(BrinoriaBookStore_VectorDrawableUtils.getDrawable(holder.itemView.getContext(), drawableResId, ContextCompat.getColor(holder.itemView.getContext(), colorFilter)));
    }

    @Override
    public int getItemCount() {
        return timeLineModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TimelineView timelineView;
        AppCompatTextView text_timeline_date, text_timeline_title;
        LinearLayout layout_track;
        int defaultLineStyle, defaultStartLineColor, defaultEndLineColor;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            text_timeline_date = itemView.findViewById(R.id.text_track_date_time);
            text_timeline_title = itemView.findViewById(R.id.text_track_title);
            layout_track = itemView.findViewById(R.id.layout_track);
            timelineView = itemView.findViewById(R.id.timelineView);
            // Read before initLine and before any bind changes them, so these are the layout's own
            // defaults.
            defaultLineStyle = timelineView.getLineStyle();
            defaultStartLineColor = timelineView.getStartLineColor();
            defaultEndLineColor = timelineView.getEndLineColor();
            timelineView.initLine(viewType);

        }
    }
}
