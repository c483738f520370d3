/*
 * Sends clicks on the blocked-profile full view to eight static handlers, picked by the id fixed
 * at construction. Ids 0 to 4 call handlers on Mat_Blocked_full_view_fragment. Id 5, id 6 and
 * every other id go to Mat_Blocked_full_view_fragment$first_load$1. Each handler gets the same
 * fragment and the clicked view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class BlockedFullViewClickListener implements View.OnClickListener {

    public final Mat_Blocked_full_view_fragment blockedFragment;
    // Selects which handler this listener forwards to
    public final int actionId;

    /**
     * The fragment is held for as long as the listener lives, so a listener kept past the screen
     * keeps the fragment reachable.
     */
    public BlockedFullViewClickListener(Mat_Blocked_full_view_fragment mat_Blocked_full_view_fragment, int i) {
        this.actionId = i;
        this.blockedFragment = mat_Blocked_full_view_fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Mat_Blocked_full_view_fragment.closeActivity(this.blockedFragment, view);
                break;
            case 1:
                Mat_Blocked_full_view_fragment.openProfileImage(this.blockedFragment, view);
                break;
            case 2:
                Mat_Blocked_full_view_fragment.showNoteDialog(this.blockedFragment, view);
                break;
            case 3:
                Mat_Blocked_full_view_fragment.retryFirstLoad(this.blockedFragment, view);
                break;
            case 4:
                Mat_Blocked_full_view_fragment.openPoruthamView(this.blockedFragment, view);
                break;
            case 5:
                Mat_Blocked_full_view_fragment$first_load$1.onMobileShowClick(this.blockedFragment, view);
                break;
            case 6:
                Mat_Blocked_full_view_fragment$first_load$1.showUnhideMessage(this.blockedFragment, view);
                break;
            // Any id above 6 or below 0 reaches showUnhideNotice.
            default:
                Mat_Blocked_full_view_fragment$first_load$1.showUnhideNotice(this.blockedFragment, view);
                break;
        }
    }
}
