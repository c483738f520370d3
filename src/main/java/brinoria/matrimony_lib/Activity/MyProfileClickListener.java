/*
 * Forwards view clicks to one of ten static Mat_My_Profile handlers, picked by the caseIndex fixed
 * at construction. Each handler gets the stored screen and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class MyProfileClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_My_Profile profile;

    public MyProfileClickListener(Mat_My_Profile profile, int caseIndex) {
        this.caseIndex = caseIndex;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_My_Profile profile = this.profile;
        // Indexes 0 to 8 map one-to-one to the handlers below, while 9 and any other value,
        // including negatives, reach onPhotoAreaClick. Example: index 7 calls showNextImage and
        // index 8 calls showPreviousImage.
        switch (i) {
            case 0: Mat_My_Profile.openPartnerPreference(profile, view);
             break; 
            case 1: Mat_My_Profile.openPartnerPreferenceEdit(profile, view);
             break; 
            case 2: Mat_My_Profile.verifyEmail(profile, view);
             break; 
            case 3: Mat_My_Profile.reloadPhotos(profile, view);
             break; 
            case 4: Mat_My_Profile.openFirstJathakamImage(profile, view);
             break; 
            case 5: Mat_My_Profile.openSecondJathakamImage(profile, view);
             break; 
            case 6: Mat_My_Profile.openInterestScreen(profile, view);
             break; 
            case 7: Mat_My_Profile.showNextImage(profile, view);
             break; 
            case 8: Mat_My_Profile.showPreviousImage(profile, view);
             break; 
            default: Mat_My_Profile.onPhotoAreaClick(profile, view);
        }
    }
}
