package listeners;

import android.animation.Animator;

/**
 * Listener of the budget screens' floating button slide-in (kind 13 budget list, 14 budget
 * entries). The button is already visible when the slide starts, so the end of the animation has
 * nothing left to do.
 */
public final class BudgetFabSlideListener implements Animator.AnimatorListener {
    public final Object owner;
    public final int kind;

    public BudgetFabSlideListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
