/*
 * Groups stateless static helpers used across the activities and fragments; no field is shared, so
 * the helpers can be called in any order. The string builders append their arguments in order
 * through StringBuilder, so a null argument becomes the text "null". The preference, cursor and
 * list readers use Kotlin Intrinsics checks, which turn a null context, value or list into a
 * NullPointerException before it is used or stored. The int converters accept only small 1-based
 * codes: the name converters fall back to the string "null", while the numeric ones throw.
 */
package brinoria.matrimony_lib.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_See_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.Model.Mat_Get_Mobile_Number;
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile;

/* Shared helpers for string building, preference reads, cursor access and int-constant names. */
public abstract class PrefReader {
    /**
     * Fetches the list from the companion on each call. A null list throws NullPointerException,
     * and an index outside 0 to size-1 throws IndexOutOfBoundsException. The element is returned
     * as Object, so callers cast it.
     */
    public static Object getProfileAt(Mat_My_Profile.Companion companion, int i) {
        List<Mat_Get_My_Profile> list = companion.getList();
        Intrinsics.checkNotNull(list);
        return list.get(i);
    }

    /**
     * Same pattern for the querys list of a Mat_Get_Mobile_Number: a null list throws
     * NullPointerException and a bad index throws IndexOutOfBoundsException.
     */
    public static Object getQueryAt(Mat_Get_Mobile_Number mat_Get_Mobile_Number, int i) {
        List<Mat_Get_Mobile_Number.Query> querys = mat_Get_Mobile_Number.getQuerys();
        Intrinsics.checkNotNull(querys);
        return querys.get(i);
    }

