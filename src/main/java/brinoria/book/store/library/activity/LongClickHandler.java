package brinoria.book.store.library.activity;

import android.view.View;

import brinoria.book.store.library.custom_views.BrinoriaBookStore_RichEditor;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;
import brinoria.diya_library.activity.DiyaActivityPayment;
import brinoria.diya_library.activity.DiyaActivityPaymentCod;
import brinoria.diya_library.activity.DiyaActivityPaymentUpi;
import brinoria.diya_library.activity.DiyaActivityPaymentUpiNew;
import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.activity.DiyaMyAccount;
import brinoria.diya_library.activity.DiyaPrivacyPolicy;
import brinoria.diya_library.activity.DiyaProductFullView$firstLoad$1;
import brinoria.diya_library.activity.DiyaProductView$firstLoad$1;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import brinoria.jobs.career.placement.activity.Job_lib_Locations_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity_New;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper;
import brinoria.matrimony_lib.Fragments.Mat_Dashboard;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.pdf.store.library.Payment_Webview;
import brinoria.pdf.store.library.WebDetails;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

import app.ui.PrefsHelper;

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
        // Cases 0 to 24 return whatever the named method returns. Every other path in this switch
        // ends in true.
        switch (action) {
            case 0: return BrinoriaBookStore_MainBookActivity.consumeLongClick(v);
            case 1: return BrinoriaBookStore_Payment_Webview.consumeLongClick(v);
            case 2: return BrinoriaBookStore_RichEditor.alwaysTrue(v);
            case 3: return BrinoriaBookStore_Utils.consumeLongClick(v);
            case 4: return DiyaActivityPayment.consumeLongClick(v);
            case 5: return DiyaActivityPaymentCod.consumeLongClick(v);
            case 6: return DiyaActivityPaymentUpi.ignoreLongClick(v);
            case 7: return DiyaActivityPaymentUpiNew.onWebLongClick(v);
            case 8: return DiyaMainPage.consumeLongClick(v);
            case 9: return DiyaMyAccount.onCallDialogLongClick(v);
            case 10: return DiyaPrivacyPolicy.consumeLongClick(v);
            case 11: return DiyaProductFullView$firstLoad$1.consumeLongClick(v);
            case 12: return DiyaProductView$firstLoad$1.alwaysTrue(v);
            case 13: return DiyaActivityMobileVerify.consumeLongClick(v);
            case 14: return Job_lib_Locations_Activity.consumeLongClick(v);
            case 15: return Job_lib_Single_Job_View_Activity.consumeLongClick(v);
            case 16: return Job_lib_Single_Job_View_Activity_New.consumeInfoDialogLongClick(v);
            case 17: return Job_lib_Single_Job_View_Activity_New.consumeCallDialogLongClick(v);
            case 18: return Job_lib_Single_Job_View_Activity_New.consumeWebBannerLongClick(v);
            case 19: return Job_lib_Helper.consumePrivacyLongClick(v);
            case 20: return Job_lib_Helper.consumeInfoLongClick(v);
            case 21: return Mat_Dashboard.consumeLongClick(v);
            case 22: return Mat_Matched_profile.consumeLongClick(v);
            case 23: return Mat_Utils.consumeLongClick(v);
            case 24: return Mat_Utils.consumeLongClickPrivacy(v);
            case 25: {
                // static field read keeps the class initialization
                int ignored = Payment_Webview.status;
                return true;
            }
            // Same pattern as case 25, reading WebDetails.status and discarding the value.
            case 26: {
                int ignored = WebDetails.status;
                return true;
            }
            // Actions 27 and 28 leave the switch and reach the final return, so they also consume
            // the long click.
            case 27: break;
            case 28: {
                PrefsHelper ignored = MainActivity.prefs;
                break;
            }
            // Covers every action above 28 and all negative values.
            default: {
                PrefsHelper ignored = MainActivity.prefs;
                return true;
            }
        }
        // Reached only from cases 27 and 28.
        return true;
    }
}
