/*
 * Callback that receives a Supplier through its single deliver method.
 */
package app.callback;

public interface Listener {
    void deliver(Supplier supplier);
}
