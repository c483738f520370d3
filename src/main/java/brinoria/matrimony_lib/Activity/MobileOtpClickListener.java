/*
 * Forwards view clicks to Mat_Mobile_Otp: caseIndex 0 calls onResendClick and any other value
 * calls onVerifyClick. Each gets the stored screen and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class MobileOtpClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_Mobile_Otp otp;

    public MobileOtpClickListener(Mat_Mobile_Otp otp, int caseIndex) {
        this.caseIndex = caseIndex;
        this.otp = otp;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_Mobile_Otp otp = this.otp;
        switch (i) {
            case 0: Mat_Mobile_Otp.onResendClick(otp, view);
             break; 
            default: Mat_Mobile_Otp.onVerifyClick(otp, view);
        }
    }
}
