/*
 * Declares one no-argument callback, refreshCartCount; the implementer decides where the count
 * comes from.
 */
package brinoria.book.store.library.interfaces;

public interface BrinoriaBookStore_CartCountRefresher {
    void refreshCartCount();
}
