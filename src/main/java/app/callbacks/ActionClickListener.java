/*
 * Handles clicks for MainActivity_Vanga_Virkka. Mode 0 acts as a back button. Any other mode
 * checks the network and a 10-digit number before it starts a load. The mode is fixed at
 * construction, so one class serves several buttons.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

public final class ActionClickListener implements View.OnClickListener {

    public final MainActivity_Vanga_Virkka activity;
    public final int mode;

    public ActionClickListener(MainActivity_Vanga_Virkka activity, int callbackId) {
        this.mode = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 takes the submit path, so 1, 2 or -1 all behave alike.
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                MainActivity_Vanga_Virkka activity = this.activity;
                activity.getClass();
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // a mobile number must have exactly 10 digits
                    if (util.StringHelpers.trimmedLengthOf(activity.otpEdit) == 10) {
                        // The typed number is stored on the activity first, because
                        // ServerRequestThread reads activity.mobileNumber when it sends its
                        // request.
                        activity.mobileNumber = activity.otpEdit.getText().toString();
                        activity.loadDataWithProgress();
                        return;
                    }
                    Toast.makeText(activity, "தங்களின் அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Offline, nothing on the activity changes and only a short toast is shown.
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
