/*
 * Forwards clicks on a dialog's views to one of two static handlers on Mat_Match_List_New. The
 * dialog, the fragment and the clicked view are passed along.
 */
package brinoria.matrimony_lib.Activity;

import android.app.Dialog;
import android.view.View;

public final class MatchListViewClickListener implements View.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Dialog dialog;
    public final Mat_Match_List_New matchListFragment;

    /**
     * The parameters come dialog, fragment, id, and are stored under those fields.
     */
    public MatchListViewClickListener(Dialog dialog, Mat_Match_List_New mat_Match_List_New, int i) {
        this.actionId = i;
        this.dialog = dialog;
        this.matchListFragment = mat_Match_List_New;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Match_List_New.onContinueRegistration(this.dialog, this.matchListFragment, view);
                break;
            // Every id other than 0 goes to openRegistrationEdit.
            default:
                Mat_Match_List_New.openRegistrationEdit(this.dialog, this.matchListFragment, view);
                break;
        }
    }
}
