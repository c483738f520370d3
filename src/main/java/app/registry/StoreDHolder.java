/*
 * Holds one shared StoreD instance, created when this class is initialized.
 */
package app.registry;

import store.StoreD;

public abstract class StoreDHolder {
    public static final StoreD store = new StoreD();
}
