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
            case 0: // not created: Mat_Delete_accounts passes no code 0
             break; 
            case 1: // not created: Mat_Image_show passes no code 1
             break; 
            case 2: dialog.dismiss(); // Mat_Intrest_Activity.storagePermissionCheck cancel
             break; 
            case 3: // not created: Mat_Intrest_Activity passes no code 3
             break; 
            case 4: dialog.dismiss(); // Mat_Intrest_Activity.main_fav no
             break; 
            case 5: dialog.dismiss(); // Mat_Intrest_Activity.msg_dia ok
             break; 
            case 6: // not created: Mat_Intrest_Activity passes no code 6
             break; 
            case 7: // not created: Mat_Match_List_New passes no code 7
             break; 
            case 8: // not created: Mat_Match_List_New passes no code 8
             break; 
            case 9: // not created: Mat_Mobile_Number passes no code 9
             break; 
            case 10: // not created: Mat_Noti_Fragment passes no code 10
             break; 
            case 11: // not created: Mat_Partnerprefrence passes no code 11
             break; 
            // Every index not listed above, including negative values, goes to
            // Mat_Registration_New.
            default: // not created: only codes 2, 4 and 5 are passed
        }
    }
}
