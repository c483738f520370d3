/*
 * Declares a one-method error callback plus a shared BoundedCache constant, built with 16, that
 * implementers inherit.
 */
package app.threads;

import cache.BoundedCache;

public interface ExceptionHandler {
    BoundedCache defaultCache = new BoundedCache(16);

    void onError(Throwable t);
}
