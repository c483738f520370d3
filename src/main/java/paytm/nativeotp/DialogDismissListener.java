package paytm.nativeotp;

import android.content.DialogInterface;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;

import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment$delete_account$1;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment$delete_account$1;
import brinoria.matrimony_lib.Fragments.Mat_See_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_See_full_view_fragment$delete_account$1;
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment$dia_log$1;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.adapter.Mat_Blocked_Adapter;
import brinoria.matrimony_lib.adapter.Mat_Dontshow_Adapter;
import brinoria.matrimony_lib.adapter.Mat_Filter_Adapter$MovieHolder$bindData$4$4;
import brinoria.matrimony_lib.adapter.Mat_Filter_Adapter$MovieHolder$bindData$5$4;
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter;

/**
 * One click listener shared by many dialogs. The action number picks the handler, so each number
 * must keep meaning the same dialog wherever these listeners are created.
 */
public final class DialogDismissListener
implements DialogInterface.OnClickListener
{
    public final int action;

    public DialogDismissListener(int n) {
        this.action = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Actions 0 to 28 each have a case. Any other value runs the default branch.
        switch (this.action) {
            // The default's position in the source does not matter; it runs only for actions with
            // no case.
            default: {
                Mat_Match_Adapter.MovieHolder.onDialogIgnoreThree(dialogInterface, n);
                return;
            }
            case 0: {
                n = NativePlusPayActivity.requestCode;
                // Actions 0, 1 and 3 only close the dialog.
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                n = NativePlusPayActivity.requestCode;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                n = NativePlusPayActivity.requestCode;
                // Action 2 records the declined cancellation and does not call dismiss itself.
                DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("cancel_payment", "No", ""));
                return;
            }
            case 3: {
                n = NativePlusPayActivity.requestCode;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                // From here on, each action forwards the dialog and the clicked button unchanged
                // to one screen's or adapter's handler.
                Mat_Filter_full_view_fragment.onMainFavDialogClick(dialogInterface, n);
                return;
            }
            case 5: {
                Mat_Filter_full_view_fragment.onPhotoRequestDialogClick(dialogInterface, n);
                return;
            }
            case 6: {
                Mat_Filter_full_view_fragment.onStorageDenyDialogClick(dialogInterface, n);
                return;
            }
            case 7: {
                Mat_Filter_full_view_fragment.onMessageDialogClick(dialogInterface, n);
                return;
            }
            case 8: {
                Mat_Filter_full_view_fragment$delete_account$1.onDialogDismiss(dialogInterface, n);
                return;
            }
            case 9: {
                Mat_Match_full_view_fragment.onStorageDenyClick(dialogInterface, n);
                return;
            }
            case 10: {
                Mat_Match_full_view_fragment.onMsgDialogDismiss(dialogInterface, n);
                return;
            }
            case 11: {
                Mat_Match_full_view_fragment.onMainFavDismiss(dialogInterface, n);
                return;
            }
            case 12: {
                Mat_Match_full_view_fragment.onPhotoRequestDismiss(dialogInterface, n);
                return;
            }
            case 13: {
                Mat_Match_full_view_fragment$delete_account$1.dismissDialog(dialogInterface, n);
                return;
            }
            case 14: {
                Mat_See_full_view_fragment.onMainFavoriteDismiss(dialogInterface, n);
                return;
            }
            case 15: {
                Mat_See_full_view_fragment.onPhotoRequestClick(dialogInterface, n);
                return;
            }
            case 16: {
                Mat_See_full_view_fragment.onStoragePermissionDenyClick(dialogInterface, n);
                return;
            }
            case 17: {
                Mat_See_full_view_fragment.onMessageDialogClick(dialogInterface, n);
                return;
            }
            case 18: {
                Mat_See_full_view_fragment$delete_account$1.onCancelClicked(dialogInterface, n);
                return;
            }
            case 19: {
                Mat_Step_four_fragment.ignoreIdProofDialog(dialogInterface, n);
                return;
            }
            case 20: {
                Mat_Step_four_fragment.ignorePhotoProofDialog(dialogInterface, n);
                return;
            }
            case 21: {
                Mat_Step_four_fragment.ignoreDeleteImage(dialogInterface, n);
                return;
            }
            case 22: {
                Mat_Step_one_fragment$dia_log$1.dismissDialog(dialogInterface, n);
                return;
            }
            case 23: {
                Mat_Step_three_fragment.onDialogCancel(dialogInterface, n);
                return;
            }
            case 24: {
                Mat_Blocked_Adapter.MovieHolder.dismissDialog(dialogInterface, n);
                return;
            }
            case 25: {
                Mat_Dontshow_Adapter.MovieHolder.onDialogDismiss(dialogInterface, n);
                return;
            }
            case 26: {
                Mat_Filter_Adapter$MovieHolder$bindData$4$4.ignoreClick(dialogInterface, n);
                return;
            }
            case 27: {
                Mat_Filter_Adapter$MovieHolder$bindData$5$4.doNothing(dialogInterface, n);
                return;
            }
            case 28: {
                Mat_Match_Adapter.MovieHolder.onDialogIgnoreFive(dialogInterface, n);
                return;
            }
        }
    }
}
