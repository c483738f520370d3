/*
 * Holds one shared StoreP instance, created when this class is initialized.
 */
package app.registry;

import store.StoreP;

public abstract class StorePHolder {
    public static final StoreP store = new StoreP();
}
