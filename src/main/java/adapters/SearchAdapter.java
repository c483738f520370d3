package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.shoplist.ShopItemRow;
import brinoria.search.list.OnItemClickListener;
import brinoria.search.list.SearchListDialog;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Rows of a pick-list dialog: each shows a row's label; a tap tells the listener which row of the
 * shown (filtered) list was picked.
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    public ArrayList items;
    public String query = "";
    public final SearchListDialog dialog;
    public final OnItemClickListener listener;

    public SearchAdapter(SearchListDialog dialog, ArrayList items, OnItemClickListener listener) {
        this.dialog = dialog;
        this.items = items;
        this.listener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        public Holder(View view) {
            super(view);
            label = view.findViewById(R.id.search_item_text);
        }
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ShopItemRow row = (ShopItemRow) items.get(position);
        holder.label.setText(row.label);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(dialog, row, holder.getAdapterPosition()));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
