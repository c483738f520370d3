/*
 * Holds integer attribute identifiers as compile-time constants, named for the cursor, lines, item
 * size, spacing, radius and count of a pin-style entry view. The abstract class serves only as a
 * namespace for these values.
 */
package app.payment3;

public abstract class AttrIds {
  public static final int cursorColor = 2130969080;

  public static final int cursorWidth = 2130969082;

  public static final int hideLineWhenFilled = 2130969342;

  public static final int itemCount = 2130969400;

  public static final int itemHeight = 2130969402;

  public static final int itemRadius = 2130969413;

  public static final int itemSpacing = 2130969422;

  public static final int itemWidth = 2130969431;

  public static final int lineColor = 2130969536;

  public static final int lineWidth = 2130969545;

  public static final int pinViewStyle = 2130969839;

  public static final int viewTypePin = 2130970336;
}
