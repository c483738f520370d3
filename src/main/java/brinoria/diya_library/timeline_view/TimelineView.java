package brinoria.diya_library.timeline_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of an order's tracking line: a line above the marker, the marker, and a line below it,
 * each in its own colour.
 */
public class TimelineView extends View {

    private final Paint startPaint = new Paint();
    private final Paint endPaint = new Paint();
    private Drawable marker;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        endPaint.setStrokeWidth(startPaint.getStrokeWidth());
        startPaint.setColor(0xFF9E9E9E);
        endPaint.setColor(0xFF9E9E9E);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarkerColor(int color) {
        if (marker != null) {
            marker = marker.mutate();
            marker.setTint(color);
        }
        invalidate();
    }

    /** lineType is kept for the callers' form; every line here is solid. */
    public void setStartLineColor(int color, int lineType) {
        startPaint.setColor(color);
        invalidate();
    }

    public void setEndLineColor(int color, int lineType) {
        endPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        int size = Math.min(w, h / 2);
        float cx = w / 2f;
        int top = (h - size) / 2;
        canvas.drawLine(cx, 0, cx, top, startPaint);
        canvas.drawLine(cx, top + size, cx, h, endPaint);
        if (marker != null) {
            marker.setBounds((int) cx - size / 2, top, (int) cx + size / 2, top + size);
            marker.draw(canvas);
        }
    }
}
