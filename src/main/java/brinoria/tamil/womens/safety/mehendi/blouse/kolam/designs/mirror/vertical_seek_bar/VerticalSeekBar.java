/*
 * Draws and drives an upright seek bar. The base bar is measured, sized and painted with width and
 * height swapped, under a canvas rotated by -90 degrees, so its length runs from bottom to top.
 * The stock thumb is hidden, and a custom drawable is painted in onDraw instead. Touch y maps to
 * progress with the top as maximum; with onlyThumb set, a drag can start only on the custom thumb,
 * whose bounds come from the latest onDraw.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.mirror.vertical_seek_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class VerticalSeekBar extends AppCompatSeekBar {
	public boolean onlyThumb = false;
	public Drawable customThumb = null;
	public Drawable			styledThumb = null;
	public boolean dragging = false;


	public VerticalSeekBar(Context context) {
		super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFromAttributes(context, attrs);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromAttributes(context, attrs);

	}

	public final void initFromAttributes(Context context, AttributeSet attrs) {
		// Index 0 is read as the thumb drawable and index 1 as the onlyThumb flag, and the array
		// is recycled before either value is applied.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, 0, 0);
		boolean onlyThumb = a.getBoolean(1, false);
		styledThumb = a.getDrawable(0);
		a.recycle();
		setOnlyThumb(onlyThumb);
		setCustomThumb(styledThumb);
		setThumb(ResourcesCompat.getDrawable(getResources(), android.R.color.transparent, null));
	}

	// Measure with swapped dimensions, since the bar is drawn rotated
	@Override
	public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// Swaps the measured size back so the parent sees the rotated shape.
		setMeasuredDimension(getMeasuredHeight(),getMeasuredWidth());
	}

	@Override
	public void setProgress(int progress) {
		setProgressFromUser(progress, false);
	}
	public void setProgressFromUser(int progress, boolean fromUser) {
		super.setProgress(progress);
		// Re-runs the swapped size handling at the current size so the base bar lays out its
		// drawables again for the new value.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(onlyThumb) {
				Drawable customIcon = getCustomThumb();
				final Rect bounds = customIcon.getBounds();
				boolean xOK = false;
				boolean yOK = false;
				// Check x-bounds
				if(event.getX() >= bounds.top && event.getX() <= bounds.bottom)
				{
					xOK = true;
				} else if(event.getX() <= bounds.top && event.getX() >= bounds.bottom)
				{
					xOK = true;
				}
				// Check y-bounds
				final float newY = getHeight() - bounds.left;
				final float newHeight = getHeight() - bounds.right;

				if(event.getY() >= newY && event.getY() <= newHeight)
				{
					yOK = true;
				} else if(event.getY() <= newY && event.getY() >= newHeight)
				{
					yOK = true;
				}

				if(xOK && yOK) {
					dragging = true;
					setProgressFromTouch(event.getY());
				} else {
					// Returning false on ACTION_DOWN means this view gets no more events from that
					// gesture.
					return false;
				}
			} else {
				dragging = true;
				setProgressFromTouch(event.getY());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(dragging) {
				setProgressFromTouch(event.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return true;
	}

	// Maps a touch y coordinate to progress, top being the maximum
	public final void setProgressFromTouch(float y) {
		// For example, with max 100 and height 400, y 100 gives 100 - 25 = 75. Touches past either
		// end give values outside 0..max, which the base setProgress clamps.
		setProgressFromUser(getMax() - (int) (getMax() * y / getHeight()), true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// After the rotation the visible area lies at negative x, so shifting by the height brings
		// it back; x now runs from the view's bottom to its top.
		canvas.translate(-getHeight(), 0);

		super.onDraw(canvas);

		Drawable customIcon = getCustomThumb();

		if(customIcon != null) {

			int thumbAreaHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			int height = customIcon.getIntrinsicHeight();
			int offset = getThumbOffset();
			int available = thumbAreaHeight - height;
			available += 2 * offset;
			float scale = getScale();
			// For example, with height 300, no padding, a thumb 40 high, offset 0 and progress 50
			// of 100: available is 260, scale is 0.5 and thumbPos is 130.5, so the thumb spans 130
			// to 170.
			float thumbPos = (float) ( scale * available + 0.5f );

			int width = customIcon.getIntrinsicWidth();

			// Set the thumb bounds
			int newTop = (int) ( thumbPos );
			int newBottom = newTop + customIcon.getIntrinsicHeight();

			customIcon.setBounds(newTop, 0, newBottom, width);

			canvas.save();
			canvas.translate(getPaddingBottom() - getThumbOffset(), getPaddingTop());
			customIcon.draw(canvas);
			canvas.restore();
		}
	}

	private float getScale() {
		int max = getMax();
		// A max of zero or less gives 0 rather than dividing by it.
		float scale = max > 0 ? (float) getProgress() / (float) max : 0;
		return scale;
	}

	public void setCustomThumb(Drawable customThumb) {
		this.customThumb = customThumb;

		invalidate();
	}

	public Drawable getCustomThumb() {
		return customThumb;
	}

	public void setOnlyThumb(boolean onlyThumb) {
		this.onlyThumb = onlyThumb;

		invalidate();
	}
}
