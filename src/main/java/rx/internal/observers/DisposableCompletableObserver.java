/*
 * MaybeObserver that keeps its own upstream Disposable in the AtomicReference it extends.
 * onSubscribe sets that reference once, and either terminal event marks it disposed. Errors are
 * wrapped and passed to the global error reporter instead of being rethrown.
 */
package rx.internal.observers;

import app.common.ApiClient;

import app.core.MaybeObserver;

import app.disposables.Disposable;

import app.io.ExceptionWrapper;

import app.queue.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableCompletableObserver
extends AtomicReference
implements MaybeObserver,
Disposable {
    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        this.lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable object) {
        this.lazySet(DisposableHelper.DISPOSED);
        object = new ExceptionWrapper((Throwable)object);
        ApiClient.reportError(object);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
