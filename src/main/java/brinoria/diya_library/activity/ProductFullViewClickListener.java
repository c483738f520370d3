/*
 * Dispatches clicks on the full product screen to static handlers of DiyaProductFullView, passing
 * the screen and the clicked view. Mode 0 is back, 1 share, 2 cart, and every other value buy.
 */
package brinoria.diya_library.activity;

import android.view.View;

    public final class ProductFullViewClickListener implements View.OnClickListener {
        public final int mode;
        public final DiyaProductFullView productView;

        public ProductFullViewClickListener(DiyaProductFullView productView, int mode) {
            this.mode = mode;
            this.productView = productView;
        }

        @Override
        public void onClick(View v) {
            // Any mode outside 0 to 2 lands on the buy handler rather than doing nothing.
            switch (mode) {
                case 0:
                    DiyaProductFullView.onBackClick(productView, v);
                    break;
                case 1:
                    DiyaProductFullView.onShareClick(productView, v);
                    break;
                case 2:
                    DiyaProductFullView.onCartClicked(productView, v);
                    break;
                default:
                    DiyaProductFullView.onBuyClicked(productView, v);
                    break;
            }
        }
    }
