/*
 * A ScrollView that records its vertical scroll position and direction, and keeps both across
 * instance-state save and restore. When the finger lifts, it reports the last direction to the
 * callbacks. During a drag that would scroll past the top, it offers the move to a parent
 * ViewGroup and, if that parent intercepts, sends it there as a new down event. No tracking or
 * hand-off happens until setScrollViewCallbacks has been given a non-null listener.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.observablescrol;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;

import app.budget.SheetStateListener;

public class ObservableScrollView extends ScrollView {
	public static final int INITIAL_VALUE = 0;
	public ObservableScrollViewCallbacks callbacks;
	public int lastScrollY;
	public boolean dragging;
	public int currentScrollY;
	public int scrollDirection;
	public boolean touchIntercepted;
	public ViewGroup touchInterceptionViewGroup;
	public MotionEvent lastTouchEvent;

	public ObservableScrollView(Context context) {
		super(context);
	}


	@Override
	public final void onRestoreInstanceState(Parcelable state) {
		// The state must be the SavedState built by onSaveInstanceState, and the superclass
		// receives the state wrapped inside it.
		SavedState ss = (SavedState) state;
		lastScrollY = ss.prevScrollY;
		currentScrollY = ss.scrollY;
		super.onRestoreInstanceState(ss.getSuperState());
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		ss.prevScrollY = lastScrollY;
		ss.scrollY = currentScrollY;
		return ss;
	}


	@Override
	public final void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Without callbacks, currentScrollY and scrollDirection stay at their previous values.
		if (callbacks == null) return;

		currentScrollY = t;
		if (dragging) dragging = false;

		// For example, lastScrollY 100 and t 140 gives 2, while t 80 gives 3. An equal t keeps the
		// previous direction.
		if (lastScrollY < t) {
			scrollDirection = 2;
		} else if (t < lastScrollY) {
			scrollDirection = 3;
		}
		lastScrollY = t;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		if (callbacks == null) return super.onInterceptTouchEvent(ev);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				dragging = true;
				lastTouchEvent = null;
				break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		if (callbacks == null) return super.onTouchEvent(ev);
		float currentY;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touchIntercepted = false;
				int scrollState = scrollDirection;
				// The callbacks object must also implement SheetStateListener, or this cast throws
				// ClassCastException.
				if (callbacks != null) {
					((SheetStateListener) callbacks).onStateChanged(scrollState);
				}
				return super.onTouchEvent(ev);
			case MotionEvent.ACTION_MOVE:
				// ACTION_DOWN in onInterceptTouchEvent clears lastTouchEvent, so the first move
				// compares against itself and diffY is 0.
				if (lastTouchEvent == null) {
					lastTouchEvent = ev;
				}

				float diffY = ev.getY() - lastTouchEvent.getY();
				// A copy is kept because the framework recycles the dispatched event after
				// handling.
				lastTouchEvent = MotionEvent.obtainNoHistory(ev);
				// For example, a scroll of 10 with the finger moved 25 px down gives -15, which is
				// treated as reaching past the top.
				currentY = getCurrentScrollY() - diffY;
				if (currentY <= 0) {
					// Once the parent has taken the gesture, later moves are refused until
					// ACTION_UP or ACTION_CANCEL resets the flag.
					if (touchIntercepted) {
						return false;
					}
					ViewGroup parent = touchInterceptionViewGroup;
					if (parent == null) {
						parent = (ViewGroup) getParent();
					}
					float offsetX = 0;
					float offsetY = 0;
					// This adds up each ancestor's position minus its scroll until parent is
					// reached, turning local coordinates into the parent's. For example, a child
					// at top 40 with no scroll adds 40.
					for (View v = this; v != null; v = (View) v.getParent()) {
						if (v == parent) {
							break;
						}
						offsetX += v.getLeft() - v.getScrollX();
						offsetY += v.getTop() - v.getScrollY();
					}
					MotionEvent event = MotionEvent.obtainNoHistory(ev);
					event.offsetLocation(offsetX, offsetY);
					if (parent.onInterceptTouchEvent(event)) {
						touchIntercepted = true;
						// If the parent view wants to intercept this event,
						// hand it over to the parent as a new ACTION_DOWN.
						event.setAction(MotionEvent.ACTION_DOWN);
						final ViewGroup target = parent;
						// The event is posted so the parent receives it after this dispatch has
						// returned.
						post(() -> target.dispatchTouchEvent(event));
						return false;
					}
				}

		}
		return super.onTouchEvent(ev);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
		callbacks = listener;
	}
	public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
		touchInterceptionViewGroup = viewGroup;
	}

	public int getCurrentScrollY() {
		return currentScrollY;
	}

	/** Same layout as the library's package-private ObservableScrollView.SavedState. */
	static class SavedState extends BaseSavedState {
		int prevScrollY;
		int scrollY;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * The read order must match writeToParcel: prevScrollY first, then scrollY.
		 */
		private SavedState(Parcel in) {
			super(in);
			prevScrollY = in.readInt();
			scrollY = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(prevScrollY);
			out.writeInt(scrollY);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
