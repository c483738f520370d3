package listeners;

import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolam_sirappucat;

/**
 * A kolam specials card: card n (0 to 5) does what its button (n + 1) does.
 */
public final class CardClickListener implements View.OnClickListener {
    public final kolam_sirappucat activity;
    public final int index;

    public CardClickListener(kolam_sirappucat activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        new KolamClickListener(activity, index + 1).onClick(v);
    }
}
