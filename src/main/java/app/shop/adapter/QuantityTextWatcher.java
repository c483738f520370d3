/*
 * Text watcher that copies each edit of a row's quantity field into the ShopItem at its bound
 * position, in both the static List_Activity.items list and the adapter's own list, keeping the
 * two in step. The position is fixed at creation, so ShopAdapter swaps watchers when a holder is
 * rebound.
 */
package app.shop.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.shop.model.ShopItem;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

public final class QuantityTextWatcher implements TextWatcher {

    public final ShopAdapter adapter;
    public final int position;

    public QuantityTextWatcher(ShopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        ((ShopItem) List_Activity.items.get(this.position)).quantity = s.toString();
        ((ShopItem) adapter.items.get(this.position)).quantity = s.toString();
    }

}
