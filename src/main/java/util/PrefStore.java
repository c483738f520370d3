package util;

import android.content.Context;

/**
 * The app's "pref" preference file (read e, write o/n, dark-mode flag c); built as (kind, b) or
 * (kind, b, c), it also carries a kind and two values for the callbacks that receive it.
 */
public final class PrefStore {
    public final int a;
    public final Object b;
    public final Object c;

    public PrefStore(int a, Object b) {
        this(a, b, null);
    }

    public PrefStore(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public String e(Context context, String key) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, "");
    }

    public void o(Context context, String key, String value) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void n(Context context, String key, int value) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /** The stored dark-mode choice (on until set). */
    public Boolean c(Context context) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("CONFIG_MODE_CHANGE", true);
    }
}
