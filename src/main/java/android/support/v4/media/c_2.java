package android.support.v4.media;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import java.io.PrintStream;

/** The app's small string helpers: field lengths, joins, and text set on views. */
public final class c_2 {

    /** Length of a field's trimmed text (0 when empty). */
    public static int A(EditText field) {
        return field.getText().toString().trim().length();
    }

    public static int b(EditText field) {
        return A(field);
    }

    public static String d(String prefix, int n) {
        return prefix + n;
    }

    public static String h(String a, String b) {
        return a + b;
    }

    public static String k(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String l(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String m(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder p(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Shows sb + a on the view and hands back a new builder holding rest. */
    public static StringBuilder r(StringBuilder sb, String a, TextView view, String rest) {
        sb.append(a);
        view.setText(sb.toString());
        return new StringBuilder(rest);
    }

    /** Shows a column of the cursor's current row on the view. */
    public static void t(Cursor cursor, String column, TextView view) {
        view.setText(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }

    /** Stands where a listener of a type this app never registers was cast. */
    public static void v(Object listener) {
    }

    public static void w(String a, String b, TextView view) {
        view.setText(a + b);
    }

    public static void y(StringBuilder sb, String a, TextView view) {
        view.setText(sb.append(a).toString());
    }

    public static void z(StringBuilder sb, String a, PrintStream out) {
        out.println(sb.append(a).toString());
    }
}
