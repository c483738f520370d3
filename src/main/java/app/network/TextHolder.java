/*
 * Plain mutable holder for one string value, initially null.
 */
package app.network;

public final class TextHolder {
    public String value;
}
