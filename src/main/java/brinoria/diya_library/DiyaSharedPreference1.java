package brinoria.diya_library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The host app's "pref" file, read for the day/night choice it stores (CONFIG_MODE_CHANGE_FIRST,
 * CONFIG_MODE_CHANGE), so the shop follows the app's theme.
 */
public class DiyaSharedPreference1 {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }
}
