package app.callbacks;

import android.view.View;
import android.widget.EditText;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;

/**
 * The trader's product form fills the contact fields (mode 0 mobile number, 1 place) from the
 * stored shop profile; a tap on one opens it for editing.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final ProductResultHandler handler;
    public final int mode;

    public ContactClickListener(ProductResultHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Add_Viyapari_Product_Activity activity = handler.activity;
        EditText field = mode == 0 ? activity.mobileInput : activity.placeInput;
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        field.setSelection(field.getText().length());
    }
}
