/*
 * Forwards view clicks to Mat_Mobile_Number: caseIndex 0 calls onTrueCallerClick and any other
 * value calls onContinueClick. Each gets the stored screen and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class MobileNumberClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_Mobile_Number mobileNumber;

    public MobileNumberClickListener(Mat_Mobile_Number mobileNumber, int caseIndex) {
        this.caseIndex = caseIndex;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_Mobile_Number mobileNumber = this.mobileNumber;
        // The index is fixed at construction, so one instance always takes the same branch.
        switch (i) {
            case 0: Mat_Mobile_Number.onTrueCallerClick(mobileNumber, view);
             break; 
            default: Mat_Mobile_Number.onContinueClick(mobileNumber, view);
        }
    }
}
