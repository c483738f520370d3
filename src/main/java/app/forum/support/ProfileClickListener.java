/*
 * Handles Profile_Activity taps: mode 0 acts as the back button, and any other mode opens the
 * system gallery picker.
 */
package app.forum.support;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

public final /* synthetic */ class ProfileClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Profile_Activity activity;

    public /* synthetic */ ProfileClickListener(Profile_Activity profile_Activity, int i) {
        this.mode = i;
        this.activity = profile_Activity;
    }

    public final void onClick(View view) {
        Profile_Activity profileActivity = this.activity;
        switch (this.mode) {
            case 0:
                profileActivity.onBackPressed();
                return;
            default:
                // ACTION_PICK on the external images content URI asks for an image from shared
                // storage; it is launched through the activity's imagePicker, which receives the
                // result.
                Intent mi = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                profileActivity.imagePicker.launch(mi);
        }
    }
}
