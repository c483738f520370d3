/*
 * Dispatches taps on DiyaActivityPlaceOrder controls to its static run methods, passing the
 * activity given at construction and the tapped view. Kind 0 runs runOnlinePayClick, 1 runs
 * runCodClick, and every other value runs runPayButtonClick. A new kind falls into that last
 * branch unless it gets its own case.
 */
package brinoria.diya_library.activity;

import android.view.View;

/**
 * Click listener for {@link DiyaActivityPlaceOrder}; {@code kind} selects which handler runs.
 */
public final class PlaceOrderClickListener implements View.OnClickListener {
    public final int kind;

    public final DiyaActivityPlaceOrder order;

    public PlaceOrderClickListener(DiyaActivityPlaceOrder diyaActivityPlaceOrder, int kind) {
        this.kind = kind;
        this.order = diyaActivityPlaceOrder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                DiyaActivityPlaceOrder.runPayButtonClick(this.order, v);
                break;
            }
            case 1: {
                DiyaActivityPlaceOrder.runCodClick(this.order, v);
                break;
            }
            case 0: {
                DiyaActivityPlaceOrder.runOnlinePayClick(this.order, v);
                break;
            }
        }
    }
}
