/*
 * Handles button taps in the main screen's dialogs, choosing the action by the mode given at
 * construction. Modes 0 and 1 mark the app as rated and open its store page. Mode 2 marks it rated
 * and opens the feedback dialog, and mode 3 shows an interstitial ad or falls back to the exit
 * dialog. Other modes record the terms choice and may ask for notification permission. Every
 * branch dismisses the dialog the listener was built with.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class RateDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0: {
                // Setting "rateus" to 1 keeps DialogDismissListener from running its first-time
                // rate-us path on later dismissals.
                activity.backPressPrefs.putIntPref(activity, "rateus", 1);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                dialog.dismiss();
                break;
                }
            case 1: {
                activity.backPressPrefs.putIntPref(activity, "rateus", 1);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                dialog.dismiss();
                break;
                    }
            case 2: {
                activity.backPressPrefs.putIntPref(activity, "rateus", 1);
                dialog.dismiss();
                // With clickCounter at 1, DialogDismissListener skips its extra onBackPressed call
                // when the device is online.
                activity.clickCounter = 1;
                // The feedback dialog opens only after this dialog has been dismissed.
                activity.showFeedbackDialog(1);
                break;
                    }
            case 3: {
                MaxInterstitialAd maxInterstitialAd = activity.interstitialAd;
                // When no interstitial is loaded or ready, the exit dialog takes the ad's place.
                if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                    dialog.dismiss();
                    activity.showExitDialog();
                    } else {
                    activity.interstitialAd.showAd();
                    dialog.dismiss();
                    }
                break;
            }
            default: {
        // Storing 2 matches what DialogDismissListener writes, so both paths leave the same terms
        // state.
        activity.backPressPrefs.putIntPref(activity, "termsandpollicy", 2);
                dialog.dismiss();
        // From API 33, notifications need the runtime POST_NOTIFICATIONS permission. A result
        // other than PERMISSION_GRANTED triggers the request, and 113 is the code its result
        // returns with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 113);
        }
                break;
            }
        }
        }

    public RateDialogClickListener(MainActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
}
