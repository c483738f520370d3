/*
 * Opens a popup menu when a note in a RecyclerView is tapped. Touch events arrive in
 * onInterceptTouchEvent and are fed to a GestureDetector whose RecyclerTapListener reports single
 * taps. On a tap, the item's adapter position and the held activity go to a MenuItemClickListener.
 * The listener never claims events, so the list keeps scrolling normally.
 */
package notes.app;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuItemClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import notes.Note_Activity;

public final class NoteTouchListener implements RecyclerView.OnItemTouchListener {

    public final ActivityHolder activityHolder;

    public final GestureDetector gestureDetector;

    public NoteTouchListener(Context context, RecyclerView recyclerView, ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
        gestureDetector = new GestureDetector(context, new RecyclerTapListener(recyclerView, this));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The conditions short-circuit left to right, so the detector only sees events that land
        // on a child view. It returns true on the finger-up of a single tap because onSingleTapUp
        // returns true.
        if (findChildViewUnder != null && activityHolder != null && gestureDetector.onTouchEvent(motionEvent)) {

            int childAdapterPosition = recyclerView.getChildAdapterPosition(findChildViewUnder);
            Note_Activity activity = activityHolder.activity;

            // Popup menu for the tapped note, anchored to its item view
            PopupMenu popup = new PopupMenu(activity, findChildViewUnder);
            popup.inflate(R.menu.popup_menu_notes);
            popup.setOnMenuItemClickListener(new MenuItemClickListener(childAdapterPosition, 1, activity));
            popup.show();

        }
        // Returning false leaves every event to the RecyclerView's own handling, including
        // scrolling.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
