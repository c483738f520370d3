package brinoria.diya_library.fragment;

import android.view.View;

/**
 * One listener class serves several buttons of the fragment; the int passed at construction picks
 * the action.
 */
public final class ProductClickListener implements View.OnClickListener {
    public final int type;
    public final DiyaFragmentProductList productList;

    public ProductClickListener(DiyaFragmentProductList list, int i) {
        type = i;
        productList = list;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DiyaFragmentProductList productList = this.productList;
        // the type chosen at construction selects which handler runs
        switch (type) {
            case 0:
                // Retry: the same load the warning's own click listener runs.
                productList.warning_text_click.performClick();
                return;
            case 2:
                RecyclerViewAddCartCallback.Companion.onSnackbarCartClick(productList, view);
                return;
            default:
                // 1, 3, 4 and 5 open the wishlist.
                productList.getRecyclerViewAdapter().onGoToWishlistClick(productList, view);
                return;
        }
    }
}
