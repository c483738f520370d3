/*
 * View holder for one editable shopping list item, caching the name label, quantity field,
 * quantity spinner and delete icon; ShopAdapter binds them in mode 0 and attaches the watcher and
 * listeners that write changes back.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class ShopViewHolder extends RecyclerView.ViewHolder {
     public final TextView nameText;
     public final AppCompatEditText quantityText;
     public final AppCompatSpinner quantitySpinner;
     public final ImageView deleteButton;

    public ShopViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.txt);
        quantityText = view.findViewById(R.id.qunty_txt);
        quantitySpinner = view.findViewById(R.id.quantit_spin);
        deleteButton = view.findViewById(R.id.del_but);
    }
}
