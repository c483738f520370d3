/*
 * Enum with one constant, BENGALI, holding its code strings in a fixed-size list.
 */
package app.language;

import java.util.Arrays;
import java.util.List;

public enum Language {

    BENGALI ("beng", "bng2");

    public final List codes;

    Language (String... codes) {
        this.codes = Arrays.asList(codes);
    }
}
