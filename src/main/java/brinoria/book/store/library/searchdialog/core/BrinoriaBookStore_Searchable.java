/*
 * Contract for items that can be searched: each one supplies a title string through getTitle.
 */
package brinoria.book.store.library.searchdialog.core;

public interface BrinoriaBookStore_Searchable {
    String getTitle();
}
