/*
 * Returns "" to drop an inserted chunk when its whole text occurs inside ~^|', such as ' or ^|,
 * and returns null to keep it; mixed text like a'b passes.
 */
package app.tamil;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

// Rejects input consisting of one of the characters ~ ^ | '
public final class SpecialCharFilter implements InputFilter {
    public final int mode;

    public SpecialCharFilter(int mode) {
        this.mode = mode;
    }

    @Override  // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.mode) {
            case 0:
                return source == null || !"~^|'".contains("" + source) ? null : "";
            default:
                return source == null || !StringsKt.contains("~^|'", "" + source, false) ? null : "";
        }
    }
}
