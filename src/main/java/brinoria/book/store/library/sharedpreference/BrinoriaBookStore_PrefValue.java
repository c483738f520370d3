/*
 * Reads and writes booleans, ints and strings in the app's shared preferences. Every call reopens
 * the file with the caller's Context, so one instance works with any Context. Each getter has its
 * own default for a missing key: getBoolean returns true, getBoolean1 false, getInt 0, getIntads
 * 1, and getString an empty string. Every write ends with commit, so it is written synchronously
 * before the method returns. A getter called right after a write therefore sees the new value.
 */
package brinoria.book.store.library.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values share one private file. Each key is prefixed with PREFS_val, so key "x" is stored as
 * "brinoria_book_x".
 */
public class BrinoriaBookStore_PrefValue {
    /**
     * Reassigned by every method and never read between calls, so it only holds the handle from
     * the latest call.
     */
    SharedPreferences prefrence;
    SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "brinoria_book_pref";
    public static final String PREFS_val = "brinoria_book_";

    public void putBoolean(Context current, String key, Boolean Value) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        // Keys of different types share one namespace, so putInt and putBoolean with the same key
        // overwrite each other. Reading a key back with the wrong getter throws
        // ClassCastException.
        editor.putBoolean(PREFS_val + key, Value);
        editor.commit();
    }

    public Boolean getBoolean(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefrence.getBoolean(PREFS_val + key, true);
    }

    public Boolean getBoolean1(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefrence.getBoolean(PREFS_val + key, false);
    }

    /**
     * Removes the prefixed key whatever type it holds, so removeBoolean, removeInt and
     * removeString behave the same.
     */
    public void removeBoolean(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.remove(PREFS_val + key);
        editor.commit();
    }

    public void putInt(Context current, String key, int Value) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.putInt(PREFS_val + key, Value);
        editor.commit();
    }


    public int getInt(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefrence.getInt(PREFS_val + key, 0);
    }

    public int getIntads(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefrence.getInt(PREFS_val + key, 1);
    }

    public void removeInt(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.remove(PREFS_val + key).commit();
    }

    public void putString(Context current, String key, String Value) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.putString(PREFS_val + key, Value);
        editor.commit();
    }


    public String getString(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefrence.getString(PREFS_val + key, "");
    }


    public void removeString(Context current, String key) {
        prefrence = current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefrence.edit();
        editor.remove(PREFS_val + key).commit();
    }

    public void clearSharedPreference(Context current) {

        prefrence = current.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = prefrence.edit();
        // clear drops every entry in the file, including keys written without the PREFS_val
        // prefix.
        editor.clear();
        editor.commit();
    }
}
