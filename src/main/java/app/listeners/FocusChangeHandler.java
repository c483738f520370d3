/*
 * Routes focus changes to the screen-specific object in target, using type to pick its class. Type
 * 2 closes the soft keyboard for Main_cash1's v2000et and opens the system input-method picker.
 * Types 3, 4 and every other type above 4 attach the custom keyboard panel to the newly focused
 * view, or hide it on focus loss. Types 0 and 1 do nothing.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.tamil.KeyboardPanel;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Item_add;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    /**
     * The type must match the runtime class of o. A mismatch only surfaces as a ClassCastException
     * on the first focus change.
     */
    public FocusChangeHandler(Object o, int type_) {
        type = type_;
        target = o;
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        switch (type) {
            case 0:
                // not created: AnimatedIconDelegate (animateIcon on focus change) exists nowhere
                break;
            case 1:
                // not created: DropdownMenuHelper (focused/updateState/setChecked) exists nowhere
                break;
            case 2:
                Main_cash1 cs = (Main_cash1) target;
                if (b) {
                    final InputMethodManager imm = (InputMethodManager) cs.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from v2000et, not from the view passed in, and flag 0
                    // sets no hide restrictions.
                    imm.hideSoftInputFromWindow(cs.v2000et.getWindowToken(), 0);
                    imm.showInputMethodPicker();
                }
                break;
            case 3:
                KeyboardPanel kep = (KeyboardPanel) target;
                if (b) {
                    // The focused view is passed on, so one panel can serve whichever field gains
                    // focus.
                    kep.resetKeyboardView(view);
                } else {
                    kep.hide();
                }
                break;
            case 4:
                KeyboardPanel kep2 = (KeyboardPanel) target;
                if (b) {
                    kep2.resetKeyboardView(view);
                } else {
                    kep2.hide();
                }
                break;
            // Every type outside 0–4 expects an Item_add, with a branch order mirrored from cases
            // 3 and 4.
            default:
                Item_add add_item = (Item_add) target;
                if (!b) {
                    add_item.keyboard.hide();
                } else {
                    add_item.keyboard.resetKeyboardView(view);
                }
        }
    }

}
