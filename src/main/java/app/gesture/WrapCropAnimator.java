/*
 * Runnable that eases a CropImageView's scale over a fixed 200 ms, calling l each frame with endX
 * and endY as the last two arguments. When the time is up it snaps the image to its crop bounds.
 */
package app.gesture;

import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;

import app.util.Easing;

import java.lang.ref.WeakReference;

public final class WrapCropAnimator implements Runnable {
    public final WeakReference viewRef;
    public final long startTime;
    public final long duration;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public WrapCropAnimator(GestureCropImageView view, float startX, float startY, float endX, float endY) {
        super();
        this.viewRef = new WeakReference((CropImageView)(Object)view);
        // Timing starts at construction, so any delay before the first run shortens the visible
        // animation.
        this.startTime = System.currentTimeMillis();
        this.duration = 200L;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final void run() {
        CropImageView view = (CropImageView)this.viewRef.get();
        if (view != null) {
            long now = System.currentTimeMillis();
            float currentMs = (float) Math.min(this.duration, now - this.startTime);
            float newY = Easing.ease(currentMs, this.startY, (float)this.duration);
            if (currentMs < (float)this.duration) {
                // startX is the base value and the eased startY is the amount added to it; each
                // frame reposts itself.
                view.l(this.startX + newY, this.endX, this.endY);
                view.post((Runnable)this);
            } else {
                // The last run skips l and calls setImageToWrapCropBounds once, which ends the
                // chain.
                view.setImageToWrapCropBounds();
            }

        }
    }
}
