/*
 * Forwards dialog choice clicks to one of two static Mat_Delete_accounts handlers chosen by
 * caseIndex. The handler gets the option array stored at construction, the screen, the dialog and
 * the clicked index.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

public final class DeleteAccountsChoiceListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final String[] items;
    public final Mat_Delete_accounts deleteAccounts;

    public DeleteAccountsChoiceListener(String[] items, Mat_Delete_accounts deleteAccounts, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.deleteAccounts = deleteAccounts;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.caseIndex;
        Mat_Delete_accounts deleteAccounts = this.deleteAccounts;
        String[] items = this.items;
        // Index 0 picks onFirstItemChoice, and every other value picks onSecondItemChoice.
        switch (i) {
            case 0: Mat_Delete_accounts.onFirstItemChoice(items, deleteAccounts, dialog, which);
             break; 
            default: Mat_Delete_accounts.onSecondItemChoice(items, deleteAccounts, dialog, which);
        }
    }
}
