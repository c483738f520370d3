/*
 * Handles the submit tap of a feedback dialog. Empty feedback and a missing network connection
 * each show a toast and leave the dialog open. Otherwise a RegisterThread sends the feedback in
 * the background while the dialog closes at once, and the thread reports back through an
 * ActivityHandler in mode 1, which posts its step-done work to the UI thread. With mode 1 the
 * listener then also opens the rate dialog or the exit dialog, depending on whether an
 * interstitial ad is loaded and ready.
 */
package app.ui;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class FormSubmitListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText feedbackInput;
    public final EditText nameInput;
    public final EditText emailInput;
    public final InputMethodManager inputMethodManager;
    public final Dialog dialog;
    public final int mode;

    public FormSubmitListener(MainActivity activity, EditText feedbackInput, EditText nameInput, EditText emailInput, InputMethodManager inputMethodManager, Dialog dialog, int mode) {
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.inputMethodManager = inputMethodManager;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (util.StringHelpers.trimmedLength(feedbackInput) == 0) { // no text entered
            util.AppUtils.showLongToast(activity, "தயவு செய்து உங்கள் கருத்துக்களை பதிவு செய்யவும். நன்றி");
        } else if (util.AppUtils.isOnline(activity)) {

            // Looper.myLooper() is the looper of the thread running onClick, which is the UI
            // thread for a view click, so the thread's completion message is handled there.
            ActivityHandler activityHandler = new ActivityHandler(activity, Looper.myLooper(), 1);
            RegisterThread myTh = new RegisterThread(activity, feedbackInput, nameInput, emailInput, activityHandler);
            myTh.start();

            util.AppUtils.showLongToast(activity, "கருத்துக்கள் அனுப்பப்பட்டது. நன்றி");
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            dialog.dismiss();
            if (mode == 1) {
                MaxInterstitialAd interstitialAd = activity.interstitialAd;
                if (interstitialAd != null && interstitialAd.isReady()) {
                    dialog.dismiss();
                    activity.showRateDialog();
                } else {
                    dialog.dismiss();
                    activity.showExitDialog();
                }
            }
        } else
            util.AppUtils.showLongToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
    }
}
