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
                Mat_Filter_full_view_fragment.onSendInterestConfirm(this.filterFragment, dialogInterface, i);
                break;
            case 1:
                Mat_Filter_full_view_fragment.onCreateViewDialogOk(this.filterFragment, dialogInterface, i);
                break;
            case 2:
                Mat_Filter_full_view_fragment.onShortlistConfirm(this.filterFragment, dialogInterface, i);
                break;
            case 3:
                Mat_Filter_full_view_fragment.onBlockConfirm(this.filterFragment, dialogInterface, i);
                break;
            case 4:
                Mat_Filter_full_view_fragment.onDontShowConfirm(this.filterFragment, dialogInterface, i);
                break;
            case 5:
                Mat_Filter_full_view_fragment.onReportConfirm(this.filterFragment, dialogInterface, i);
                break;
            case 6:
                Mat_Filter_full_view_fragment.onCallConfirm(this.filterFragment, dialogInterface, i);
                break;
            case 7:
                Mat_Filter_full_view_fragment.onUnblockConfirm(this.filterFragment, dialogInterface, i);
                break;
            case 8:
                Mat_Filter_full_view_fragment.onInitDialogPositiveClick(this.filterFragment, dialogInterface, i);
                break;
            case 9:
                Mat_Filter_full_view_fragment.onRemoveConfirm(this.filterFragment, dialogInterface, i);
                break;
            default:
                // Ids 10 and up, and negatives, reach
                // Mat_Filter_full_view_fragment$delete_account$1 instead of the fragment, which is
                // still passed first.
                Mat_Filter_full_view_fragment$delete_account$1.onInterestClick(this.filterFragment, dialogInterface, i);
                break;
        }
    }
}
