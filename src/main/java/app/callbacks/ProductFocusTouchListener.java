/*
 * Touch listener for Add_selling_Product inputs. The index picks the category, subcategory,
 * district or taluk input, and index 4 or above picks the unit input. It moves focus to that input
 * and hides the soft keyboard from its window.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;

public final class ProductFocusTouchListener implements View.OnTouchListener {
    public ProductFocusTouchListener(Add_selling_Product activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final Add_selling_Product activity;
    public final int index;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every branch does the same two steps on a different view.
        switch (this.index) {
            case 0:
                this.activity.categoryInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.categoryInput.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the view still gets its normal
                // touch handling after the focus change.
                return false;
            case 1:
                this.activity.subcategoryInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.subcategoryInput.getWindowToken(), 0);
                return false;
            case 2:
                this.activity.districtInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.districtInput.getWindowToken(), 0);
                return false;
            case 3:
                this.activity.talukInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.talukInput.getWindowToken(), 0);
                return false;
            default:
                this.activity.unitInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.unitInput.getWindowToken(), 0);
                return false;
        }
    }
}
