/*
 * Sends clicks on the don't-show profile full view to eight static handlers, picked by the id
 * fixed at construction. Ids 0 to 4 call handlers on Mat_Dontshow_full_view_fragment. Id 5, id 6
 * and every other id go to Mat_Dontshow_full_view_fragment$first_load$1. Each handler gets the
 * same fragment and the clicked view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class DontShowClickListener implements View.OnClickListener {

    public final Mat_Dontshow_full_view_fragment dontShowFragment;
    // Selects which handler this listener forwards to
    public final int actionId;

    /**
     * The fragment is held for as long as the listener lives, so a listener kept past the screen
     * keeps it reachable.
     */
    public DontShowClickListener(Mat_Dontshow_full_view_fragment mat_Dontshow_full_view_fragment, int i) {
        this.actionId = i;
        this.dontShowFragment = mat_Dontshow_full_view_fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Dontshow_full_view_fragment.closeActivity(this.dontShowFragment, view);
                break;
            case 1:
                Mat_Dontshow_full_view_fragment.openProfileImage(this.dontShowFragment, view);
                break;
            case 2:
                Mat_Dontshow_full_view_fragment.showNoteDialog(this.dontShowFragment, view);
                break;
            case 3:
                Mat_Dontshow_full_view_fragment.retryFirstLoad(this.dontShowFragment, view);
                break;
            case 4:
                Mat_Dontshow_full_view_fragment.openPoruthamView(this.dontShowFragment, view);
                break;
            case 5:
                Mat_Dontshow_full_view_fragment$first_load$1.onDeleteAccountClick(this.dontShowFragment, view);
                break;
            case 6:
                Mat_Dontshow_full_view_fragment$first_load$1.showUndontToast(this.dontShowFragment, view);
                break;
            // Any id above 6 or below 0 reaches showUndontMessage.
            default:
                Mat_Dontshow_full_view_fragment$first_load$1.showUndontMessage(this.dontShowFragment, view);
                break;
        }
    }
}
