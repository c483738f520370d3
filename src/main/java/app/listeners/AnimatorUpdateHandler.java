/*
 * Applies each animation frame to the target's icon. Type 0 uses the animated value as a uniform
 * X/Y scale, and any other type uses it as the icon's alpha.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedIconDelegate target;
    public final int type;

    public AnimatorUpdateHandler(AnimatedIconDelegate delegate, int type_) {
        type = type_;
        target = delegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0:
                // Unboxing a float requires an animator that produces Float values. An int
                // animator would throw ClassCastException here.
                float scale = (float) animator.getAnimatedValue();
                ((View) target.iconView).setScaleX(scale);
                ((View) target.iconView).setScaleY(scale);
                break;
            default:
                // This branch works only when the target is also an IconDelegate; otherwise the
                // cast throws.
                IconDelegate obj = (IconDelegate) target;
                obj.iconView.setAlpha((float) animator.getAnimatedValue());
        }
    }
}
