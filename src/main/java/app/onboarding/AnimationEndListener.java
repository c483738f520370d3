/*
 * Clears the onboarding activity's get-started button animation when an animation ends; start and
 * repeat events do nothing.
 */
package app.onboarding;

import android.view.animation.Animation;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int mode;
    public final OnBoardingActivity activity;

    public AnimationEndListener(OnBoardingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The 0 case and the default case clear the same animation, so mode does not change the
        // outcome.
        switch (mode) {
            case 0:
                activity.getStartedButton.clearAnimation();
                break;

            default:
                activity.getStartedButton.clearAnimation();

        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
