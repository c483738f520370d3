package shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The showcase's highlight shape: a circle around the target. radius 0 means "fit the target":
 * half its larger side, worked out when drawn. kind is kept as given (4 for the circle).
 */
public final class ViewState {
    public int radius;
    public final int kind;

    public ViewState(int kind) {
        this(0, kind);
    }

    public ViewState(int radius, int kind) {
        this.radius = radius;
        this.kind = kind;
    }

    /** Draws the circle centred on the target's bounds with the given (erasing) paint. */
    public void draw(Canvas canvas, Paint paint, Rect bounds, int padding) {
        int r = radius > 0 ? radius : Math.max(bounds.width(), bounds.height()) / 2;
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), r + padding, paint);
    }
}
