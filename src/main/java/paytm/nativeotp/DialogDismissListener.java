package paytm.nativeotp;

import android.content.DialogInterface;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;

import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;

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
                // not created: Mat_Match_Adapter sets this dialog listener inline (onDialogIgnoreThree)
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
                // Cancel of Mat_Filter_full_view_fragment.storagePermissionCheck's dialog only closes it.
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                // not created: Mat_Filter_full_view_fragment has no dialog using action 6 (onStorageDenyDialogClick)
                return;
            }
            case 7: {
                // OK of Mat_Filter_full_view_fragment.msg_dia only closes the dialog.
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                // not created: Mat_Filter_full_view_fragment sets this dialog listener inline (onDialogDismiss)
                return;
            }
            case 9: {
                // not created: Mat_Match_full_view_fragment sets this dialog listener inline (onStorageDenyClick)
                return;
            }
            case 10: {
                // not created: Mat_Match_full_view_fragment sets this dialog listener inline (onMsgDialogDismiss)
                return;
            }
            case 11: {
                // not created: Mat_Match_full_view_fragment sets this dialog listener inline (onMainFavDismiss)
                return;
            }
            case 12: {
                // not created: Mat_Match_full_view_fragment sets this dialog listener inline (onPhotoRequestDismiss)
                return;
            }
            case 13: {
                // not created: Mat_Match_full_view_fragment sets this dialog listener inline (dismissDialog)
                return;
            }
            case 14: {
                // not created: Mat_See_full_view_fragment sets this dialog listener inline (onMainFavoriteDismiss)
                return;
            }
            case 15: {
                // not created: Mat_See_full_view_fragment sets this dialog listener inline (onPhotoRequestClick)
                return;
            }
            case 16: {
                // not created: Mat_See_full_view_fragment sets this dialog listener inline (onStoragePermissionDenyClick)
                return;
            }
            case 17: {
                // not created: Mat_See_full_view_fragment sets this dialog listener inline (onMessageDialogClick)
                return;
            }
            case 18: {
                // not created: Mat_See_full_view_fragment sets this dialog listener inline (onCancelClicked)
                return;
            }
            case 19: {
                // not created: Mat_Step_four_fragment sets this dialog listener inline (ignoreIdProofDialog)
                return;
            }
            case 20: {
                // not created: Mat_Step_four_fragment sets this dialog listener inline (ignorePhotoProofDialog)
                return;
            }
            case 21: {
                // not created: Mat_Step_four_fragment sets this dialog listener inline (ignoreDeleteImage)
                return;
            }
            case 22: {
                // not created: Mat_Step_one_fragment sets this dialog listener inline (dismissDialog)
                return;
            }
            case 23: {
                // not created: Mat_Step_three_fragment sets this dialog listener inline (onDialogCancel)
                return;
            }
            case 24: {
                // not created: Mat_Blocked_Adapter sets this dialog listener inline (dismissDialog)
                return;
            }
            case 25: {
                // not created: Mat_Dontshow_Adapter sets this dialog listener inline (onDialogDismiss)
                return;
            }
            case 26: {
                // not created: Mat_Filter_Adapter sets this dialog listener inline (ignoreClick)
                return;
            }
            case 27: {
                // not created: Mat_Filter_Adapter sets this dialog listener inline (doNothing)
                return;
            }
            case 28: {
                // not created: Mat_Match_Adapter sets this dialog listener inline (onDialogIgnoreFive)
                return;
            }
        }
    }
}
