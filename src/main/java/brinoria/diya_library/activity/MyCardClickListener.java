/*
 * Connects a tap on a DiyaMyCard list row to the adapter's quantity menu handlers. It hands over
 * the adapter, the row's view holder, the DiyaMyCard, the row position and the tapped view. Kind 0
 * runs onQuantityMenuClick, and any other value runs onQuantityMenuAltClick.
 */
package brinoria.diya_library.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click listener for items of {@link DiyaMyCard.RecyclerViewAdapter}; {@code kind} selects which
 * handler runs.
 */
public final class MyCardClickListener implements View.OnClickListener {
    public final int kind;

    public final DiyaMyCard.RecyclerViewAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final DiyaMyCard card;
    public final int position;

    /**
     * Arguments arrive as position, kind, holder, adapter, card, but the handlers take adapter,
     * holder, card, position, view. Keep that mapping in mind when changing either signature.
     */
    public MyCardClickListener(int position, int kind, RecyclerView.ViewHolder holder, DiyaMyCard.RecyclerViewAdapter recyclerViewAdapter, DiyaMyCard diyaMyCard) {
        this.kind = kind;
        this.adapter = recyclerViewAdapter;
        this.holder = holder;
        this.card = diyaMyCard;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                DiyaMyCard.RecyclerViewAdapter.onQuantityMenuAltClick(this.adapter, this.holder, this.card, this.position, v);
                break;
            }
            case 0: {
                DiyaMyCard.RecyclerViewAdapter.onQuantityMenuClick(this.adapter, this.holder, this.card, this.position, v);
                break;
            }
        }
    }
}
