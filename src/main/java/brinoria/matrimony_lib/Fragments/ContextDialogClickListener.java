/*
 * Forwards dialog button clicks to a static handler in one of two registration-step fragments. A
 * stored integer code and a Context go along with the dialog and the button index.
 */
package brinoria.matrimony_lib.Fragments;

import android.content.Context;
import android.content.DialogInterface;

public final class ContextDialogClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final int code;
    // Selects which handler this listener forwards to
    public final int actionId;

    /**
     * i becomes code and i2 becomes actionId, the reverse of the order the fields are declared in;
     * swapping the arguments silently changes the route.
     */
    public ContextDialogClickListener(Context context, int i, int i2) {
        this.actionId = i2;
        this.code = i;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                Mat_Step_four_fragment.onDeleteImageConfirm(this.code, this.context, dialogInterface, i);
                break;
            // Every id except 0 goes to Mat_Step_three_fragment.onDialogOptionClick.
            default:
                Mat_Step_three_fragment.onDialogOptionClick(this.code, this.context, dialogInterface, i);
                break;
        }
    }
}
