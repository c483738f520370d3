/*
 * Serves two separate uses through the untyped context and key fields. With the no-argument
 * constructor, the get and put methods read and write one private preferences file. Each call
 * leaves the last preferences object in key, and each put leaves its editor in context. With the
 * two-argument constructor, getStatus and setStatus keep one int per showcase id in
 * material_showcaseview_prefs, casting the fields back to Context and String.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    // Holds the showcase context, or the last editor used for a write.
    public Object context;
    // Holds the showcase id, or the last preferences opened.
    public Object key;

    public PrefsHelper() {
    }

    public final Boolean getBooleanPref(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        this.key = sharedPreferences;
        // A missing add_remove entry reads as true. Missing int and string keys read as 0 and an
        // empty string.
        return Boolean.valueOf(sharedPreferences.getBoolean("add_remove", true));
    }

    public final int getIntPref(Context context, String prefKey) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        this.key = sharedPreferences;
        return sharedPreferences.getInt(prefKey, 0);
    }

    public final String getStringPref(Context context, String prefKey) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        this.key = sharedPreferences;
        return sharedPreferences.getString(prefKey, "");
    }

    public final void putIntPref(Context context, String prefKey, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        this.key = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.context = edit;
        edit.putInt(prefKey, value);
        // commit writes synchronously, and its boolean result is ignored. setStatus uses apply,
        // which writes in the background.
        edit.commit();
    }

    public final void putStringPref(Context context, String prefKey, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        this.key = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.context = edit;
        edit.putString(prefKey, value);
        edit.commit();
    }

    public PrefsHelper(Context context, String showcaseId) {
        this.context = context;
        this.key = showcaseId;
    }

    /**
     * Requires the two-argument constructor, with the fields still holding the Context and the
     * showcase id. For example, id intro uses the key status_intro. An id never set reads as 0.
     */
    public final int getStatus() {
        return ((Context) this.context).getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE).getInt("status_" + ((String) this.key), 0);
    }

    public final void setStatus(int status) {
        ((Context) this.context).getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE).edit().putInt("status_" + ((String) this.key), status).apply();
    }
}
