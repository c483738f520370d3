/*
 * Binds a list of titles to list_data rows through ImageTitleHolder, and each row shows a 1-based
 * number, the title, a fixed cleaning image and a click listener, with the ads container hidden.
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

public final class TitleAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList extraTitles;
    public final ArrayList titles;

    /**
     * The row count comes from titles alone.
     */
    public TitleAdapter(ArrayList titles, ArrayList extraTitles, Context context) {
        this.titles = titles;
        this.extraTitles = extraTitles;
        this.context = context;
        System.out.println("######################txtTitle111" + titles);
    }

    @Override
    public final int getItemCount() {
        return this.titles.size();
    }

    /**
     * The title is read at the holder's adapter position and the number at position + 1, so
     * position 0 shows "1".
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageTitleHolder viewHolder = (ImageTitleHolder) holder;
        TextView textView = viewHolder.title;
        int adapterPosition = viewHolder.getAdapterPosition();
        textView.setText((CharSequence) titles.get(adapterPosition));
        viewHolder.textNum.setText(String.valueOf(position + 1));
        viewHolder.image.setImageResource(R.drawable.cleaning);
        // The whole titles list is printed on every bind.
        System.out.println("######################txtTitle" + titles);
        viewHolder.adsLay.setVisibility(View.GONE);
        // Code 20 with this adapter and the holder goes to the shared ActionClickListener.
        viewHolder.listLay.setOnClickListener(new ActionClickListener(20, this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row type: viewType is ignored and every row is a list_data layout.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_data, parent, false));
    }
}
