package brinoria.matrimony_lib.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Sends a click on a dialog's view to one screen handler, chosen by caseIndex, and passes the
 * dialog along.
 */
public final class DialogViewClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Dialog dialog;

    public DialogViewClickListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Dialog dialog = this.dialog;
        // Callers pass these numbers directly. Inserting or reordering a case silently changes
        // which handler existing callers reach.
        switch (i) {
            case 0: // not created: Mat_Delete_accounts passes no code 0
             break; 
            case 1: // not created: Mat_Image_show passes no code 1
             break; 
            case 2: dialog.dismiss(); // Mat_Intrest_Activity.pay_dia_log OK button
             break; 
            case 3: // not created: Mat_Intrest_Activity passes no code 3
             break; 
            case 4: // not created: Mat_Intrest_Activity passes no code 4
             break; 
            case 5: dialog.dismiss(); // Mat_Intrest_Activity.onNoteEdit cancel, as onNoteEditCancel
             break; 
            case 6: // not created: Mat_Intrest_Activity passes no code 6
             break; 
            case 7: dialog.dismiss(); // Mat_Intrest_Activity.onNoteClick close, as onNoteCancel
             break; 
            case 8: // not created: Mat_Jathagam passes no code 8
             break; 
            case 9: // not created: Mat_Match_List_New passes no code 9
             break; 
            case 10: // not created: Mat_Match_List_New passes no code 10
             break; 
            case 11: // not created: Mat_Match_List_New passes no code 11
             break; 
            case 12: // not created: Mat_Registration_New passes no code 12
             break; 
            // Every index outside 0 to 12, including negative values, ends up here.
            default: // not created: only codes 2, 5 and 7 are passed
        }
    }
}
