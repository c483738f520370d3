/*
 * Routes taps on the customer-care options to ten static handlers on Mat_Customer_Care, one per
 * id. Ids 0 to 8 map one-to-one, and every other id shares the last handler. Each call passes the
 * fragment and the tapped view.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class CustomerCareClickListener implements View.OnClickListener {

    public final Mat_Customer_Care customerCareFragment;
    // Selects which handler this listener forwards to
    public final int actionId;

    /**
     * Each option view needs its own instance built with its id. The fragment is held for as long
     * as the listener lives.
     */
    public CustomerCareClickListener(Mat_Customer_Care mat_Customer_Care, int i) {
        this.actionId = i;
        this.customerCareFragment = mat_Customer_Care;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The ids follow no screen order, so to add an option give it a new id and case;
        // renumbering would rewire views already built with the old ids.
        switch (this.actionId) {
            case 0:
                Mat_Customer_Care.loadContactDetails(this.customerCareFragment, view);
                break;
            case 1:
                Mat_Customer_Care.openFeedbackDialog(this.customerCareFragment, view);
                break;
            case 2:
                Mat_Customer_Care.openFaqPage(this.customerCareFragment, view);
                break;
            case 3:
                Mat_Customer_Care.openAboutPage(this.customerCareFragment, view);
                break;
            case 4:
                Mat_Customer_Care.openReportProfile(this.customerCareFragment, view);
                break;
            case 5:
                Mat_Customer_Care.openSecurePage(this.customerCareFragment, view);
                break;
            case 6:
                Mat_Customer_Care.openPrivacyPage(this.customerCareFragment, view);
                break;
            case 7:
                Mat_Customer_Care.openTermsPage(this.customerCareFragment, view);
                break;
            case 8:
                Mat_Customer_Care.openBankPage(this.customerCareFragment, view);
                break;
            // Ids 9 and up, and negatives, call openFranchisePage, so a mistyped id still runs
            // that handler instead of doing nothing.
            default:
                Mat_Customer_Care.openFranchisePage(this.customerCareFragment, view);
                break;
        }
    }
}
