/*
 * Sends taps on DiyaMyOrderView to its static handlers with the view held at construction. Kind 0
 * runs onWarningTextClick, and any other value runs onInvoiceClick.
 */
package brinoria.diya_library.activity;

import android.view.View;

/**
 * Click listener for {@link DiyaMyOrderView}; {@code kind} selects which handler runs.
 */
public final class MyOrderViewClickListener implements View.OnClickListener {
    public final int kind;

    public final DiyaMyOrderView orderView;

    public MyOrderViewClickListener(DiyaMyOrderView diyaMyOrderView, int kind) {
        this.kind = kind;
        this.orderView = diyaMyOrderView;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 has its own label, so every other kind shares the invoice branch.
        switch (this.kind) {
            default: {
                DiyaMyOrderView.onInvoiceClick(this.orderView, v);
                break;
            }
            case 0: {
                DiyaMyOrderView.onWarningTextClick(this.orderView, v);
                break;
            }
        }
    }
}
