/*
 * Turns animator start and end callbacks into icon visibility changes on the target's layout. Type
 * 0 shows the icon when an animation starts, and type 1 hides it when one ends.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final AnimatedIconDelegate target;
    public final int type;

    public AnimatorStateListener(AnimatedIconDelegate o, int type_) {
        super();
        type = type_;
        target = o;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Any type other than 1 falls through to the adapter's default end handling, so type 0
        // only reacts at start.
        switch (type) {
            case 1:
                target.layout.setIconVisible(false);
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 0:
                target.layout.setIconVisible(true);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
