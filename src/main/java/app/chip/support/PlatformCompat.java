/*
 * Static one-line wrappers around platform calls for crypto patterns, the hand pointer icon,
 * locale list equality, collection spliterators and drag-and-drop permissions.
 */
package app.chip.support;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.PointerIcon;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class PlatformCompat {

    public static void noOp() {}

    /**
     * A pattern of 0 encrypted blocks and 0 skipped blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern newEmptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int number1, int number2) {
        return new MediaCodec.CryptoInfo.Pattern(number1, number2);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    /**
     * The arguments are reversed relative to equals: localeList is the receiver and other is the
     * value compared.
     */
    public static boolean localeListEquals(
            Object other,
            LocaleList localeList
    ) {
        return localeList.equals(other);
    }

    public static Spliterator spliteratorOf(Collection collection) {
        // The spliterator reports these characteristics, plus SIZED and SUBSIZED, without checking
        // them. The collection must therefore hold no nulls and must not change during traversal.
        return Spliterators.spliterator(collection, Spliterator.ORDERED |
                                                    Spliterator.NONNULL |
                                                    Spliterator.IMMUTABLE);
    }

    public static void requestDragPermissions(
            Activity activity, DragEvent dragEvent
    ) {
        // The returned permissions object is discarded.
        activity.requestDragAndDropPermissions(dragEvent);
    }
}
