/*
 * Forwards dialog button clicks to one of three static handlers chosen by caseIndex. Each handler
 * gets the stored Mat_Delete_accounts screen, the dialog and the pressed button index.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

public final class DeleteAccountDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final Mat_Delete_accounts deleteAccounts;

    public DeleteAccountDialogListener(Mat_Delete_accounts deleteAccounts, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deleteAccounts = deleteAccounts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.caseIndex;
        Mat_Delete_accounts deleteAccounts = this.deleteAccounts;
        // Only case 0 stays in Mat_Delete_accounts itself. Case 1 goes to the separate
        // $delete_account$1 class, and every other value goes to $request_cancel$1.
        switch (i) {
            case 0: Mat_Delete_accounts.onAccountDialogClick(deleteAccounts, dialog, which);
             break; 
            case 1: Mat_Delete_accounts$delete_account$1.onDeleteDialogClick(deleteAccounts, dialog, which);
             break; 
            default: Mat_Delete_accounts$request_cancel$1.onCancelDialogClick(deleteAccounts, dialog, which);
        }
    }
}
