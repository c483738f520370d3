/*
 * Forwards dialog clicks for several screens through one class: caseIndex picks the static handler
 * and decides which type the untyped target must have.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

public final class ObjectDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public ObjectDialogClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Targets by index: 0 needs a Mat_Image_show, 1 a Mat_Mobile_Number, 2 a String array, and
        // any other value a Mat_Registration_New. A wrong type throws ClassCastException when the
        // dialog is clicked.
        switch (this.caseIndex) {
            case 0: Mat_Image_show.forwardStorageDialogClick((Mat_Image_show)this.target, dialog, which);
             break; 
            case 1: Mat_Mobile_Number.onOkClick((Mat_Mobile_Number)this.target, dialog, which);
             break; 
            case 2: Mat_Mobile_Number.Companion.onItemChoice((String[])this.target, dialog, which);
             break; 
            default: Mat_Registration_New.finishOnExitConfirm((Mat_Registration_New)this.target, dialog, which);
        }
    }
}
