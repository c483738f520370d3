/*
 * Forwards dialog clicks to one of four static Mat_Matrimony handlers chosen by caseIndex, and
 * passes on the stored screen, the dialog and the clicked index.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

public final class MatrimonyDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Mat_Matrimony matrimony;

    public MatrimonyDialogListener(Mat_Matrimony matrimony, int caseIndex) {
        this.caseIndex = caseIndex;
        this.matrimony = matrimony;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.caseIndex;
        Mat_Matrimony matrimony = this.matrimony;
        // Indexes 0 and 1 reach onLanguageSelected and onLanguageConfirmed, and 2 reaches
        // onTeluguLanguageSelected. Index 3 or any other value reaches onTeluguLanguageConfirmed.
        switch (i) {
            case 0: Mat_Matrimony.onLanguageSelected(matrimony, dialog, which);
             break; 
            case 1: Mat_Matrimony.onLanguageConfirmed(matrimony, dialog, which);
             break; 
            case 2: Mat_Matrimony.onTeluguLanguageSelected(matrimony, dialog, which);
             break; 
            default: Mat_Matrimony.onTeluguLanguageConfirmed(matrimony, dialog, which);
        }
    }
}
