/*
 * Callback interface that receives a typed list of items through onFilter.
 */
package brinoria.book.store.library.searchdialog.core;

import java.util.ArrayList;

public interface BrinoriaBookStore_FilterResultListener<T> {
    void onFilter(ArrayList<T> items);
}
