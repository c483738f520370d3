/*
 * Holds a view plus an attached flag and a count; the constructor's cast requires the argument to
 * be a View.
 */
package app.text;

import android.view.View;

public final class ViewState {
    public Object view;
    public boolean attached = false;
    public int count = 0;

    public ViewState(f6.a_2 delegateReceiver) {
        view = (View) delegateReceiver;
    }

}
