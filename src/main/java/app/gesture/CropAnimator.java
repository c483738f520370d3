/*
 * Runnable that animates a CropImageView over a set duration. Each run measures the elapsed time,
 * eases a translation and a scale toward their targets, and applies them through g and l. It then
 * reposts itself until the time runs out or j(a) returns true. The view is held weakly, so once it
 * is collected the next run does nothing and the chain ends.
 */
package app.gesture;

import com.yalantis.ucrop.view.CropImageView;

import app.util.Easing;

import java.lang.ref.WeakReference;

public final class CropAnimator implements Runnable {
    public final WeakReference viewRef;
    public final long startTime;
    public final long duration;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float startScale;
    public final float endScale;
    public final boolean skipScale;


    /**
     * The clock starts here at construction, not at the first run, so time spent waiting in the
     * queue counts toward the duration.
     */
    public CropAnimator(final CropImageView view, final long duration, float startX, float startY, float endX, float endY, float startScale, float endScale, final boolean skipScale) {
        super();
        this.viewRef = new WeakReference(view);
        this.duration = duration;
        this.startTime = System.currentTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.startScale = startScale;
        this.endScale = endScale;
        this.skipScale = skipScale;
    }

    @Override
    public final void run() {
        CropImageView view = (CropImageView)this.viewRef.get();
        if (view != null) {
            long now = System.currentTimeMillis();
            float currentMs = (float)Math.min(this.duration, now - this.startTime);
            // cubic ease-out of the translation
            float progress = currentMs / (float)this.duration - 1.0F;
            // Example: with duration 400 and 200 ms elapsed, progress is -0.5 and eased is 0.875,
            // so the offset is 87.5% of endX and endY.
            float eased = progress * progress * progress + 1.0F;
            float newX = this.endX * eased;
            float newY = eased * this.endY;
            float newScale = Easing.ease(currentMs, this.endScale, (float)this.duration);
            if (currentMs < (float)this.duration) {
                // Passes newX minus how far b[0] already sits from startX, so each frame supplies
                // only the remaining part of the eased offset.
                view.g(newX - (view.b[0] - this.startX), newY - (view.b[1] - this.startY));
                if (!this.skipScale) {
                    view.l(this.startScale + newScale, view.I.centerX(), view.I.centerY());
                }

                if (!view.j(view.a)) {
                    view.post((Runnable)this);
                }
            }
        }

    }
}
