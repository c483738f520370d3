/*
 * Applies each rotation gesture to a GestureCropImageView's matrix d, pivoting on a0 and b0, and
 * reports the result to the view's listener.
 */
package app.gesture;

import android.graphics.Matrix;

import com.yalantis.ucrop.view.GestureCropImageView;

import app.crop.ZoomCallback;
import ic.GestureBase;
import app.rotation.RotationEvent;

public final class RotateListener extends GestureBase {

    public final GestureCropImageView view;

    @Override
    public final void onRotation(RotationEvent rotationDetector) {
        float angle = rotationDetector.angle;
        float px = this.view.a0;
        float py = this.view.b0;
        // A zero angle skips both the matrix update and the callback.
        if (angle != 0.0F) {
            Matrix matrix = this.view.d;
            matrix.postRotate(angle, px, py);
            this.view.setImageMatrix(matrix);
            ZoomListener listener = this.view.p;
            // With no listener in p the rotation is still applied, just not reported.
            if (listener != null) {
                ((ZoomCallback) listener).onRotate(this.view.c(matrix));
            }
        }

    }
    public RotateListener(GestureCropImageView view) {
        super();
        this.view = view;
    }
}