    /**
     * The int is appended as decimal digits. Example: ("Page ", 3, " of 5") gives "Page 3 of 5".
     */
    public static String concatWithInt(String before, int number, String after) {
        StringBuilder sb = new StringBuilder();
        sb.append(before);
        sb.append(number);
        sb.append(after);
        return sb.toString();
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text afterwards, and returns
     * everything in it. Example: a builder holding "a", given "b", "c" and "d", returns "abcd".
     */
    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached. message is used only as the text of the exception if the context
     * were null. The four methods below follow the same steps for other fragment types.
     */
    public static String readPrefFromFilterFragment(Mat_Filter_full_view_fragment fragment, String message, Mat_SharedPreference prefs, String key) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, message);
        return prefs.getString(context, key);
    }

    public static String readPrefFromMatchFragment(Mat_Match_full_view_fragment fragment, String message, Mat_SharedPreference prefs, String key) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, message);
        return prefs.getString(context, key);
    }

    public static String readPrefFromSeeFragment(Mat_See_full_view_fragment fragment, String message, Mat_SharedPreference prefs, String key) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, message);
        return prefs.getString(context, key);
    }

    public static String readPrefFromStepFourFragment(Mat_Step_four_fragment fragment, String message, Mat_SharedPreference prefs, String key) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, message);
        return prefs.getString(context, key);
    }

    public static String readPrefFromStepOneFragment(Mat_Step_one_fragment fragment, String message, Mat_SharedPreference prefs, String key) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, message);
        return prefs.getString(context, key);
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending before calling
     * toString.
     */
    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent. The value
     * replaces any earlier entry under key.
     */
    public static void putCursorString(Cursor cursor, String column, String message, HashMap map, String key) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        // The null check runs before put, so a null value throws NullPointerException carrying
        // message and leaves map unchanged.
        Intrinsics.checkNotNullExpressionValue(value, message);
        map.put(key, value);
    }

    /**
     * Works like putCursorString, except that it stores what companion.remove_array returns for
     * the cell text, not the text itself.
     */
    public static void putCursorArrayCompanion(Cursor cursor, String column, String message, Mat_Filter_profile.Companion companion, HashMap map, String key) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(value, message);
        map.put(key, companion.remove_array(value));
    }

    /**
     * Same as putCursorArrayCompanion, but remove_array is taken from a Mat_Utils instance.
     */
    public static void putCursorArrayUtils(Cursor cursor, String column, String message, Mat_Utils mat_Utils, HashMap map, String key) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(value, message);
        map.put(key, mat_Utils.remove_array(value));
    }

    /**
     * Concatenating with "" turns any CharSequence, such as an EditText's Editable, into a String,
     * so the extra is stored as a String. A null text is stored as "null".
     */
    public static void putExtraText(CharSequence text, Intent intent, String name) {
        intent.putExtra(name, "" + text);
    }

    /**
     * Appends in the order charSequence, str, charSequence2, str2 and returns nothing; the result
     * lives only in sb.
     */
    public static void appendCharSequences(StringBuilder sb, CharSequence charSequence, String str, CharSequence charSequence2, String str2) {
        sb.append(charSequence);
        sb.append(str);
        sb.append(charSequence2);
        sb.append(str2);
    }

    /**
     * Object version of appendCharSequences: each object is appended as its toString text, and
     * null as "null".
     */
    public static void appendObjects(StringBuilder sb, Object obj, String str, Object obj2, String str2) {
        sb.append(obj);
        sb.append(str);
        sb.append(obj2);
        sb.append(str2);
    }

    /**
     * Each call adds one CountryModel built from (first, second) to the end of the list.
     */
    public static void addCountry(ArrayList list, String first, String second) {
        // A null list fails here, before any model is built.
        Intrinsics.checkNotNull(list);
        list.add(new Mat_Mobile_Number.CountryModel(first, second));
    }

    /**
     * Reads the column of the cursor's current row, so the cursor must already be positioned on a
     * row.
     */
    public static boolean cursorEquals(Cursor cursor, String column, String expected) {
        // Intrinsics.areEqual treats two nulls as equal, so a null cell matches only a null
        // expected value.
        return Intrinsics.areEqual(cursor.getString(cursor.getColumnIndexOrThrow(column)), expected);
    }

    /**
     * Compares the tag's string form, so an Integer tag 7 matches "7". A view with no tag throws
     * NullPointerException from toString.
     */
    public static boolean tagEquals(TextView textView, String expected) {
        return Intrinsics.areEqual(textView.getTag().toString(), expected);
    }

    /**
     * Compares the current text of the view returned by getTxt_chane_name, converted to a String,
     * with expected.
     */
    public static boolean changeNameEquals(Mat_Step_one_fragment.Companion companion, String expected) {
        return Intrinsics.areEqual(companion.getTxt_chane_name().getText().toString(), expected);
    }

    /**
     * A null prefs throws NullPointerException. The activity is passed to getString in the Context
     * position.
     */
    public static boolean prefEquals(Mat_SharedPreference prefs, Mat_Match_List_New activity, String key, String expected) {
        Intrinsics.checkNotNull(prefs);
        return Intrinsics.areEqual(prefs.getString(activity, key), expected);
    }

    /**
     * Codes other than 1 and 2 return the four-letter string "null", not a null reference.
     */
    public static String protocolName(int i) {
        return i == 1 ? "TLS" : i == 2 ? "PLAINTEXT" : "null";
    }

    public static String directionName(int i) {
        return i == 1 ? "INBOUND" : i == 2 ? "OUTBOUND" : "null";
    }

    /**
     * Example: 3 gives "QUEUED", while 0 or 5 gives the string "null".
     */
    public static String stateName(int i) {
        return i == 1 ? "IDLE" : i == 2 ? "QUEUING" : i == 3 ? "QUEUED" : i == 4 ? "RUNNING" : "null";
    }

    /**
     * Codes 1 to 10 name the ten token kinds. For example, 5 gives "NAME" and 11 gives "null".
     */
    public static String jsonTokenName(int i) {
        return i == 1 ? "BEGIN_ARRAY" : i == 2 ? "END_ARRAY" : i == 3 ? "BEGIN_OBJECT" : i == 4 ? "END_OBJECT" : i == 5 ? "NAME" : i == 6 ? "STRING" : i == 7 ? "NUMBER" : i == 8 ? "BOOLEAN" : i == 9 ? "NULL" : i == 10 ? "END_DOCUMENT" : "null";
    }

    /**
     * Returns exactly what jsonTokenName returns for every input.
     */
    public static String jsonTokenTypeName(int i) {
        return i == 1 ? "BEGIN_ARRAY" : i == 2 ? "END_ARRAY" : i == 3 ? "BEGIN_OBJECT" : i == 4 ? "END_OBJECT" : i == 5 ? "NAME" : i == 6 ? "STRING" : i == 7 ? "NUMBER" : i == 8 ? "BOOLEAN" : i == 9 ? "NULL" : i == 10 ? "END_DOCUMENT" : "null";
    }

    /**
     * Builds a new array on each call, listing in order the ten codes the two token-name methods
     * accept.
     */
    public static int[] createTokenValues() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    /**
     * Maps 1 to 3, 2 to 1 and 3 to 2. Any other input reaches throw null, which throws
     * NullPointerException.
     */
    public static int toMode(int i) {
        if (i == 1) {
            return 3;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        throw null;
    }

    /**
     * Returns 96 for 1, 384 for 2 and -1 for 3. Other inputs throw NullPointerException, so
     * callers must stay within 1 to 3.
     */
    public static int toSizeLimit(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 384;
        }
        if (i == 3) {
            return -1;
        }
        throw null;
    }

    /**
     * Returns the code minus one as a long for 1 to 5; for example, 4 gives 3L. Anything else
     * throws NullPointerException.
     */
    public static long toLongValue(int i) {
        if (i == 1) {
            return 0L;
        }
        if (i == 2) {
            return 1L;
        }
        if (i == 3) {
            return 2L;
        }
        if (i == 4) {
            return 3L;
        }
        if (i == 5) {
            return 4L;
        }
        throw null;
    }

    /**
     * Same shape as toSizeLimit, except that code 2 gives 512 instead of 384.
     */
    public static int toBufferSize(int i) {
        if (i == 1) {
            return 96;
        }
        if (i == 2) {
            return 512;
        }
        if (i == 3) {
            return -1;
        }
        throw null;
    }
}
