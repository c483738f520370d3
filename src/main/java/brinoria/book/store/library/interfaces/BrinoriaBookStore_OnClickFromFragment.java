/*
 * Declares one no-argument click callback, named for calls that come from a fragment.
 */
package brinoria.book.store.library.interfaces;

public interface BrinoriaBookStore_OnClickFromFragment {
    void OnClickCallbackFromFragment();
}
