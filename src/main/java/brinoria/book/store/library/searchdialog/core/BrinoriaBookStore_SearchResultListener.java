/*
 * Callback that receives a chosen item, its position and the search dialog it came from.
 */
package brinoria.book.store.library.searchdialog.core;

public interface BrinoriaBookStore_SearchResultListener<T> {
    void onSelected(BrinoriaBookStore_BaseSearchDialogCompat dialog, T item, int position);
}
