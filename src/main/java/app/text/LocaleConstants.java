/*
 * Holds a flags constant set to zero; the static block also builds and discards a Locale.
 */
package app.text;

import java.util.Locale;

public abstract class LocaleConstants {

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        new Locale("", "");
    }
}
