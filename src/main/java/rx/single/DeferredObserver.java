/*
 * Passes errors to a. On subscribe it keeps the new upstream only if bd.b_2.k accepts it, then
 * calls a.f(this). cancel sets state 4, clears b and calls d() on that upstream.
 */
package rx.single;

import wc.s_2;

public final class DeferredObserver
extends nd.c_2
implements s_2
{

    public yc.b_2 upstream;

    @Override
    public final void cancel() {
        set(4);
        b = null;
        upstream.d();
    }

    @Override
    public final void onError(Throwable e) {
        a.onError(e);
    }

    @Override
    public final void b(yc.b_2 d) {
        if (bd.b_2.k(upstream, d)) {
            upstream = d;
            a.f(this);
        }
    }

    public DeferredObserver(ci.b_2 actualSubscriber) {
        super(actualSubscriber);
    }
}
