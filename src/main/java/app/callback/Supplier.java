/*
 * Single-method source that hands back an untyped Object from get.
 */
package app.callback;

public interface Supplier {
    Object get();
}
