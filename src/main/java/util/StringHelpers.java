package util;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import java.io.PrintStream;

/** The app's small string helpers: field lengths, joins, and text set on views. */
public final class StringHelpers {

    /** Length of a field's trimmed text (0 when empty). */
    public static int trimmedLength(EditText field) {
        return field.getText().toString().trim().length();
    }

    public static int trimmedLengthOf(EditText field) {
        return trimmedLength(field);
    }

    public static String withNumber(String prefix, int n) {
        return prefix + n;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendPair(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Shows sb + a on the view and hands back a new builder holding rest. */
    public static StringBuilder showAndRestart(StringBuilder sb, String a, TextView view, String rest) {
        sb.append(a);
        view.setText(sb.toString());
        return new StringBuilder(rest);
    }

    /** Shows a column of the cursor's current row on the view. */
    public static void showColumn(Cursor cursor, String column, TextView view) {
        view.setText(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }

    /** Stands where a listener of a type this app never registers was cast. */
    public static void ignoreListener(Object listener) {
    }

    public static void showJoined(String a, String b, TextView view) {
        view.setText(a + b);
    }

    public static void showAppended(StringBuilder sb, String a, TextView view) {
        view.setText(sb.append(a).toString());
    }

    public static void printAppended(StringBuilder sb, String a, PrintStream out) {
        out.println(sb.append(a).toString());
    }
}
