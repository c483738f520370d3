/*
 * Keeps one static Toast, which this class never assigns, and constructs a ToastSettings when the
 * class loads.
 */
package app.ui.common;

import android.widget.Toast;

import u4.ToastSettings;

public abstract class ToastHolder {
    public static Toast toast;

    static {
        new ToastSettings(27, 0);
    }
}
