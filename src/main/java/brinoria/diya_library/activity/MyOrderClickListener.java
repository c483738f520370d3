/*
 * Ties a tap on a DiyaMyOrder list row to the adapter's static handlers, with the row position
 * fixed when the listener is made. Kind 0 runs onTrackClick, and any other value runs
 * onInvoiceClick.
 */
package brinoria.diya_library.activity;

import android.view.View;

/**
 * Click listener for items of {@link DiyaMyOrder.RecyclerViewAdapter}; {@code kind} selects which
 * handler runs.
 */
public final class MyOrderClickListener implements View.OnClickListener {
    public final int kind;

    public final DiyaMyOrder.RecyclerViewAdapter adapter;
    /**
     * Stored at construction, so if rows move later the handler still receives this original
     * position.
     */
    public final int position;

    public MyOrderClickListener(DiyaMyOrder.RecyclerViewAdapter recyclerViewAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                DiyaMyOrder.RecyclerViewAdapter.onInvoiceClick(this.adapter, this.position, v);
                break;
            }
            case 0: {
                DiyaMyOrder.RecyclerViewAdapter.onTrackClick(this.adapter, this.position, v);
                break;
            }
        }
    }
}
