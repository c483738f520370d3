package app.payment3;

import android.os.CountDownTimer;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

/**
 * The OTP wait countdown of MainActivity_Vanga_Virkka (its pendingCallback): the progress bar
 * counts the wait down; CallOrResendClickListener reaches the screen through host.
 */
public final class SupportContactController extends CountDownTimer {
    public static final int DEFAULT_ZERO = 0;
    public final Object host;

    public SupportContactController(Object host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        MainActivity_Vanga_Virkka activity = (MainActivity_Vanga_Virkka) host;
        if (activity.progressBar != null) {
            activity.progressBar.setProgress((int) (millisUntilFinished / 1000));
        }
    }

    @Override
    public final void onFinish() {
        MainActivity_Vanga_Virkka activity = (MainActivity_Vanga_Virkka) host;
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(0);
        }
    }
}
