/*
 * Click listener for Ungal_pakkam_Activity, with the branch picked by the constructor index. Index
 * 0 opens Profile_Activity with action "forum" when online. Index 1 sets agreeLabelFlag and shows
 * the terms dialog. Index 2 goes back. Indexes 3 and 4 run the same entry gate. Any other index
 * dismisses questionDialog. The gate checks the stored mobile_no first: an empty value sends the
 * user to MainActivity_Vanga_Virkka with click_type 2 and closes this screen. A stored number
 * moves on to the online check.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

public final class UngalPakkamClickListener implements View.OnClickListener {
    public UngalPakkamClickListener(Ungal_pakkam_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final Ungal_pakkam_Activity activity;
    public final int index;

    @Override
    public final void onClick(View view) {
        // Assigned only in the branches that navigate.
        Intent intent = null;
        switch (this.index) {
            case 0:
                if (util.AppUtils.isOnline(this.activity)) {
                    intent = new Intent(this.activity, Profile_Activity.class);
                    intent.putExtra("action", "forum");
                    this.activity.startActivity(intent);
                    return;
                }
                // Offline: only a toast is shown and no screen opens.
                Toast.makeText(this.activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // Set to 1 before the dialog opens, so the dialog shown from this button runs with
                // the flag raised.
                this.activity.agreeLabelFlag = 1;
                this.activity.showTermsDialog();
                return;
            case 2:
                this.activity.onBackPressed();
                return;
            case 3:
                // An empty stored mobile number counts as not registered.
                if (this.activity.prefs.getStringPref(this.activity.getApplicationContext(), "mobile_no").equals("")) {
                    intent = new Intent(this.activity, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 2);
                    this.activity.startActivity(intent);
                    // finish removes this screen, so going back from the started activity does not
                    // return here.
                    this.activity.finish();
                    return;
                } else if (util.AppUtils.isOnline(this.activity)) {
                    // A stored artical_t_c of 1 loads data directly, and any other value shows the
                    // terms dialog first. When the AppUtils.isOnline check fails, only a toast is shown.
                    if (this.activity.prefs.getIntPref(this.activity, "artical_t_c") == 1) {
                        this.activity.loadDataWithProgress();
                        return;
                    } else {
                        this.activity.showTermsDialog();
                        return;
                    }
                } else {
                    Toast.makeText(this.activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                // Same gate as index 3, so both buttons behave the same.
                if (this.activity.prefs.getStringPref(this.activity.getApplicationContext(), "mobile_no").equals("")) {
                    intent = new Intent(this.activity, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 2);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                } else if (util.AppUtils.isOnline(this.activity)) {
                    if (this.activity.prefs.getIntPref(this.activity, "artical_t_c") == 1) {
                        this.activity.loadDataWithProgress();
                        return;
                    } else {
                        this.activity.showTermsDialog();
                        return;
                    }
                } else {
                    Toast.makeText(this.activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Any index above 4 closes the question dialog.
                this.activity.questionDialog.dismiss();
                return;
        }
    }
}
