/*
 * Reads each view and the InputMethodManager from the Edit_selling_Product activity at touch time,
 * so they must be set before the first touch. The fields it focuses are the same ones
 * SellingClickListener puts validation errors on.
 */
package app.feedback;

import android.view.MotionEvent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

/**
 * Touching a picker field gives it focus and hides the soft keyboard. kind 0 is category, 1 product,
 * 2 district, 3 taluk, and any other value is measurement.
 */
public final class SellingTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Edit_selling_Product activity;

    public SellingTouchListener(Edit_selling_Product activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final Edit_selling_Product thisc;
        switch (this.kind) {
            case 0:
                thisc = this.activity;

                thisc.input_category.requestFocus();
                thisc.inputMethodManager.hideSoftInputFromWindow(thisc.input_category.getWindowToken(), 0);
                break;
            case 1:
                thisc = this.activity;

                thisc.input_subcategory.requestFocus();
                thisc.inputMethodManager.hideSoftInputFromWindow(thisc.input_subcategory.getWindowToken(), 0);
                break;
            case 2:
                thisc = this.activity;

                thisc.input_district.requestFocus();
                thisc.inputMethodManager.hideSoftInputFromWindow(thisc.input_district.getWindowToken(), 0);
                break;
            case 3:
                thisc = this.activity;

                thisc.input_taluk.requestFocus();
                thisc.inputMethodManager.hideSoftInputFromWindow(thisc.input_taluk.getWindowToken(), 0);
                break;
            default:
                thisc = this.activity;

                thisc.input_unit.requestFocus();
                thisc.inputMethodManager.hideSoftInputFromWindow(thisc.input_unit.getWindowToken(), 0);
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view's own touch handling
        // still runs.
        return false;
    }
}
