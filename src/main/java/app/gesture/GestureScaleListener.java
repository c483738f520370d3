/*
 * Scale-gesture listener that routes pinch events to one of three image views, chosen by an
 * integer mode: 0 for the crop view, 1 for the slider TouchImageView, 2 for the app's own
 * TouchImageView. During a pinch the scale factor goes to the view. For modes 1 and 2, the begin
 * and end callbacks also switch the view's zoom state, and on release a zoom that overshot the
 * view's limits is animated back into range.
 */
package app.gesture;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.yalantis.ucrop.view.GestureCropImageView;

import brinoria.pdf.store.library.imageslider.TouchImageView;

import app.ui.TouchMode;
import app.zoom.ZoomAnimation;
import app.zoom.ZoomState;

public final class GestureScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * Any mode other than 0 or 1 is handled as the app's TouchImageView, so the target must be
     * that type or the cast in onScale fails.
     */
    public GestureScaleListener(ImageView view, int mode) {
        super();
        this.mode = mode;
        this.target = view;
    }

    public GestureScaleListener(GestureCropImageView view) {
        this(view, 0);
    }

    public GestureScaleListener(TouchImageView view) {
        this(view, 1);
    }

    public GestureScaleListener(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView view) {
        this(view, 2);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        switch (this.mode) {
            case 0: {
                GestureCropImageView view = (GestureCropImageView) this.target;
                // Mode 0 scales about the view's a0 and b0 fields instead of the detector's focus
                // point.
                view.k(detector.getScaleFactor(), view.a0, view.b0);
                return true;
            }
            case 1: {
                TouchImageView view = (TouchImageView) this.target;
                // Returning true makes the detector measure the next factor from this event rather
                // than from the start of the gesture.
                view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
                return true;
            }
            default: {
                brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView view = (brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView) this.target;
                view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
                return true;
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 1:
                TouchImageView.setState((TouchImageView) this.target, ZoomState.ZOOM);
                return true;
            case 2:
                brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView.setState((brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView) this.target,
                        TouchMode.ZOOM);
                return true;
            default:
                // Mode 0 and unknown modes keep the default, which accepts the gesture without
                // changing any view state.
                return super.onScaleBegin(scaleGestureDetector);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.mode) {
            case 1: {
                super.onScaleEnd(detector);
                TouchImageView view = (TouchImageView) this.target;
                TouchImageView.setState(view, ZoomState.NONE);
                // animate back into the allowed zoom range
                boolean animate = true;
                float targetScale;
                // Example: with maxScale 3 and a pinch ending at 3.4, targetScale becomes 3 and
                // the view animates down to it about its centre. A scale already in range posts
                // nothing.
                if (view.currentScale > view.maxScale) {
                    targetScale = view.maxScale;
                } else if (view.currentScale < view.minScale) {
                    targetScale = view.minScale;
                } else {
                    targetScale = view.currentScale;
                    animate = false;
                }
                if (animate) {
                    view.postOnAnimation(new ZoomAnimation(view, targetScale, view.viewWidth / 2, view.viewHeight / 2, true));
                }
                return;
            }
            case 2: {
                super.onScaleEnd(detector);
                brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView view = (brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView) this.target;
                brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView.setState(view, TouchMode.NONE);
                // animate back into the allowed zoom range
                boolean animate = true;
                float targetScale;
                // Same clamping as the slider view, using this view's own scale limits and its
                // TouchMode state.
                if (view.currentScale > view.maxScale) {
                    targetScale = view.maxScale;
                } else if (view.currentScale < view.minScale) {
                    targetScale = view.minScale;
                } else {
                    targetScale = view.currentScale;
                    animate = false;
                }
                if (animate) {
                    view.postOnAnimation(new ZoomAnimation(view, targetScale, view.viewWidth / 2, view.viewHeight / 2, true));
                }
                return;
            }
            default:
                super.onScaleEnd(detector);
                return;
        }
    }

    /**
     * Cast on every callback to the type that matches mode; a mismatched pair throws
     * ClassCastException.
     */
    public final ImageView target;
    /**
     * Public and mutable, so changing it after construction switches which cast and branch every
     * later callback takes.
     */
    public int mode;
}
