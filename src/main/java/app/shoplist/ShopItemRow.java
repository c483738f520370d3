/*
 * Immutable row of three strings filled by CategoryClickListener: a key, a label and a detail.
 */
package app.shoplist;

public final class ShopItemRow {
    public final String key;
    public final String label;
    public final String detail;

    public ShopItemRow(String key, String label, String detail) {
        this.key = key;
        this.label = label;
        this.detail = detail;
    }
}
