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
            case 0: Mat_Delete_accounts.onDialogViewClick(dialog, view);
             break; 
            case 1: Mat_Image_show.onDialogViewClick(dialog, view);
             break; 
            case 2: Mat_Intrest_Activity.onFirstDialogViewClick(dialog, view);
             break; 
            case 3: Mat_Intrest_Activity.onSecondDialogViewClick(dialog, view);
             break; 
            case 4: Mat_Intrest_Activity.onThirdDialogViewClick(dialog, view);
             break; 
            case 5: Mat_Intrest_Activity.onFourthDialogViewClick(dialog, view);
             break; 
            case 6: Mat_Intrest_Activity.onFifthDialogViewClick(dialog, view);
             break; 
            case 7: Mat_Intrest_Activity.onSixthDialogViewClick(dialog, view);
             break; 
            case 8: Mat_Jathagam.onDialogViewClick(dialog, view);
             break; 
            case 9: Mat_Match_List_New.onFirstDialogViewClick(dialog, view);
             break; 
            case 10: Mat_Match_List_New.onSecondDialogViewClick(dialog, view);
             break; 
            case 11: Mat_Match_List_New.onThirdDialogViewClick(dialog, view);
             break; 
            case 12: Mat_Registration_New.onDialogViewClick(dialog, view);
             break; 
            // Every index outside 0 to 12, including negative values, ends up here.
            default: Mat_See_all_List.onDialogViewClick(dialog, view);
        }
    }
}
