/*
 * Sends dialog button clicks to one of five static handlers on Mat_Match_List_New. The handler is
 * picked by the id fixed at construction, so one class can serve several dialogs. Each handler
 * gets the fragment, the dialog and the clicked button index unchanged.
 */
package brinoria.matrimony_lib.Activity;

import android.content.DialogInterface;

public final class MatchListDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Mat_Match_List_New matchListFragment;

    /**
     * The id is stored as given and never checked, so each dialog button needs its own instance
     * built with the right id.
     */
    public MatchListDialogClickListener(Mat_Match_List_New mat_Match_List_New, int i) {
        this.actionId = i;
        this.matchListFragment = mat_Match_List_New;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                Mat_Match_List_New.onTeluguLanguageSelected(this.matchListFragment, dialogInterface, i);
                break;
            case 1:
                Mat_Match_List_New.confirmTeluguLanguage(this.matchListFragment, dialogInterface, i);
                break;
            case 2:
                Mat_Match_List_New.onLanguageSelected(this.matchListFragment, dialogInterface, i);
                break;
            case 3:
                Mat_Match_List_New.confirmLanguageChange(this.matchListFragment, dialogInterface, i);
                break;
            // Any id other than 0 to 3, negatives included, comes here, so a wrong id calls
            // onExitConfirmed instead of failing.
            default:
                Mat_Match_List_New.onExitConfirmed(this.matchListFragment, dialogInterface, i);
                break;
        }
    }
}
