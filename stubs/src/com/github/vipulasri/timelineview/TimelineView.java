// Stand-in for the TimelineView library (not served on Maven Central): a marker with lines above and below it.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    private Drawable marker;
    private final Paint startPaint = new Paint();
    private final Paint endPaint = new Paint();
    private int lineStyle;
    private int viewType;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startPaint.setColor(Color.GRAY);
        endPaint.setColor(Color.GRAY);
        startPaint.setStrokeWidth(4);
        endPaint.setStrokeWidth(4);
        setMinimumWidth(48);
        setMinimumHeight(48);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarkerColor(int color) {
        if (marker != null) marker.setTint(color);
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startPaint.setColor(color);
        invalidate();
    }

    public void setEndLineColor(int color, int viewType) {
        endPaint.setColor(color);
        invalidate();
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
        invalidate();
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public int getStartLineColor() {
        return startPaint.getColor();
    }

    public int getEndLineColor() {
        return endPaint.getColor();
    }

    public void initLine(int viewType) {
        this.viewType = viewType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), size = Math.min(w, h / 2), top = (h - size) / 2, cx = w / 2;
        canvas.drawLine(cx, 0, cx, top, startPaint);
        canvas.drawLine(cx, top + size, cx, h, endPaint);
        if (marker != null) {
            marker.setBounds(cx - size / 2, top, cx + size / 2, top + size);
            marker.draw(canvas);
        }
    }
}
