/*
 * Input filter that drops an edit when the whole inserted text appears inside the block string, so
 * typing a single '~', '^', '|' or apostrophe has no effect.
 */
package app.shoplist;

import android.text.InputFilter;
import android.text.Spanned;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.shop_list_add;

public final class ApostropheInputFilter implements InputFilter {
    public final shop_list_add activity;

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String toBlock = "~^|'";
        String stringBuilder;
        if (charSequence != null) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("");
            stringBuilder2.append(charSequence);
            // The test uses the full inserted text, so a paste such as "it's" is not a substring
            // of the block string and is let through; returning null keeps the source unchanged.
            if (toBlock.contains(stringBuilder2.toString())) {
                stringBuilder = "";
                return stringBuilder;
            }
        }
        stringBuilder = null;
        return stringBuilder;
    }

    public ApostropheInputFilter(shop_list_add shop_list_add) {
        this.activity = shop_list_add;
    }
}
