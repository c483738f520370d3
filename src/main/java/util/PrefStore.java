package util;

import android.content.Context;

/**
 * The app's "pref" preference file (read getString, write putString/putInt, dark-mode flag
 * isDarkMode); built as (kind, first) or (kind, first, second), it also carries a kind and two
 * values for the callbacks that receive it.
 */
public final class PrefStore {
    public final int kind;
    public final Object first;
    public final Object second;

    public PrefStore(int kind, Object first) {
        this(kind, first, null);
    }

    public PrefStore(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public String getString(Context context, String key) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void putInt(Context context, String key, int value) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /** The stored dark-mode choice (on until set). */
    public Boolean isDarkMode(Context context) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("CONFIG_MODE_CHANGE", true);
    }
}
