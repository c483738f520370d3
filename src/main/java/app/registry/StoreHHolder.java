/*
 * Holds one shared StoreH instance, created when this class is initialized.
 */
package app.registry;

import store.StoreH;

public abstract class StoreHHolder {
    public static final StoreH store = new StoreH();
}
