/*
 * Forwards view clicks to one of three static Mat_Matrimony handlers chosen by caseIndex: 0 goes
 * to onTermsClick, 1 to onPrivacyClick and any other value to onSecondLoadContinueClick. Each gets
 * the stored screen and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class MatrimonyClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_Matrimony matrimony;

    public MatrimonyClickListener(Mat_Matrimony matrimony, int caseIndex) {
        this.caseIndex = caseIndex;
        this.matrimony = matrimony;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_Matrimony matrimony = this.matrimony;
        switch (i) {
            case 0: Mat_Matrimony.onTermsClick(matrimony, view);
             break; 
            case 1: Mat_Matrimony.onPrivacyClick(matrimony, view);
             break; 
            default: Mat_Matrimony.onSecondLoadContinueClick(matrimony, view);
        }
    }
}
