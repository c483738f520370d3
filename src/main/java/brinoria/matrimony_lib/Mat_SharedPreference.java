package brinoria.matrimony_lib;

import android.content.Context;
import android.content.SharedPreferences;

/** The matrimony module's preferences (language, OTP and profile state, ids): "" and 0 when unset. */
public class Mat_SharedPreference {
    public static final String PREFS_NAME = "Mat_Pref";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
