/*
 * Empty interface with no methods, usable only as a shared marker type.
 */
package web.callback;

public interface BaseCallback {
}
