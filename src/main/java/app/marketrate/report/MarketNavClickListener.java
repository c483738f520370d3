/*
 * Handles the two navigation taps on the Market1 screen. Action 0 closes the activity outright
 * with finish. Any other action value goes through onBackPressed, so the activity's own back
 * handling decides what happens.
 */
package app.marketrate.report;

import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;

public final class MarketNavClickListener implements View.OnClickListener {
    public final int action;
    public final Market1 activity;

    public MarketNavClickListener(Market1 market1, int i) {
        this.action = i;
        this.activity = market1;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Market1 market1 = this.activity;
        switch (i) {
            default:
                int i2 = Market1.defaultFlag;
                // The default label comes first in the switch, but it only runs when the action is
                // not 0. The order of the labels does not affect which one matches.
                market1.onBackPressed();
                return;
            case 0:
                int i3 = Market1.defaultFlag;
                market1.finish();
                return;
        }
    }
}
