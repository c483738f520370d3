/*
 * Mutable pair of public strings, key and value, both initialised empty rather than null.
 */
package app.store.model;

public final class KeyValuePair {
    public String key = "";
    public String value = "";
}
