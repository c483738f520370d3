/*
 * Holds one shared StoreI instance, created when this class is initialized.
 */
package app.registry;

import store.StoreI;

public abstract class StoreIHolder {
    public static final StoreI store = new StoreI();
}
