package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ImageTouchListener;
import app.ui.TouchMode;

import touch.TouchCallback;

/**
 * Image view for the gallery pager: pinch to zoom between minScale and maxScale, drag while zoomed
 * (app.ui.ImageTouchListener), double tap to go back to the fitted size.
 */
public class TouchImageView extends AppCompatImageView {
    public final Matrix matrix = new Matrix();
    public TouchMode state = TouchMode.NONE;
    public float currentScale = 1f;
    public float minScale = 1f;
    public float maxScale = 3f;
    public int viewWidth, viewHeight;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public TouchCallback touchCallback;
    public View.OnTouchListener touchListener;
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                setState(TouchImageView.this, TouchMode.ZOOM);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                setState(TouchImageView.this, TouchMode.NONE);
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scaleImage(minScale / currentScale, viewWidth / 2f, viewHeight / 2f, false);
                return true;
            }
        });
        setOnTouchListener(new ImageTouchListener(this));
    }

    public static void setState(TouchImageView view, TouchMode mode) {
        view.state = mode;
    }

    public static float getImageWidth(TouchImageView view) {
        Drawable d = view.getDrawable();
        return d == null ? 0 : d.getIntrinsicWidth() * view.fitScale() * view.currentScale;
    }

    public static float getImageHeight(TouchImageView view) {
        Drawable d = view.getDrawable();
        return d == null ? 0 : d.getIntrinsicHeight() * view.fitScale() * view.currentScale;
    }

    /** Scale that fits the whole picture into the view. */
    private float fitScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return 1f;
        }
        return Math.min((float) viewWidth / d.getIntrinsicWidth(), (float) viewHeight / d.getIntrinsicHeight());
    }

    /** Multiplies the zoom by factor around (focusX, focusY), kept within minScale..maxScale when stretch is false. */
    public void scaleImage(float factor, float focusX, float focusY, boolean stretch) {
        float lower = stretch ? minScale * 0.75f : minScale;
        float upper = stretch ? maxScale * 1.25f : maxScale;
        float old = currentScale;
        currentScale = Math.max(lower, Math.min(upper, currentScale * factor));
        factor = currentScale / old;
        matrix.postScale(factor, factor, focusX, focusY);
        fixTrans();
        setImageMatrix(matrix);
    }

    /** Keeps the picture inside the view: centred on an axis where it fits, edges clamped where it doesn't. */
    public void fixTrans() {
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X], transY = values[Matrix.MTRANS_Y];
        matrix.postTranslate(fix(transX, viewWidth, getImageWidth(this)), fix(transY, viewHeight, getImageHeight(this)));
    }

    private static float fix(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2 - trans;
        }
        float min = viewSize - contentSize;
        if (trans < min) {
            return min - trans;
        }
        return trans > 0 ? -trans : 0;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) { // null while ImageView's constructor sets android:src
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImage();
    }

    /** Shows the whole picture, centred, at zoom 1. */
    private void fitImage() {
        currentScale = 1f;
        float s = fitScale();
        matrix.reset();
        matrix.setScale(s, s);
        fixTrans();
        setImageMatrix(matrix);
    }
}
