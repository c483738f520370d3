/*
 * Reads and writes single int and string values in one private SharedPreferences file, returning 0
 * or the empty string for keys that are missing.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsHelper {
    /**
     * Replaced by each put call; every put commits its one change through apply.
     */
    public SharedPreferences.Editor editor;

    public final int getInt(Context context, String string) {
        SharedPreferences shared = context.getSharedPreferences("", Context.MODE_PRIVATE);

        // A key stored with a non-int value makes getInt throw ClassCastException instead of
        // returning the default.
        return shared.getInt(string, 0);
    }

    public final String getString(Context context, String string) {
        SharedPreferences shared = context.getSharedPreferences("", Context.MODE_PRIVATE);

        return shared.getString(string, "");
    }

    /** Same as getString: the name several callers use. */
    public final String getString2(Context context, String string) {
        return getString(context, string);
    }

    public final void putInt(Context context, String string, int i) {
        SharedPreferences shared = context.getSharedPreferences("", Context.MODE_PRIVATE);

        editor = shared.edit();
        editor.putInt(string, i);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        editor.apply();
    }

    public final void putString(Context context, String string, String str) {
        SharedPreferences shared = context.getSharedPreferences("", Context.MODE_PRIVATE);

        editor = shared.edit();
        editor.putString(string, str);
        editor.apply();
    }
}
