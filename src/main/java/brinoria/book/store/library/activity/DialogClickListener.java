package brinoria.book.store.library.activity;

import android.app.Dialog;
import android.view.View;

import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;
import brinoria.diya_library.activity.DiyaActivityPlaceOrder;
import brinoria.diya_library.activity.DiyaMyAccount;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyWishList;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import brinoria.jobs.career.placement.activity.Job_lib_Job_Filter_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Locations_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity_New;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Customer_Care;
import brinoria.matrimony_lib.Fragments.Mat_Dashboard;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;

/**
 * Routes a dialog click to the static handler picked by action. Every handler receives the same
 * dialog and the clicked view.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Set once at construction. The number alone picks the handler, so renumbering a case changes
     * what every caller passing that number gets.
     */
    public final int action;
    public final Dialog dialog;

    /**
     * The dialog is stored as given; a null dialog reaches the chosen handler unchanged.
     */
    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 to 27 have their own case. Any other value, negatives included, falls to the
        // default and runs Mat_Match_full_view_fragment.onBlockCancelClick instead of failing.
        switch (action) {
            case 0: BrinoriaBookStore_Check_out.dismissDialog(dialog, v); break;
            case 1: BrinoriaBookStore_MainBookActivity.dismissPrivacyDialog(dialog, v); break;
            case 2: BrinoriaBookStore_Utils.dismissOnClick(dialog, v); break;
            case 3: DiyaActivityPlaceOrder.runWarningCancelClick(dialog, v); break;
            case 4: DiyaMyAccount.RecyclerViewAdapter.onDialogDismissClick(dialog, v); break;
            case 5: DiyaMyCard.RecyclerViewAdapter.dismissDialog(dialog, v); break;
            case 6: DiyaMyWishList.RecyclerViewAdapter.dismissDialog(dialog, v); break;
            case 7: DiyaActivityMobileVerify.onDialogNetworkClick(dialog, v); break;
            case 8: DiyaActivityMobileVerify.onDialogDismissClick(dialog, v); break;
            case 9: Job_lib_Job_Filter_Activity.onDialogCloseClick(dialog, v); break;
            case 10: Job_lib_Locations_Activity.dismissDialog(dialog, v); break;
            case 11: Job_lib_Single_Job_View_Activity.onDialogButtonClick(dialog, v); break;
            case 12: Job_lib_Single_Job_View_Activity_New.dismissDialogOnClick(dialog, v); break;
            case 13: Job_lib_Single_Job_View_Activity_New.onDialogCancelClick(dialog, v); break;
            case 14: Job_lib_Single_Job_View_Activity_New.dismissShowAllDialog(dialog, v); break;
            case 15: Mat_Blocked_full_view_fragment.dismissDialog(dialog, v); break;
            case 16: Mat_Blocked_full_view_fragment.dismissNoteDialog(dialog, v); break;
            case 17: Mat_Customer_Care.dismissFeedbackDialog(dialog, v); break;
            case 18: Mat_Dashboard.onExitClick(dialog, v); break;
            case 19: Mat_Dashboard.onNoticeDismissClick(dialog, v); break;
            case 20: Mat_Dontshow_full_view_fragment.onDialogCancelClick(dialog, v); break;
            case 21: Mat_Dontshow_full_view_fragment.onDialogCloseClick(dialog, v); break;
            case 22: Mat_Filter_full_view_fragment.onDontShowClick(dialog, v); break;
            case 23: Mat_Filter_full_view_fragment.onDialogCancelClick(dialog, v); break;
            case 24: Mat_Filter_full_view_fragment.onDialogCloseClick(dialog, v); break;
            case 25: Mat_Filter_full_view_fragment.onDialogDismissClick(dialog, v); break;
            case 26: Mat_Filter_full_view_fragment.onFavConfirmClick(dialog, v); break;
            case 27: Mat_Filter_full_view_fragment.onDialogNoClick(dialog, v); break;
            case 28: Mat_Match_full_view_fragment.onInitDialogCancel(dialog, v); break;
            default: Mat_Match_full_view_fragment.onBlockCancelClick(dialog, v); break;
        }
    }
}
