/*
 * Passes a view click to one of two Mat_Utils handlers, selected by the action code given at
 * construction, together with the stored context, dialog and text.
 */
package brinoria.matrimony_lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    // Selects which Mat_Utils handler runs on click
    public final int action;
    public final Context context;
    public final Dialog dialog;
    public final String text;

    public DialogButtonListener(Context context, Dialog dialog, String text, int i) {
        this.action = i;
        this.context = context;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onPayDiaClick; any other value, including negatives, runs
        // onPayDiaOneClick.
        switch (this.action) {
            case 0:
                Mat_Utils.onPayDiaClick(this.context, this.dialog, this.text, view);
                break;
            default:
                Mat_Utils.onPayDiaOneClick(this.context, this.dialog, this.text, view);
                break;
        }
    }
}
