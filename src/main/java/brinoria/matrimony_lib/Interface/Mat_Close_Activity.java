/*
 * Callback with one method, close(), for an implementer to act on.
 */
package brinoria.matrimony_lib.Interface;

public interface Mat_Close_Activity {
    public void close();
}
