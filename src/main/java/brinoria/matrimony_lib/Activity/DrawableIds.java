/*
 * Handles dialog button clicks for Mat_Partnerprefrence. Each click is forwarded, with the dialog
 * and the int Android reports, to one of two static methods picked by the constructor's int.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

public final class DrawableIds implements DialogInterface.OnClickListener {
    public final int switching_field;
    public final Mat_Partnerprefrence partnerPreference;

    public DrawableIds(Mat_Partnerprefrence obj, int i) {
        this.switching_field = i;
        this.partnerPreference = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The onClick argument i is the button or item index reported by the dialog and is
        // separate from switching_field, which alone picks the target method.
        switch (this.switching_field) {
            case 0:
                Mat_Partnerprefrence.lambda$onCreateView$4(this.partnerPreference, dialogInterface, i);
                break;
            default:
                Mat_Partnerprefrence.lambda$showSkipWarning$17(this.partnerPreference, dialogInterface, i);
                break;
        }
    }
}
