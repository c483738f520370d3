package util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/** The app's own small helpers (online check, toasts, version, device id, note rows, number words). */
public final class AppUtils {

    /** True when a network connection is up. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Pads a day, month or minute to two digits: "5" gives "05". */
    public static String twoDigits(String value) {
        return value.length() == 1 ? "0" + value : value;
    }

    /** A 24-hour time as "hh:mm am/pm". */
    public static String formatTime(int hour, int minute) {
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return twoDigits("" + h) + ":" + twoDigits("" + minute) + " " + (hour >= 12 ? "pm" : "am");
    }

    /** The last waiting dialog made by newProgressDialog, so a later step can dismiss it. */
    public static ProgressDialog lastProgressDialog;

    /** A waiting dialog with the given message; the caller shows it. */
    public static ProgressDialog newProgressDialog(Context context, String message, Boolean cancelable) {
        ProgressDialog dialog = lastProgressDialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** The installed version code. */
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The version code stored as "fcm_update" once the server has the token. */
    public static int tokenVersionCode(Context context) {
        return versionCode(context);
    }

    /** The app's name. */
    public static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The device's ANDROID_ID. */
    public static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The device's maker and model. */
    public static String deviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Adds a note to myDB.notes. */
    public static void insertNote(SQLiteDatabase db, String des, String date, String time, String day, String month, String year, String remind) {
        db.execSQL("insert into notes (des,date,time,isremaind,isclose,day,month,year) values(?,?,?,?,'0',?,?,?)",
                new Object[]{des, date, time, remind, day, month, year});
    }

    /** Updates the note with the given id. */
    public static void updateNote(SQLiteDatabase db, String des, String id, String time, String day, String month, String year, String remind, String date) {
        db.execSQL("update notes set des=?,date=?,time=?,day=?,month=?,year=?,isremaind=? where id = ?",
                new Object[]{des, date, time, day, month, year, remind, id});
    }

    /** The id of the newest open note with this date, time and text (the alarm's request code). */
    public static int findNoteId(Context context, SQLiteDatabase db, String date, String time, String des) {
        Cursor cursor = db.rawQuery("select id from notes where date = ? and time = ? and des = ? and isclose='0' order by id desc",
                new String[]{date, time, des});
        int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return id;
    }

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
            "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    /** An amount in words, Indian style: 123456 gives "One Lakh Twenty Three Thousand Four Hundred Fifty Six". */
    public static String amountInWords(int number) {
        if (number == 0) {
            return "Zero";
        }
        StringBuilder words = new StringBuilder();
        int[] units = {10000000, 100000, 1000, 100};
        String[] names = {"Crore", "Lakh", "Thousand", "Hundred"};
        for (int i = 0; i < units.length; i++) {
            if (number >= units[i]) {
                words.append(amountInWords(number / units[i])).append(' ').append(names[i]).append(' ');
                number %= units[i];
            }
        }
        if (number >= 20) {
            words.append(TENS[number / 10]).append(' ');
            number %= 10;
        }
        if (number > 0) {
            words.append(ONES[number]);
        }
        return words.toString().trim();
    }
}
