/*
 * Reads text backwards one character at a time and reports each character's Unicode bidirectional
 * class, using a cached table for low code units.
 */
package app.text;

public final class BidiCharacterReader {

  /**
   * Holds Character.getDirectionality for every code unit below 0x700 (1792), filled once when the
   * class loads.
   */
  public static final byte[] directionTable = new byte[1792];

  static {
    for (int i = 0; i < 1792; i++) {
      directionTable[i] = (byte) Character.getDirectionality(i);
    }
  }

  public final CharSequence text;
  public final int end;
  public int index = 0;
  public char lastChar;

  public BidiCharacterReader(CharSequence text) {
    this.text = text;
    this.end = text.length();
  }

  /**
   * index must be above 0. A low surrogate is read together with its pair: for an emoji ending at
   * index 3, codePointBefore gives the full code point and index drops by 2 to 1. An unpaired low
   * surrogate moves index back by 1.
   */
  public final byte previousDirectionality() {
    lastChar = text.charAt(index - 1);

    if (Character.isLowSurrogate(lastChar)) {
      int codePoint = Character.codePointBefore(text, index);
      index -= Character.charCount(codePoint);
      return Character.getDirectionality(codePoint);
    }

    index--;
    return lastChar < 0x700 ? directionTable[lastChar] : Character.getDirectionality(lastChar);
  }
}
