/*
 * Passes a dialog list choice to one of three static handlers, selected by an integer code fixed
 * at construction, and hands the item array, context, dialog and chosen index through unchanged.
 */
package brinoria.matrimony_lib;

import android.content.Context;
import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    // Selects which handler receives the chosen item
    public final int action;
    public final String[] items;
    public final Context context;

    public ChoiceClickListener(String[] items, Context context, int i) {
        this.action = i;
        this.items = items;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0 and 1 each have their own handler; every other value, including negatives, goes
        // to the default handler.
        switch (this.action) {
            case 0:
                Mat_Utils.onCallNumberChosen(this.items, this.context, dialog, which);
                break;
            case 1:
                Mat_Utils$loadUrlInWebViewprivacy$2.onChoiceClick(this.items, this.context, dialog, which);
                break;
            default:
                Mat_Utils$loadUrlInfranchies$2.onChoiceClick(this.items, this.context, dialog, which);
                break;
        }
    }
}
