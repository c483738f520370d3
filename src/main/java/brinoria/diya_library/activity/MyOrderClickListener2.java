/*
 * Forwards a click on an order row to one of two static handlers of
 * DiyaMyOrderView.RecyclerViewAdapter. Each handler receives the adapter, row position, screen and
 * clicked view. Mode 0 goes to the product-image handler and any other mode to the details
 * handler.
 */
package brinoria.diya_library.activity;

import android.view.View;

    public final class MyOrderClickListener2 implements View.OnClickListener {
        public final int mode;
        public final DiyaMyOrderView.RecyclerViewAdapter adapter;
        public final int position;
        public final DiyaMyOrderView view;

        public MyOrderClickListener2(DiyaMyOrderView.RecyclerViewAdapter adapter, int position,
                DiyaMyOrderView view, int mode) {
            this.mode = mode;
            this.adapter = adapter;
            this.position = position;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Only 0 is special, so any other value a caller passes leads to the details handler.
            switch (mode) {
                case 0:
                    DiyaMyOrderView.RecyclerViewAdapter.onProductImageClick(adapter, position, view, v);
                    break;
                default:
                    DiyaMyOrderView.RecyclerViewAdapter.onProductDetailsClick(adapter, position, view, v);
                    break;
            }
        }
    }
