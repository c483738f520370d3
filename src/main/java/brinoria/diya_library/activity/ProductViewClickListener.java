/*
 * Dispatches clicks on the product screen to static handlers of DiyaProductView, passing the
 * screen and clicked view. The modes follow the same order as the full view: back, share, cart,
 * then buy.
 */
package brinoria.diya_library.activity;

import android.view.View;

    public final class ProductViewClickListener implements View.OnClickListener {
        public final int mode;
        public final DiyaProductView productView;

        public ProductViewClickListener(DiyaProductView productView, int mode) {
            this.mode = mode;
            this.productView = productView;
        }

        @Override
        public void onClick(View v) {
            // Values above 2, or negative ones, all reach the buy handler.
            switch (mode) {
                case 0:
                    DiyaProductView.onBackClick(productView, v);
                    break;
                case 1:
                    DiyaProductView.onShareClick(productView, v);
                    break;
                case 2:
                    DiyaProductView.onCartClicked(productView, v);
                    break;
                default:
                    DiyaProductView.onBuyClicked(productView, v);
                    break;
            }
        }
    }
