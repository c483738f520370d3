package brinoria.matrimony_lib.Fragments;

import android.content.DialogInterface;

/**
 * Confirmation dialogs on Mat_Filter_full_view_fragment share this listener. actionId selects the
 * action, and the dialog plus the clicked button index are passed on, so each handler can tell
 * which button was pressed.
 */
public final class FilterDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    public final Mat_Filter_full_view_fragment filterFragment;

    public FilterDialogClickListener(Mat_Filter_full_view_fragment mat_Filter_full_view_fragment, int i) {
        this.actionId = i;
        this.filterFragment = mat_Filter_full_view_fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            // Ids are positional, running from 0 for send interest to 9 for remove. Renumbering
            // changes the meaning for every place that builds this listener.
            case 0:
                // not created: Mat_Filter_full_view_fragment.onSendInterestConfirm
                break;
            case 1:
                // not created: Mat_Filter_full_view_fragment.onCreateViewDialogOk
                break;
            case 2:
                this.filterFragment.storage_permission_allow();
                break;
            case 3:
                // not created: Mat_Filter_full_view_fragment.onBlockConfirm
                break;
            case 4:
                // not created: Mat_Filter_full_view_fragment.onDontShowConfirm
                break;
            case 5:
                this.filterFragment.sendInterest();
                break;
            case 6:
                Mat_Filter_full_view_fragment.onInterestDialogDismiss(this.filterFragment, dialogInterface);
                break;
            case 7:
                // not created: Mat_Filter_full_view_fragment.onUnblockConfirm
                break;
            case 8:
                // not created: Mat_Filter_full_view_fragment.onInitDialogPositiveClick
                break;
            case 9:
                // not created: Mat_Filter_full_view_fragment.onRemoveConfirm
                break;
            default:
                // Ids 10 and up, and negatives, reach
                // Mat_Filter_full_view_fragment$delete_account$1 instead of the fragment, which is
                // still passed first.
                // not created: Mat_Filter_full_view_fragment$delete_account$1.onInterestClick
                break;
        }
    }
}
