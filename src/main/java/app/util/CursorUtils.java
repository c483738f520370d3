package app.util;

import android.database.Cursor;

import java.util.List;

/** Reads one named column of a cursor's current row into a list, for the spinner and pager lists. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** Adds the current row's value of the column, as a string, to the list. */
    public static void addColumnString(Cursor cursor, String column, List list) {
        list.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }

    /** Same as addColumnString: the screens that read text and ids both keep them as strings. */
    public static void addColumnValue(Cursor cursor, String column, List list) {
        addColumnString(cursor, column, list);
    }

    /** Whether the current row's text in the column equals value (market-rate views). */
    public static boolean columnEquals(Cursor cursor, String column, String value) {
        return value.equals(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }
}
