/*
 * Implements every Animator.AnimatorListener callback as an empty method. A subclass can then
 * override only the events it needs.
 */
package brinoria.matrimony_lib.stepview.animation;

import android.animation.Animator;

import androidx.annotation.NonNull;

public class AnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
    }
}
