/*
 * Declares two callback hooks, one for before filtering and one for after.
 */
package brinoria.book.store.library.searchdialog.core;

public interface BrinoriaBookStore_OnPerformFilterListener {
    void doBeforeFiltering();
    void doAfterFiltering();
}
