/*
 * Serves two unrelated callers through two constructors that fill the same untyped fields. The
 * first stores a d2_2 holder, a DiyaMyCard, its adapter and a kind. onMenuItemClick then forwards
 * the chosen menu item to a DiyaMyCard.RecyclerViewAdapter quantity handler and returns that
 * handler's result. The second constructor fixes kind at 2 and stores values that invoke later
 * casts back and passes, together with the event object, to com.applovin.exoplayer2.a.a_2.f0.
 */
package brinoria.diya_library.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.i2_2;
import androidx.recyclerview.widget.d2_2;

import com.applovin.exoplayer2.an;

/**
 * Menu item listener for {@link DiyaMyCard.RecyclerViewAdapter}, also used as a player listener event;
 * {@code kind} selects which handler runs.
 */
public final class MyCardMenuListener implements i2_2, com.applovin.exoplayer2.l.p_2.a_2 {
    /**
     * Set to 0 or another value by the first constructor to pick the menu handler, and to 2 by the
     * second constructor. With 2, onMenuItemClick would take the default branch.
     */
    public final int kind;

    public final Object target;
    public final Object card;
    public final Object adapter;
    public final int position;

    public MyCardMenuListener(int position, int kind, d2_2 holder, DiyaMyCard.RecyclerViewAdapter recyclerViewAdapter, DiyaMyCard diyaMyCard) {
        this.kind = kind;
        this.target = holder;
        this.card = diyaMyCard;
        this.adapter = recyclerViewAdapter;
        this.position = position;
    }

    /**
     * In this form, card and adapter hold the two an.e_2 arguments. invoke passes card before
     * adapter to f0, so swapping the assignments swaps f0's third and fourth arguments.
     */
    public MyCardMenuListener(com.applovin.exoplayer2.a.b_2.a_2 target, an.e_2 card, an.e_2 adapter, int position) {
        this.kind = 2;
        this.target = target;
        this.position = position;
        this.card = card;
        this.adapter = adapter;
    }

    @Override
    public final void invoke(Object obj) {
        // These casts rely on the fields holding what the second constructor stores. The position
        // is passed as given.
        com.applovin.exoplayer2.a.b_2.a_2 source = (com.applovin.exoplayer2.a.b_2.a_2) this.target;
        an.e_2 first = (an.e_2) this.card;
        an.e_2 second = (an.e_2) this.adapter;
        com.applovin.exoplayer2.a.a_2.f0(source, this.position, first, second, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            default: {
                // Every kind other than 0 lands here, and the handler's boolean is returned to the
                // menu unchanged.
                return DiyaMyCard.RecyclerViewAdapter.onQuantityMenuAltChosen((d2_2) this.target, (DiyaMyCard) this.card, (DiyaMyCard.RecyclerViewAdapter) this.adapter, this.position, menuItem);
            }
            case 0: {
                return DiyaMyCard.RecyclerViewAdapter.onQuantityMenuChosen((d2_2) this.target, (DiyaMyCard) this.card, (DiyaMyCard.RecyclerViewAdapter) this.adapter, this.position, menuItem);
            }
        }
    }
}
