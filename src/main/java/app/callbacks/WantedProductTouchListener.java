/*
 * Touch listener that, on any touch, moves focus to one of the activity's input fields and hides
 * the soft keyboard from that field's window. Mode picks the field: 0 category, 1 subcategory, 2
 * district, 3 taluk, and any other value unit.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

public final class WantedProductTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Add_wanted_product activity;

    public WantedProductTouchListener(Add_wanted_product activity,int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(this.mode){
            case 0:{
                this.activity.categoryInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.categoryInput.getWindowToken(), 0);
            }
            break;
            case 1:{
                this.activity.subcategoryInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.subcategoryInput.getWindowToken(), 0);
            }
            break;
            case 2:{
                this.activity.districtInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow( this.activity.districtInput.getWindowToken(), 0);
            }
            break;
            case 3:{
                this.activity.talukInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.talukInput.getWindowToken(), 0);
            }
            break;
            default:{
                this.activity.unitInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.unitInput.getWindowToken(), 0);
            }
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling, such as a click, after focus moves.
        return false;
    }
}
