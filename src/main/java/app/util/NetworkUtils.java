package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/** Connection check and short toast used by the community screens before they call the server. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A 24-hour time as "hh:mm am/pm" (shopping list). */
    public static String formatTime(int hour, int minute) {
        return util.AppUtils.formatTime(hour, minute);
    }

    /** A day or month number padded to two digits. */
    public static String formatDatePart(String value) {
        return util.AppUtils.twoDigits(value);
    }

    public static void hideKeyboard(Context context, android.view.View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A field that takes input without raising the soft keyboard when focused. */
    public static void prepareEditText(Context context, android.widget.EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }
}
