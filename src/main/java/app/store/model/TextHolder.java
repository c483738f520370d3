/*
 * Mutable holder of one public string, text, initialised empty rather than null.
 */
package app.store.model;

public final class TextHolder {

    public String text = "";

}
