/*
 * Handles taps on Forum_Activity's views, with the mode given at construction choosing the action:
 * opening Profile_Activity, showing the terms dialog, going back, the registered-user gate, or the
 * image picker. Cases 3 and 4 run the same code, and every mode outside 0 to 4 falls to the
 * picker. Both the gate and the picker work on the activity's questionList, which ForumWorker
 * later checks to decide whether to attach image files.
 */
package app.forum.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import picker.ImagePickerConfig;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;
import app.ui.PrefsHelper;

public final /* synthetic */ class ForumClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Forum_Activity activity;

    public /* synthetic */ ForumClickListener(Forum_Activity forum_Activity, int i) {
        this.mode = i;
        this.activity = forum_Activity;
    }

    public final void onClick(View view) {
        Forum_Activity forumActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // Profile_Activity opens only when online; otherwise the same offline toast used
                // by cases 3 and 4 is shown and nothing starts.
                if (util.AppUtils.isOnline(forumActivity)) {
                    Intent intent = new Intent(forumActivity, Profile_Activity.class);
                    // The "forum" value matches the string that ProfileMenuClickListener compares
                    // Profile_Activity.action against.
                    intent.putExtra("action", "forum");
                    forumActivity.startActivity(intent);
                } else {
                    Toast.makeText(forumActivity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
                // The flag is set before showTermsDialog runs, so it already reads 1 inside that
                // call.
                forumActivity.update_flag = 1;
                forumActivity.showTermsDialog();
                return;
            case 2:
                forumActivity.onBackPressed();
                return;
            case 3:
            case 4: {
                Context applicationContext = forumActivity.getApplicationContext();
                PrefsHelper prefs = forumActivity.prefs;
                // Only an empty stored mobile number sends the user to sign-up; any other value
                // goes on to the online and terms checks.
                if (!prefs.getStringPref(applicationContext, "mobile_no").equals("")) {
                    if (util.AppUtils.isOnline(forumActivity)) {
                        // Only a stored forum_t_c of exactly 1 proceeds; any other value, such as
                        // 0, shows the terms dialog instead.
                        if (prefs.getIntPref(forumActivity, "forum_t_c") == 1) {
                            // questionList is cleared first, so it is empty when
                            // showAccountProgress starts.
                            forumActivity.questionList.clear();
                            forumActivity.showAccountProgress();
                        } else {
                            forumActivity.showTermsDialog();
                        }
                    } else {
                        Toast.makeText(forumActivity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Not registered yet: send the user to the sign-up screen
                    Intent intent = new Intent(forumActivity, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 1);
                    forumActivity.startActivity(intent);
                    forumActivity.finish();
                }
                return;
            }
            default: {
                // Builds the picker options and passes them to the activity's imagePicker;
                // selectedImages is set to the activity's questionList, the same list the mode 3/4
                // branch clears.
                ImagePickerConfig config = new ImagePickerConfig();
                config.cameraOnly = false;
                config.multipleMode = true;
                config.folderTitle = "Album";
                config.imageTitle = "Image Picker";
                config.folderMode = true;
                config.showCamera = true;
                config.maxSize = 1;
                config.limitMessage = "நீங்கள் உங்கள் வரம்பை அடைந்துவிட்டீர்கள்";
                config.selectedImages = forumActivity.questionList;
                forumActivity.imagePicker.a(config);
                return;
            }
        }
    }
}
