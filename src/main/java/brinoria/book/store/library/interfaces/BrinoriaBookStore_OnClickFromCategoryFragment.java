/*
 * Declares one no-argument click callback, named for calls that come from a category fragment.
 */
package brinoria.book.store.library.interfaces;

public interface BrinoriaBookStore_OnClickFromCategoryFragment {
    void OnClickCallbackFromCategoryFragment();
}
