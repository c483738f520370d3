package util;

import android.widget.TextView;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's small string helpers (called from many screens under this name): field checks, string
 * building, a one-entry request map and a labelled print.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** True when the field's text equals value (e.g. an empty or zero input). */
    public static boolean textEquals(TextView field, String value) {
        return field.getText().toString().equals(value);
    }

    public static String joinNumbers(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /** Appends map[key] to sb and returns the whole text. */
    public static String appendMapValue(Map map, String key, StringBuilder sb) {
        return sb.append(map.get(key)).toString();
    }

    /** A request map holding one entry. */
    public static HashMap<String, String> singleEntryMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** The first pieces of a text, to be finished by the caller. */
    public static StringBuilder startText(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void printLabelled(String label, String value, PrintStream out) {
        out.println(label + value);
    }
}
