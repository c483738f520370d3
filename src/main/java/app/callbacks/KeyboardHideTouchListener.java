/*
 * Hides the soft keyboard when one of three fields on Add_Viyapari_Product_Activity is touched,
 * and moves focus to categoryInput first. The mode picks which field's window token is used: 0 for
 * categoryInput, 1 for subcategoryInput, and anything else for unitInput.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;

public final class KeyboardHideTouchListener implements View.OnTouchListener {

    public final Add_Viyapari_Product_Activity activity;
    public final int mode;

    public KeyboardHideTouchListener(Add_Viyapari_Product_Activity activity, int abstractCallback) {
        this.mode = abstractCallback;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                this.activity.categoryInput.requestFocus();
                // Flag 0 hides the keyboard with no conditions. The token only tells the input
                // method which window to act on.
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.categoryInput.getWindowToken(), 0);
                break;
            case 1:
                this.activity.categoryInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.subcategoryInput.getWindowToken(), 0);
                break;
            default:
                this.activity.categoryInput.requestFocus();
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.unitInput.getWindowToken(), 0);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the keyboard is hidden.
        return false;
    }
}
