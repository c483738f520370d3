/*
 * Spinner listener that stores the selected index as a string into the ShopItem at its bound
 * position, in both List_Activity.items and the adapter's list; ShopAdapter parses it back with
 * Integer.parseInt to restore the selection.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.shop.model.ShopItem;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {


    public final ShopAdapter adapter;
    public final int position;
    public final ShopViewHolder holder;

    public SpinnerSelectionListener(ShopAdapter adapter, int position, ShopViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((ShopItem) List_Activity.items.get(this.position)).spinnerPosition = holder.quantitySpinner.getSelectedItemPosition() + "";
        ((ShopItem) adapter.items.get(this.position)).spinnerPosition = holder.quantitySpinner.getSelectedItemPosition() + "";
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
