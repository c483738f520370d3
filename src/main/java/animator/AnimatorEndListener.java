package animator;

import android.animation.Animator;
import android.view.View;

/**
 * End of the budget screens' floating-button slide-out, keyed by (kind, owner, view): kinds 5
 * (budget list) and 6 (budget entries) leave the button invisible once it is below the screen;
 * showFab makes it visible again before sliding it back.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object owner;
    public final View view;

    public AnimatorEndListener(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 5:
            case 6:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
