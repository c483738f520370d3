/*
 * Moves the image pager of a detail activity by one page per click: kinds 0 and 1 step forward,
 * kind 2 and any other kind step back.
 */
package app.callbacks;

import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;

public final class PagerClickListener
implements View.OnClickListener {
    public final Detail_Content_Activity activity;
    /**
     * Picks the direction; any value above 2 acts like 2.
     */
    public final int kind;

    /**
     * The step is taken from the pager's current item at click time, so each repeated click moves
     * one more page.
     */
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.activity.imagePager.setCurrentItem(1 + this.activity.imagePager.getCurrentItem());
                break;
            }
            case 1: {
                this.activity.imagePager.setCurrentItem(1 + this.activity.imagePager.getCurrentItem());
                break;
            }
            case 2: {
                this.activity.imagePager.setCurrentItem(this.activity.imagePager.getCurrentItem() - 1);
                break;
            }
            default: {
                this.activity.imagePager.setCurrentItem(this.activity.imagePager.getCurrentItem() - 1);
            }
        }
    }

    public PagerClickListener(Detail_Content_Activity detailContentActivity, int n) {
        this.kind = n;
        this.activity = detailContentActivity;
    }
}
