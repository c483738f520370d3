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
                DiyaFragmentProductList.onRetryClick(productList, view);
                return;
            case 1:
                DiyaFragmentProductList.RecyclerViewAdapter.openWishlist(productList, view);
                return;
            case 2:
                DiyaFragmentProductList$RecyclerViewAdapter$addCartlist$1.onViewCartClick(productList, view);
                return;
            case 3:
                DiyaFragmentProductList$RecyclerViewAdapter$addWishlist$2.onViewWishlistClick(productList, view);
                return;
            case 4:
                DiyaFragmentProductList$RecyclerViewAdapter$onBindViewHolder$8.onPrimaryClick(productList, view);
                return;
            default:
                DiyaFragmentProductList$RecyclerViewAdapter$onBindViewHolder$8.onSecondaryClick(productList, view);
                return;
        }
    }
}
