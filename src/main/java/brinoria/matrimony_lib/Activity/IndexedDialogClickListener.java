package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

/**
 * Holds only the index. The handlers receive just the dialog and the button that was pressed.
 */
public final class IndexedDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public IndexedDialogClickListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // These numbers are positional and shared with the callers, so reordering the cases
        // changes behaviour for existing dialogs.
        switch (this.caseIndex) {
            case 0: Mat_Delete_accounts.onDialogButtonClick(dialog, which);
             break; 
            case 1: Mat_Image_show.onDialogButtonClick(dialog, which);
             break; 
            case 2: Mat_Intrest_Activity.onFirstDialogButtonClick(dialog, which);
             break; 
            case 3: Mat_Intrest_Activity.onSecondDialogButtonClick(dialog, which);
             break; 
            case 4: Mat_Intrest_Activity.onThirdDialogButtonClick(dialog, which);
             break; 
            case 5: Mat_Intrest_Activity.onFourthDialogButtonClick(dialog, which);
             break; 
            case 6: Mat_Intrest_Activity$delete_account$1.onDeleteDialogButtonClick(dialog, which);
             break; 
            case 7: Mat_Match_List_New.onDialogButtonClick(dialog, which);
             break; 
            case 8: Mat_Match_List_New$pay_dia_log$1$1.onPayDialogClick(dialog, which);
             break; 
            case 9: Mat_Mobile_Number.onDialogButtonClick(dialog, which);
             break; 
            case 10: Mat_Noti_Fragment.onDialogButtonClick(dialog, which);
             break; 
            case 11: Mat_Partnerprefrence.onDialogButtonClick(dialog, which);
             break; 
            // Every index not listed above, including negative values, goes to
            // Mat_Registration_New.
            default: Mat_Registration_New.onDialogButtonClick(dialog, which);
        }
    }
}
