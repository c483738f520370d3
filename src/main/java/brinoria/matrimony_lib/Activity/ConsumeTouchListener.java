/*
 * Forwards touch events to one of two static methods, chosen by the constructor's int, and returns
 * that method's boolean as the result of onTouch, which tells Android whether the event was
 * handled.
 */
package brinoria.matrimony_lib.Activity;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int switching_field;

    public ConsumeTouchListener(int i) {
        this.switching_field = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // No activity is stored, so both targets receive only the view and the event. Any code but
        // 0 goes to Mat_Porutham_view_telugu.
        switch (this.switching_field) {
            case 0:
                return Mat_Porutham_view.lambda$first_load$27(view, motionEvent);
            default:
                return Mat_Porutham_view_telugu.lambda$first_load$27(view, motionEvent);
        }
    }
}
