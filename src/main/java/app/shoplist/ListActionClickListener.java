/*
 * Handles the two buttons of the item-list screen: action 0 runs the activity's back_dia, and any
 * other action checks the static List_Activity.items before opening the shop_list_add screen.
 */
package app.shoplist;

import android.content.Intent;
import android.view.View;

import app.util.NetworkUtils;
import app.shop.model.ShopItem;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.shop_list_add;

public final class ListActionClickListener implements View.OnClickListener {
    public final int action;
    public final List_Activity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.back_dia();
                return;
            default:
                // An empty list shows a toast and opens nothing.
                if (List_Activity.items.size() != 0) {
                    // Every item needs a quantity before the list can be saved.
                    boolean allFilled = true;
                    int i = 0;
                    while (i < List_Activity.items.size()) {
                        // Because of the trim, a quantity of only spaces counts as missing; the
                        // first such item stops the scan, and a toast is shown instead of opening
                        // the next screen.
                        if (((ShopItem) List_Activity.items.get(i)).quantity.trim().length() == 0) {
                            allFilled = false;
                            break;
                        }
                        i++;
                    }
                    if (!allFilled) {
                        NetworkUtils.showToast(this.activity, "பொருளின் அளவை உள்ளிடவும்/சரிபார்க்கவும்");
                        return;
                    } else {
                        // The items stay in the static list, so the next screen is started without
                        // extras.
                        this.activity.startActivity(new Intent(this.activity, shop_list_add.class));
                        return;
                    }
                }
                NetworkUtils.showToast(this.activity, "தகவல் ஏதும் பதிவிடப்படவில்லை");
                return;
        }
    }

    public ListActionClickListener(List_Activity list_Activity, int i) {
        this.action = i;
        this.activity = list_Activity;
    }
}
