package app.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch listener keyed by (target, kind). Kind 8: the shopping list's quantity field shows its
 * cursor once touched (it starts hidden). The touch itself goes on to the view.
 */
public final class TouchRedirectListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchRedirectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 8:
                ((EditText) target).setCursorVisible(true);
                break;
            default:
                break;
        }
        return false;
    }
}
