package brinoria.matrimony_lib.Activity;

import android.view.View;

/**
 * Forwards view clicks to one of three static Mat_Partnerprefrence handlers chosen by caseIndex.
 * Each handler gets the stored screen and the clicked view.
 */
public final class PartnerPreferenceClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_Partnerprefrence partnerPreference;

    public PartnerPreferenceClickListener(Mat_Partnerprefrence partnerPreference, int caseIndex) {
        this.caseIndex = caseIndex;
        this.partnerPreference = partnerPreference;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_Partnerprefrence partnerPreference = this.partnerPreference;
        // Index 0 reaches onSaveClick and 1 reaches toggleDrawerClick. Index 2 or any other value,
        // including negatives, reaches onSkipClick.
        switch (i) {
            case 0: Mat_Partnerprefrence.onSaveClick(partnerPreference, view);
             break; 
            case 1: Mat_Partnerprefrence.toggleDrawerClick(partnerPreference, view);
             break; 
            default: Mat_Partnerprefrence.onSkipClick(partnerPreference, view);
        }
    }
}
