/*
 * Routes a tap on a search-result row to one of three static handlers on the results adapter. The
 * choice depends on a mode number fixed when the listener is built. Each listener stores the
 * screen, adapter, row position and view holder it was made for, and passes them on with the
 * tapped view.
 */
package brinoria.diya_library.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DiyaSearchClickListener implements View.OnClickListener {
    /**
     * Decides the handler: 0 toggles the wishlist, 1 adds to cart, and any other value falls
     * through to buy now.
     */
    public final int mode;
    public final DiyaSearchProduct product;
    public final DiyaSearchProduct.RecyclerViewAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    /**
     * Always builds a mode-0 (wishlist) listener; note position comes before the holder here,
     * unlike the other constructor.
     */
    public DiyaSearchClickListener(DiyaSearchProduct diyaSearchProduct, DiyaSearchProduct.RecyclerViewAdapter recyclerViewAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.mode = 0;
        this.product = diyaSearchProduct;
        this.adapter = recyclerViewAdapter;
        this.position = position;
        this.holder = viewHolder;
    }

    /**
     * Takes the mode explicitly, with the holder before the position.
     */
    public DiyaSearchClickListener(DiyaSearchProduct diyaSearchProduct, DiyaSearchProduct.RecyclerViewAdapter recyclerViewAdapter, RecyclerView.ViewHolder viewHolder, int position, int mode) {
        this.mode = mode;
        this.product = diyaSearchProduct;
        this.adapter = recyclerViewAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int clickMode = this.mode;
        DiyaSearchProduct.RecyclerViewAdapter recyclerViewAdapter = this.adapter;
        DiyaSearchProduct diyaSearchProduct = this.product;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int itemPosition = this.position;
        // Every branch returns right after its handler, so exactly one handler runs per tap.
        switch (clickMode) {
            case 0:
                DiyaSearchProduct.RecyclerViewAdapter.onWishlistToggleClick(diyaSearchProduct, recyclerViewAdapter, itemPosition, viewHolder, view);
                return;
            case 1:
                DiyaSearchProduct.RecyclerViewAdapter.onAddToCartClick(diyaSearchProduct, recyclerViewAdapter, itemPosition, viewHolder, view);
                return;
            default:
                DiyaSearchProduct.RecyclerViewAdapter.onBuyNowClick(diyaSearchProduct, recyclerViewAdapter, itemPosition, viewHolder, view);
                return;
        }
    }
}
