/*
 * Binds a row position to a tap so that the DiyaMyAccount.RecyclerViewAdapter handlers know which
 * row was hit. Kind 0 runs onDeleteClick, and any other value runs onEditClick.
 */
package brinoria.diya_library.activity;

import android.view.View;

/**
 * Click listener for items of {@link DiyaMyAccount.RecyclerViewAdapter}; {@code kind} selects which
 * handler runs.
 */
public final class MyAccountItemClickListener implements View.OnClickListener {
    public final int kind;

    public final DiyaMyAccount.RecyclerViewAdapter adapter;
    /**
     * Captured when the listener is built, so handlers get the position the row had at that
     * moment, not one looked up again at click time.
     */
    public final int position;

    public MyAccountItemClickListener(DiyaMyAccount.RecyclerViewAdapter recyclerViewAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                DiyaMyAccount.RecyclerViewAdapter.onEditClick(this.adapter, this.position, v);
                break;
            }
            case 0: {
                DiyaMyAccount.RecyclerViewAdapter.onDeleteClick(this.adapter, this.position, v);
                break;
            }
        }
    }
}
