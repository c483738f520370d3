/*
 * Dispatches clicks to three static methods of Mat_Report_Profile. The constructor's code picks
 * the method, and each receives the stored Mat_Report_Profile and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_Report_Profile reportProfile;

    public PaymentOptionClickListener(Mat_Report_Profile obj, int i) {
        this.switching_field = i;
        this.reportProfile = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 reach lambda$initDialogLayouts$25 and $26. Every other code, including 2,
        // reaches $27.
        switch (this.switching_field) {
            case 0:
                Mat_Report_Profile.lambda$initDialogLayouts$25(this.reportProfile, view);
                break;
            case 1:
                Mat_Report_Profile.lambda$initDialogLayouts$26(this.reportProfile, view);
                break;
            default:
                Mat_Report_Profile.lambda$initDialogLayouts$27(this.reportProfile, view);
                break;
        }
    }
}
