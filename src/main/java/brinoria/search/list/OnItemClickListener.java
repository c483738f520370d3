/*
 * Callback for choosing a row in the searchable list dialog.
 */
package brinoria.search.list;

import app.shoplist.ShopItemRow;

public interface OnItemClickListener {

    void onItemClick(SearchListDialog alertDialog, ShopItemRow shopItemRow, int position);

}
