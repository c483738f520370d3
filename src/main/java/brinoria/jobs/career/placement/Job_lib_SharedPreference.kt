/*
 * Stores and reads values in the app-private SharedPreferences file named by PREFS_NAME, with one
 * call per read, write or delete. Each method looks the file up again from the Context it is
 * given, so no setup call or call order is needed. Each write opens a new editor, makes one change
 * and calls commit(), which writes to disk before the method returns. Reads fall back to a fixed
 * default when the key is absent: false for booleans and 0 for ints.
 */
package brinoria.jobs.career.placement

import android.content.Context
import android.content.SharedPreferences

class Job_lib_SharedPreference {
    companion object {
        // Below is the name of the SharedPreference file.
        const val PREFS_NAME = "JOBS_LIB"
    }

    /**
     * Both fields are overwritten at the start of every method and are never read before that, so
     * they hold nothing a later call depends on.
     */
    private lateinit var prefrence: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor


    /**
     * Removes every key in this file at once, including keys that other parts of the app have
     * written.
     */
    fun clearSharedPreference(context: Context) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefrence.edit()
        editor.clear()
        editor.commit()
    }

    /**
     * removeString, removeInt and removeBoolean have the same body, because remove() deletes a key
     * whatever type of value it holds.
     */
    fun removeString(context: Context, key: String?) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefrence.edit()
        editor.remove(key)
        editor.commit()
    }

    fun removeInt(context: Context, key: String?) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefrence.edit()
        editor.remove(key)
        editor.commit()
    }

    fun removeBoolean(context: Context, key: String?) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefrence.edit()
        editor.remove(key)
        editor.commit()
    }

    fun putString(context: Context, key: String?, value: String?) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefrence.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * A missing key returns the default passed here, not null, so callers can't tell a missing key
     * from one that was stored with that value.
     */
    fun getString(context: Context, key: String?): String? {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefrence.getString(key, "")
    }

    /**
     * The value is unwrapped with !!, so a null value throws a NullPointerException before
     * anything is written.
     */
    fun putBoolean(context: Context, key: String?, value: Boolean?) {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefrence.edit()
        editor.putBoolean(key, value!!)
        editor.commit()
    }

    fun getBoolean(context: Context, key: String?): Boolean {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefrence.getBoolean(key, false)
    }

    /**
     * Returns the same value it stored, for example putInt(ctx, "k", 5) returns 5 after the
     * commit.
     */
    fun putInt(context: Context, key: String?, value: Int): Int {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefrence.edit()
        editor.putInt(key, value)
        editor.commit()
        return value
    }

    fun getInt(context: Context, key: String?): Int {
        prefrence = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefrence.getInt(key, 0)
    }
}
