/*
 * View holder for one saved shopping list row. It looks up its title, date, time, delete icon and
 * the edit, view and clone layouts once, so ShopAdapter only fills and wires them on each bind.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class ShopListViewHolder extends RecyclerView.ViewHolder {
     public final TextView titleText;
     public final TextView dateText;
     public final TextView timeText;
     public final ImageView deleteButton;
     public final LinearLayout editLayout;
     public final LinearLayout viewLayout;
     public final LinearLayout cloneLayout;

    public ShopListViewHolder(View view) {
        super(view);

        titleText = view.findViewById(R.id.txt);
        dateText = view.findViewById(R.id.date_txt);
        timeText = view.findViewById(R.id.time_txt);
        deleteButton = view.findViewById(R.id.del_but);
        // This id comes from the brinoria.book.store.library R class, unlike the other lookups,
        // which use the app's R.
        editLayout = view.findViewById(brinoria.book.store.library.R.id.edit_lay);
        viewLayout = view.findViewById(R.id.view_lay);
        cloneLayout = view.findViewById(R.id.clone_lay);
        TextView vandsTextView = view.findViewById(R.id.vands);
        // The label is fixed text, set once per holder rather than on each bind.
        vandsTextView.setText("View and Share");
    }
}
