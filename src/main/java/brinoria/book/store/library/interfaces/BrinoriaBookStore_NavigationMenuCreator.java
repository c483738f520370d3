/*
 * Declares two callbacks: one switches a navigation menu on or off, and one builds it from a list
 * of string-keyed maps.
 */
package brinoria.book.store.library.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

public interface BrinoriaBookStore_NavigationMenuCreator {
    void navigationMenuSetEnable(boolean isEnable);

    void createNavigationMenu(ArrayList<HashMap<String, Object>> list);
}
