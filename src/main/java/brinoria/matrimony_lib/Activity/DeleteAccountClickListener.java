/*
 * Forwards view clicks to one of five static Mat_Delete_accounts handlers, chosen by the caseIndex
 * given at construction, and passes on the stored screen and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_Delete_accounts deleteAccounts;

    public DeleteAccountClickListener(Mat_Delete_accounts deleteAccounts, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deleteAccounts = deleteAccounts;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_Delete_accounts deleteAccounts = this.deleteAccounts;
        // Indexes 0 to 3 each have their own handler. Index 4 and any other value, including
        // negatives, reach onFifthViewClick.
        switch (i) {
            case 0: Mat_Delete_accounts.onFirstViewClick(deleteAccounts, view);
             break; 
            case 1: Mat_Delete_accounts.onSecondViewClick(deleteAccounts, view);
             break; 
            case 2: Mat_Delete_accounts.onThirdViewClick(deleteAccounts, view);
             break; 
            case 3: Mat_Delete_accounts.onFourthViewClick(deleteAccounts, view);
             break; 
            default: Mat_Delete_accounts.onFifthViewClick(deleteAccounts, view);
        }
    }
}
