/*
 * Declares one callback that passes a cart count, as an int, to its implementer.
 */
package brinoria.book.store.library.interfaces;

public interface BrinoriaBookStore_HomeCartCountUpdater {
    void refreshCount(int count);
}
