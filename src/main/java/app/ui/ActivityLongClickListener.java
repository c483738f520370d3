package app.ui;

import android.view.View;

/**
 * Returning true from onLongClick consumes the event, so no click fires after the long press.
 */
public final class ActivityLongClickListener implements View.OnLongClickListener {
    public final int index;

    public ActivityLongClickListener(int index) {
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {
        // every screen using this listener only swallows the long press
        return true;
    }
}
