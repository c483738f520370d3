/*
 * Gesture callback for NoteTouchListener's detector: it makes a tap report true, and that result
 * triggers the note popup.
 */
package notes.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTapListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final NoteTouchListener touchListener;

    public RecyclerTapListener(RecyclerView recyclerView, NoteTouchListener noteTouchListener) {
        this.recyclerView = recyclerView;
        this.touchListener = noteTouchListener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning true makes the detector's onTouchEvent return true on the finger-up of a tap,
        // which is the signal NoteTouchListener waits for before showing the menu.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder != null && touchListener.activityHolder != null) {
            recyclerView.getChildAdapterPosition(findChildViewUnder);
        }
    }

}
