/*
 * Binds numbered titles to list_data rows through AdsTitleHolder, taking each title from one of
 * two lists chosen by viewType. The row count always comes from titles. In mode 4 the text comes
 * from extraTitles, which therefore needs at least as many entries as titles, or get throws
 * IndexOutOfBoundsException. Each row also hides its ads container and passes code 18 to the
 * shared ActionClickListener.
 */
package designs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class TitleListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList extraTitles;
    public final int viewType;
    public final ArrayList titles;

    /**
     * viewType is the adapter's own mode, fixed for its lifetime and separate from RecyclerView's
     * per-row view type.
     */
    public TitleListAdapter(int viewType, Context context, ArrayList titles, ArrayList extraTitles) {
        this.titles = titles;
        this.context = context;
        this.viewType = viewType;
        this.extraTitles = extraTitles;
        System.out.println("######################txtTitle111" + titles);
    }

    @Override
    public final int getItemCount() {
        return this.titles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdsTitleHolder viewHolder = (AdsTitleHolder) holder;
        // The number is 1-based, from the position argument.
        viewHolder.textNum.setText("" + (position + 1));
        int viewType = this.viewType;
        TextView textView = viewHolder.title;

        // Only 4 selects extraTitles, and every other value uses titles, both read at the holder's
        // adapter position.
        if (viewType == 4) {
            textView.setText((CharSequence) this.extraTitles.get(viewHolder.getAdapterPosition()));
        } else {
            textView.setText((CharSequence) titles.get(viewHolder.getAdapterPosition()));
        }

        // View.GONE, so the ads container takes no space in these rows.
        viewHolder.adsLay.setVisibility(View.GONE);
        System.out.println("######################txtTitle" + titles);
        viewHolder.listLay.setOnClickListener(new ActionClickListener(18, this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is an AdsTitleHolder over list_data.
        return new AdsTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_data, parent, false));
    }
}
