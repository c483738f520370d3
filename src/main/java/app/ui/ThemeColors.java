/*
 * Holds colour values parsed from hex strings, a timestamp starting at zero, and a ViewState that
 * every instance shares through the static default.
 */
package app.ui;

import android.graphics.Color;

public final class ThemeColors {
    public static final shape.ViewState defaultState = new shape.ViewState(4);

    public long timestamp = 0L;

    public final shape.ViewState state = defaultState;

    public final int primaryColor = Color.parseColor("#a0035b76");
    public final int textColor = Color.parseColor("#ffffff");
    public final int backgroundColor = Color.parseColor("#ffffff");
}
