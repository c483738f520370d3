package brinoria.book.store.library.activity;

import android.view.View;



/**
 * Long-click dispatcher. The returned boolean tells Android whether the long click was consumed;
 * true stops the framework's own long-press handling.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int action;

    public LongClickHandler(int action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Cases 0 to 24 stand for the long clicks those screens hold inline (a web view's
        // `v -> true`, DiyaActivityPaymentUpiNew's `{ false }`). Every other path in this switch
        // ends in true.
        switch (action) {
            case 0: return true; // BrinoriaBookStore_MainBookActivity
            case 1: return true; // BrinoriaBookStore_Payment_Webview
            case 2: return true; // BrinoriaBookStore_RichEditor
            case 3: return true; // BrinoriaBookStore_Utils
            case 4: return true; // DiyaActivityPayment
            case 5: return true; // DiyaActivityPaymentCod
            case 6: return true; // DiyaActivityPaymentUpi
            case 7: return false; // DiyaActivityPaymentUpiNew
            case 8: return true; // DiyaMainPage
            case 9: return true; // DiyaMyAccount
            case 10: return true; // DiyaPrivacyPolicy
            case 11: return true; // DiyaProductFullView$firstLoad$1
            case 12: return true; // DiyaProductView$firstLoad$1
            case 13: return true; // DiyaActivityMobileVerify
            case 14: return true; // Job_lib_Locations_Activity
            case 15: return true; // Job_lib_Single_Job_View_Activity
            case 16: return true; // Job_lib_Single_Job_View_Activity_New
            case 17: return true; // Job_lib_Single_Job_View_Activity_New
            case 18: return true; // Job_lib_Single_Job_View_Activity_New
            case 19: return true; // Job_lib_Helper
            case 20: return true; // Job_lib_Helper
            case 21: return true; // Mat_Dashboard
            case 22: return true; // Mat_Matched_profile
            case 23: return true; // Mat_Utils
            case 24: return true; // Mat_Utils
            case 25: {
                // Payment_Webview's web view
                return true;
            }
            // Same as case 25, for WebDetails.
            case 26: {
                return true;
            }
            // Actions 27 and 28 leave the switch and reach the final return, so they also consume
            // the long click.
            case 27: break;
            case 28: {
                // MainActivity's web view
                break;
            }
            // Covers every action above 28 and all negative values.
            default: {
                return true;
            }
        }
        // Reached only from cases 27 and 28.
        return true;
    }
}
