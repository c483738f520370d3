/*
 * Feeds each frame's animated value from a ValueAnimator into the text paint of one OtpEditText.
 */
package paytm.nativeotp;

import android.animation.ValueAnimator;

import net.one97.paytm.nativesdk.directpages.OtpEditText;

public final class OtpTextAnimationListener
implements ValueAnimator.AnimatorUpdateListener
{
    public final int kind;
    public final OtpEditText otpEditText;

    public OtpTextAnimationListener(final OtpEditText otpEditText, int kind) {
        super();
        this.kind = kind;
        this.otpEditText = otpEditText;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final Object animatedValue = valueAnimator.getAnimatedValue();
        switch (this.kind) {
            case 0:
                // kind 0 animates the text size, any other kind the alpha
                this.otpEditText.textPaint.setTextSize((Float)animatedValue);
                this.otpEditText.invalidate();
                return;
            default:
                // Expects an Integer from an int animator, in the paint's 0 to 255 alpha range.
                this.otpEditText.textPaint.setAlpha((Integer)animatedValue);
                return;
        }
    }
}
