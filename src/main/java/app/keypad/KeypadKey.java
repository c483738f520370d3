/*
 * Fixed set of keypad keys, each pairing the text shown on its button with a category number that
 * selects its button background.
 */
package app.keypad;

public enum KeypadKey {
    BACKSPACE("del", 5),
    C("C", 5),
    ZERO("0", 2),
    ONE("1", 2),
    TWO("2", 2),
    THREE("3", 2),
    FOUR("4", 2),
    FIVE("5", 2),
    SIX("6", 2),
    SEVEN("7", 2),
    EIGHT("8", 2),
    NINE("9", 2),
    PLUS(" + ", 3),
    MINUS(" - ", 3),
    MULTIPLY(" * ", 3),
    DIV(" / ", 3),
    DECIMAL_SEP(".", 7),
    CALCULATE("=", 6),
    OK("ok", 5),
    DUMMY("", 4);

    public final CharSequence label;
    /**
     * Values here run from 2 to 7; KeypadOrAppAdapter maps each to a drawable.
     */
    public final int category;

    KeypadKey(String label, int category) {
        this.label = label;
        this.category = category;
    }
}
