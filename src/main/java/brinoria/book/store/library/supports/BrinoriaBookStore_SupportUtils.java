/*
 * Static helpers that wrap cursor, string, intent, Retrofit and dialog calls. Most of them apply
 * Kotlin Intrinsics null checks, which throw a NullPointerException carrying the given message or
 * name. The class is abstract and holds no state, so each method stands alone.
 */
package brinoria.book.store.library.supports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.jobs.career.placement.activity.Job_lib_JobsMainActivity;
import brinoria.matrimony_lib.Matching_DataBaseHelper;
import brinoria.matrimony_lib.Network.Mat_ServerInstance;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/* Shared helper routines used across the library modules. */
public abstract class BrinoriaBookStore_SupportUtils {
    /**
     * Reads the column on the cursor's current row and throws if it is null. flag is startsWith's
     * ignoreCase argument, so "Chennai" with "chen" and flag true gives true.
     */
    public static boolean columnTextMatches(Cursor cursor, String column, String message, String other, boolean flag) {
        String string = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(string, message);
        return StringsKt.startsWith(string, other, flag);
    }

    public static boolean textEquals(TextView view, String value) {
        return Intrinsics.areEqual(view.getText().toString(), value);
    }

    /**
     * String.valueOf turns a missing extra into the text "null", so a missing key matches only the
     * value "null".
     */
    public static boolean intentExtraEquals(Job_lib_JobsMainActivity activity, String key, String value) {
        return Intrinsics.areEqual(String.valueOf(activity.getIntent().getStringExtra(key)), value);
    }

    /**
     * The result of moveToFirst is ignored. On an empty cursor the getString call throws
     * CursorIndexOutOfBoundsException.
     */
    public static String firstRowColumnChecked(Cursor cursor, String column, String message) {
        cursor.moveToFirst();
        String string = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

    /**
     * The result is start + offset - begin. For example, begin 2, start 3 and offset 4 give 5. It
     * throws if begin is greater than the end or the end passes the text length.
     */
    public static int subSequenceLength(int start, int offset, String text, int begin) {
        return text.subSequence(begin, start + offset).toString().length();
    }

    /**
     * The result can be negative when amount exceeds the length.
     */
    public static int lengthMinus(String text, int amount) {
        Intrinsics.checkNotNull(text);
        return text.length() - amount;
    }

    /**
     * The three parts are joined into one SQL string, and args binds its ? placeholders in order.
     */
    public static Cursor rawQueryConcat(String first, String second, String third, SQLiteDatabase database, String[] args) {
        return database.rawQuery(new StringBuilder(first).append(second).append(third).toString(), args);
    }

    public static Cursor queryConcat(String first, String second, String third, Matching_DataBaseHelper helper) {
        Cursor qry = helper.getQry(new StringBuilder(first).append(second).append(third).toString());
        Intrinsics.checkNotNull(qry);
        return qry;
    }

    /**
     * Both the list and its element are null-checked. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public static Object getNonNull(ArrayList list, int index) {
        Intrinsics.checkNotNull(list);
        Object item = list.get(index);
        Intrinsics.checkNotNull(item);
        return item;
    }

    /**
     * Retrofit.create builds an implementation of the given interface from the shared Retrofit
     * instance.
     */
    public static Object createService(Mat_ServerInstance instance, Class service) {
        Retrofit serverInstance = instance.getServerInstance();
        Intrinsics.checkNotNull(serverInstance);
        return serverInstance.create(service);
    }

    /**
     * callName and responseName appear only in the exception message. Retrofit's body() is null
     * for a non-2xx response.
     */
    public static Object responseBody(Call call, String callName, Response response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.body();
    }

    public static String subSequenceString(int start, int offset, String text, int begin) {
        return text.subSequence(begin, start + offset).toString();
    }

    /**
     * Same as firstRowColumnChecked, but with no null check, so a null column comes back as null.
     */
    public static String firstRowColumn(Cursor cursor, String column) {
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static String columnString(Cursor cursor, String column, String message) {
        String string = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

    public static String printAndConcat(PrintStream stream, String line, String first, String second) {
        stream.println(line);
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * String concatenation turns null into the text "null".
     */
    public static String asString(String text) {
        return "" + text;
    }

    /**
     * The result depends on the device's default locale, so the same text can lower-case
     * differently on different devices.
     */
    public static String toLowerCaseDefault(String localeMessage, String text, String resultMessage) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        String lower = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, resultMessage);
        return lower;
    }

    /**
     * The regex runs over target. input is only checked for null and reported under inputName.
     */
    public static String replaceAllPattern(String regex, String patternMessage, String input, String inputName,
                                           String target, String replacement, String resultMessage) {
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, patternMessage);
        Intrinsics.checkNotNullParameter(input, inputName);
        String replaced = pattern.matcher(target).replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(replaced, resultMessage);
        return replaced;
    }

    /**
     * Appends into the caller's builder, which keeps the added text after the call.
     */
    public static String appendObjectAndStrings(StringBuilder builder, Object value, String first, String second, String third) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendListAndStrings(StringBuilder builder, ArrayList list, String first, String second, String third) {
        builder.append(list);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendPreference(DiyaSharedPreference preference, Context context, String key, StringBuilder builder) {
        builder.append(preference.getString(context, key));
        return builder.toString();
    }

    public static StringBuilder printAndBuilder(PrintStream stream, String line, String start) {
        stream.println(line);
        return new StringBuilder(start);
    }

    /**
     * Joins in the order first, second, third, builder, last.
     */
    public static StringBuilder buildWithBuilder(String first, String second, String third, StringBuilder builder, String last) {
        return new StringBuilder(first).append(second).append(third).append(builder).append(last);
    }

    /**
     * put replaces any earlier value stored under the key.
     */
    public static StringBuilder putAndBuilder(HashMap map, String key, String value, String start) {
        map.put(key, value);
        return new StringBuilder(start);
    }

    /**
     * checked is only null-checked. A limit of 0 means no limit, and empty pieces are kept, so
     * "a,,b" split on "," gives a, an empty string, and b.
     */
    public static List splitWithPattern(String checked, String pattern, String input) {
        Intrinsics.checkNotNull(checked);
        return new Regex(pattern).split(input, 0);
    }

    /**
     * layout is a layout resource id inflated into the dialog.
     */
    public static void setupDialog(Dialog dialog, int layout, boolean cancelOnTouchOutside, boolean cancelable) {
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
    }

    /**
     * A null value is stored as the text "null".
     */
    public static void putExtraString(String value, Intent intent, String key) {
        intent.putExtra(key, "" + value);
    }

    public static void putMapString(String value, HashMap map, String key) {
        map.put(key, "" + value);
    }

    public static boolean subSequenceEquals(int start, int offset, String text, int begin, String other) {
        return Intrinsics.areEqual(text.subSequence(begin, start + offset).toString(), other);
    }

    /**
     * areEqual is null-safe, so a null column matches only a null value.
     */
    public static boolean firstRowColumnEquals(Cursor cursor, String column, String value) {
        cursor.moveToFirst();
        return Intrinsics.areEqual(cursor.getString(cursor.getColumnIndexOrThrow(column)), value);
    }
}
