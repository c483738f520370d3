/*
 * Dispatches a view click to one of several handlers tied to a DiyaSearchProduct screen, chosen by
 * the kind code fixed at construction. This lets one listener class serve the retry and search
 * buttons and the wishlist and like controls of list items.
 */
package brinoria.diya_library.activity;

import android.view.View;

public final class ProductClickListener implements View.OnClickListener {
    public final int kind;
    public final DiyaSearchProduct product;

    public ProductClickListener(DiyaSearchProduct product, int kind) {
        this.kind = kind;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        DiyaSearchProduct product = this.product;
        // Kinds 0 to 4 each pick a fixed handler; every other value, negatives included, falls to
        // the liked-click handler.
        switch (kind) {
            case 0:
                DiyaSearchProduct.onRetryClick(product, v);
                break;
            case 1:
                DiyaSearchProduct.onSearchButtonClick(product, v);
                break;
            case 2:
                DiyaSearchProduct.RecyclerViewAdapter.onWishlistOpenClick(product, v);
                break;
            case 3:
                DiyaSearchProduct$RecyclerViewAdapter$addWishlist$2.goToWishlist(product, v);
                break;
            case 4:
                DiyaSearchProduct$RecyclerViewAdapter$onBindViewHolder$6.unLikedClick(product, v);
                break;
            default:
                DiyaSearchProduct$RecyclerViewAdapter$onBindViewHolder$6.likedClick(product, v);
                break;
        }
    }
}
