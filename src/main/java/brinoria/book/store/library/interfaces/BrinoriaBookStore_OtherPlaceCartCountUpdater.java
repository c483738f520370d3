/*
 * Declares one callback that passes a cart count as an int; its signature matches the home
 * updater's, but the two types are unrelated.
 */
package brinoria.book.store.library.interfaces;

public interface BrinoriaBookStore_OtherPlaceCartCountUpdater {

    void refreshCount(int count);
}
