package util;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

/** Small text helpers the cash-tally listeners share. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Shows the number with the locale's grouping, e.g. 1500 as "1,500" for Locale.US. */
    public static void setFormattedNumber(Locale locale, long value, TextView view) {
        view.setText(NumberFormat.getInstance(locale).format(value));
    }

    /** Same as setFormattedNumber (the name Main_cash's watcher uses). */
    public static void setFormattedText(Locale locale, long value, TextView view) {
        setFormattedNumber(locale, value, view);
    }

    /**
     * Appends the field's text to sb, puts the result in the intent under key, and returns a new
     * builder starting with next.
     */
    public static StringBuilder appendExtra(EditText field, StringBuilder sb, Intent intent, String key, String next) {
        sb.append(field.getText().toString());
        intent.putExtra(key, sb.toString());
        return new StringBuilder(next);
    }
}
