/*
 * Lazily builds and caches the continuation that resumption should go through. intercepted() looks
 * up the context element under NetworkHelper.Key and, if present, wraps this object in a
 * DispatchedContinuation using that element as a Dispatcher; otherwise it uses this object itself.
 * releaseIntercepted() releases a wrapper that differs from this object and then stores
 * CompletedContinuation.INSTANCE. After that, intercepted() returns that marker and does not
 * rebuild. The context comes either from the constructor or from the given continuation.
 */
package app.coroutine;

import support.Intrinsics;

import dispatch.Dispatcher;

import app.quadevik.NetworkHelper;

import continuation.ContinuationInterceptor;
import continuation.Continuation;
import continuation.CoroutineContext;
import continuation.Element;

import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class InterceptedContinuation extends BaseContinuation {
    private transient Continuation intercepted;
    private final CoroutineContext _context;

    public InterceptedContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    public final Continuation intercepted() {
        Continuation intercepted = this.intercepted;
        if (intercepted == null) {
            CoroutineContext context = getContext();
            int marker = ContinuationInterceptor.MARKER;
            // The interceptor found here must also be a Dispatcher, because the cast on the next
            // line assumes it.
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) context.get(NetworkHelper.Key);
            if (continuationInterceptor != null) {
                Dispatcher dispatcher = (Dispatcher) continuationInterceptor;
                intercepted = new DispatchedContinuation(dispatcher, this);
            } else {
                intercepted = this;
            }
            // The result is cached so that later calls reuse the same wrapper instead of
            // allocating a new one each time.
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Only a real wrapper needs releasing; when no interceptor was found, the cache holds this
        // object itself.
        if (continuation != null && continuation != this) {
            CoroutineContext context = getContext();
            int marker = ContinuationInterceptor.MARKER;
            Element element = context.get(NetworkHelper.Key);
            // The interceptor must still be present in the context at release time, or this check
            // fails before the wrapper is released.
            Intrinsics.checkNotNull(element);
            ((DispatchedContinuation) continuation).release();
        }
        // The completed marker replaces the cache even when nothing was intercepted.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // A null context, for example from the single-argument constructor with a null
        // continuation, fails here on first use rather than at construction.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public InterceptedContinuation(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
