/*
 * Routes clicks on the Bmirange screen by the action id fixed at construction. Id 0 opens
 * Webview_Activity, id 1 starts the share flow, and any other id closes the screen. The share flow
 * shows a progress dialog, then posts a MultiActionTask that works on the screen's lay view.
 */
package bmi;

import android.content.Intent;
import android.view.View;

import util.AppUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Webview_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi.Bmirange;

public final class BmiRangeClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int actionId;
    public final Bmirange range;

    public BmiRangeClickListener(Bmirange bmirange, int i) {
        this.actionId = i;
        this.range = bmirange;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i3 = this.actionId;
        Bmirange bmirange = this.range;
        switch (i3) {
            case 0:
                int i4 = Bmirange.unset;
                bmirange.getClass();
                bmirange.startActivity(new Intent(bmirange, Webview_Activity.class));
                return;
            case 1:
                View shareLayout = bmirange.lay;
                AppUtils.newProgressDialog(bmirange, "\u0b8f\u0bb1\u0bcd\u0bb1\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1. \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd  ...", Boolean.FALSE).show();
                // The task is posted on the layout with a 10 ms delay instead of being run inline.
                // It therefore runs after this click handler returns, once the dialog has been
                // shown. MultiActionTask gets 5 as its own selector, together with the screen and
                // the layout.
                shareLayout.postDelayed(new brinoria.diya_library.activity.MultiActionTask(5, bmirange, shareLayout), 10L);
                return;
            default:
                int i6 = Bmirange.unset;
                bmirange.finish();
                return;
        }
    }
}
