/*
 * Click listener that holds a product-list fragment, its adapter, a holder and a position, and on
 * click passes them with the clicked view to one of three static adapter handlers. An int type
 * fixed at construction chooses the handler: 0 the product click, 1 the cart button, any other
 * value the wishlist button.
 */
package brinoria.diya_library.fragment;

import android.view.View;

import androidx.recyclerview.widget.d2_2;

public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final DiyaFragmentProductList productList;
    public final DiyaFragmentProductList.RecyclerViewAdapter adapter;
    /**
     * Fixed when the listener is made; it is not re-read from the holder at click time.
     */
    public final int position;
    public final d2_2 holder;

    /**
     * Always stores type 2, so listeners built this way run the wishlist handler.
     */
    public AdapterClickListener(DiyaFragmentProductList productList, DiyaFragmentProductList.RecyclerViewAdapter adapter,
            int position, d2_2 holder) {
        type = 2;
        this.productList = productList;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * The holder comes before the position here, the reverse of the other constructor's order.
     */
    public AdapterClickListener(DiyaFragmentProductList list, DiyaFragmentProductList.RecyclerViewAdapter adapter,
            d2_2 holder, int position, int type) {
        this.type = type;
        productList = list;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DiyaFragmentProductList.RecyclerViewAdapter adapter = this.adapter;
        DiyaFragmentProductList productList = this.productList;
        int position = this.position;
        d2_2 holder = this.holder;
        // the type chosen at construction selects which handler runs
        switch (type) {
            case 0:
                DiyaFragmentProductList.RecyclerViewAdapter.onProductClick(productList, adapter, position, holder, view);
                return;
            case 1:
                DiyaFragmentProductList.RecyclerViewAdapter.onCartButtonClick(productList, adapter, position, holder, view);
                return;
            default:
                DiyaFragmentProductList.RecyclerViewAdapter.onWishlistButtonClick(productList, adapter, position, holder, view);
                return;
        }
    }
}
