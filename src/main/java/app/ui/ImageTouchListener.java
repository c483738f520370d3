/*
 * Drives single-finger panning of a TouchImageView. Every event is first fed to the view's scale
 * and gesture detectors. Then, unless the view is zooming or animating, a down event starts a
 * drag, a move shifts the view's matrix by the finger's delta, and an up event ends the drag. The
 * matrix is applied to the view after each event, and the event is forwarded to an optional extra
 * touch listener.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;

import touch.TouchCallback;

public final class ImageTouchListener implements View.OnTouchListener {
    public final TouchImageView view;
    public final PointF lastPoint;

    public ImageTouchListener(TouchImageView view) {
        this.view = view;
        lastPoint = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchImageView imageView = view;
        imageView.scaleDetector.onTouchEvent(event);
        imageView.gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        PointF last = lastPoint;

        // ZOOM and ANIMATE_ZOOM skip this block, so a pinch that the scale detector is handling is
        // not also read as a pan.
        if (imageView.state == TouchMode.NONE || imageView.state == TouchMode.DRAG || imageView.state == TouchMode.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(curr);
                    TouchCallback callback = imageView.touchCallback;
                    if (callback != null) {
                        callback.onTouchDown();
                    }
                    TouchImageView.setState(imageView, TouchMode.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (imageView.state == TouchMode.DRAG) {

                        // For example, a finger moving from (100, 200) to (130, 190) gives deltaX
                        // 30 and deltaY -10; if the image is narrower than the view, only the -10
                        // vertical shift is applied.
                        float deltaX = curr.x - last.x;
                        float deltaY = curr.y - last.y;
                        // no drag along an axis where the image fits inside the view
                        float fixTransX = TouchImageView.getImageWidth(imageView) <= imageView.viewWidth ? 0.0F : deltaX;
                        float fixTransY = TouchImageView.getImageHeight(imageView) <= imageView.viewHeight ? 0.0F : deltaY;
                        imageView.matrix.postTranslate(fixTransX, fixTransY);
                        imageView.fixTrans();
                        // last is updated only after the shift is applied, so the next move
                        // measures its delta from this event and not from the original down point.
                        last.set(((curr.x)), ((curr.y)));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    TouchImageView.setState(imageView, TouchMode.NONE);
                    break;
            }
        }
        imageView.setImageMatrix(imageView.matrix);
        View.OnTouchListener onTouchImageViewListener = imageView.touchListener;
        if (onTouchImageViewListener != null) {
            onTouchImageViewListener.onTouch(v, event);
        }
        return true;
    }
}
