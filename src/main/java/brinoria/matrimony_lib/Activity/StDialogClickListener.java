/*
 * Forwards dialog button clicks to two static methods of Mat_ST_Activity: lambda$longPress$10 for
 * code 0 and lambda$longPress$3 otherwise. Each receives the stored activity, the dialog and the
 * button index.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

public final class StDialogClickListener implements DialogInterface.OnClickListener {
    public final int switching_field;
    public final Mat_ST_Activity activity;

    public StDialogClickListener(Mat_ST_Activity obj, int i) {
        this.switching_field = i;
        this.activity = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                Mat_ST_Activity.lambda$longPress$10(this.activity, dialogInterface, i);
                break;
            default:
                Mat_ST_Activity.lambda$longPress$3(this.activity, dialogInterface, i);
                break;
        }
    }
}
