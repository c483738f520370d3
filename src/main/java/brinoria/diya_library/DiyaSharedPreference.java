package brinoria.diya_library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shop's own preferences (USER_ID, USER_MOBILE, USER_REG_STATUS, cart and wishlist counts, the
 * JSON lists handed between the cart and the order screens…). A missing string reads as "" and a
 * missing number as 0.
 */
public class DiyaSharedPreference {

    public static final String PREFS_NAME = "diya_store_preference";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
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

    /** The stored text for key, or defValue when none is stored. */
    public String getPreference(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
