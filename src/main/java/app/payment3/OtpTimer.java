package app.payment3;

import android.os.CountDownTimer;

import brinoria.pdf.store.library.MainActivity;

/**
 * Counts down the seconds before the OTP login screen offers to resend the code: the resend text
 * shows the seconds left, then "RESEND OTP", which MainClickListener checks before resending.
 */
public final class OtpTimer extends CountDownTimer {
    public final MainActivity activity;
    public final int mode;

    public OtpTimer(MainActivity activity) {
        this(activity, 0);
    }

    public OtpTimer(MainActivity activity, int mode) {
        super(activity.timer_varr * 1000L, 1000L);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timer_varr = (int) (millisUntilFinished / 1000);
        activity.resend.setText("Resend OTP in " + activity.timer_varr + "s");
    }

    @Override
    public void onFinish() {
        activity.timer_varr = 90;
        activity.resend.setText("RESEND OTP");
    }
}
