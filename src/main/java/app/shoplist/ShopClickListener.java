/*
 * Click listener for the list-overview screen: action 0 closes it, and any other action sets
 * "shop_type" to "add" and then opens List_Activity.
 */
package app.shoplist;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;

public final class ShopClickListener implements View.OnClickListener {
    public final int action;
    public final Shop shop;

    public ShopClickListener(Shop shop, int action) {
        this.action = action;
        this.shop = shop;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.shop.finish();
                return;
            default:
                // SaveClickListener updates a row only when "shop_type" is "edit", so this value
                // makes the next save an insert.
                Shop.prefs.putStringPref(this.shop, "shop_type", "add");
                this.shop.startActivity(new Intent(this.shop, List_Activity.class));
                return;
        }
    }
}
