/*
 * Reacts to a dialog closing on the main screen, choosing its behaviour from the mode given at
 * construction. Mode 0 uses the stored "rateus" flag, the interstitial ad's state and the network
 * state to decide between the exit dialog and going back. Any other mode records the
 * "termsandpollicy" preference as 2.
 */
package app.ui;

import android.content.DialogInterface;

import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * 0 selects the rate-us handling; every other value selects the terms handling.
     */
    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (this.mode) {
            case 0: {
                // Only a dismissal while "rateus" is still 0 takes this path, and setting it to 1
                // below keeps later dismissals out of it.
                if (activity.backPressPrefs.getIntPref(activity, "rateus") == 0) {
                    MaxInterstitialAd maxInterstitialAd = activity.interstitialAd;
                    // With no interstitial loaded, or one not yet ready, the exit dialog is shown
                    // instead of going back.
                    if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                        activity.showExitDialog();
                        } else {
                        activity.onBackPressed();
                    }
                    activity.backPressPrefs.putIntPref(activity, "rateus", 1);
                }
                // This check runs whether or not the rate-us block above ran.
                if (util.AppUtils.isOnline(activity)) {
                    if (activity.clickCounter != 1) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            default: {
        if (activity.backPressPrefs.getIntPref(activity, "termsandpollicy") == 1) {
            activity.backPressPrefs.putIntPref(activity, "termsandpollicy", 2);
        } else {
                activity.backPressPrefs.putIntPref(activity, "termsandpollicy", 2);
                }
                break;
            }
        }
    }

    public DialogDismissListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
