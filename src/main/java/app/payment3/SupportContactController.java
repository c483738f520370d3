package app.payment3;

import android.os.CountDownTimer;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

/**
 * The OTP wait countdown of MainActivity_Vanga_Virkka (its pendingCallback): the progress bar
 * counts the wait down; CallOrResendClickListener reaches the screen through host. For a PDF
 * details screen (WebDetails mode 0, WebDetailsSingle mode 1) it is the wait for the payment SDK's
 * answer: when it runs out, the progress dialog closes.
 */
public final class SupportContactController extends CountDownTimer {
    public static final int DEFAULT_ZERO = 0;
    public final Object host;

    public SupportContactController(Object host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    /** A PDF details screen's payment wait: two minutes. */
    public SupportContactController(Object host, int mode) {
        this(host, 120_000L, 1_000L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!(host instanceof MainActivity_Vanga_Virkka)) {
            return;
        }
        MainActivity_Vanga_Virkka activity = (MainActivity_Vanga_Virkka) host;
        if (activity.progressBar != null) {
            activity.progressBar.setProgress((int) (millisUntilFinished / 1000));
        }
    }

    @Override
    public final void onFinish() {
        if (!(host instanceof MainActivity_Vanga_Virkka)) {
            if (app.quadevik.QuadeVikUtils.progressDialog != null && app.quadevik.QuadeVikUtils.progressDialog.isShowing()) {
                app.quadevik.QuadeVikUtils.progressDialog.dismiss();
            }
            return;
        }
        MainActivity_Vanga_Virkka activity = (MainActivity_Vanga_Virkka) host;
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(0);
        }
    }
}
