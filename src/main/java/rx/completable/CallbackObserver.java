/*
 * Wraps a downstream observer and runs the parent CallbackSource's hooks around each signal.
 * Subscription runs the subscribe hook first. The error and complete paths run their own hook and
 * then the after-terminate hook before signalling downstream, and the finally hook after it.
 * Disposing runs the dispose hook and then disposes upstream. Once upstream holds the DISPOSED
 * marker, a later completion is dropped and a later error is reported as undeliverable.
 */
package rx.completable;

import app.queue.DisposableHelper;
import app.queue.EmptyQueue;

import disposables.Disposable;

import app.io.CompositeException;

import reactive.MaybeObserver;

import support.ApiClient;

public final class CallbackObserver implements MaybeObserver, Disposable {
    public Disposable upstream;
    public final CallbackSource parent;
    public final MaybeObserver downstream;

    public CallbackObserver(CallbackSource CallbackSource, MaybeObserver MaybeObserver) {
        this.parent = CallbackSource;
        this.downstream = MaybeObserver;
    }

    @Override // reactive.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        try {
            // If this hook throws, the incoming disposable is disposed and downstream gets an
            // empty disposable followed by the error, so it still sees onSubscribe before onError.
            this.parent.onSubscribeAction.accept(disposable);
        } catch (Throwable th) {
            ApiClient.throwIfFatal(th);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSubscribe(EmptyQueue.INSTANCE);
            this.downstream.onError(th);
            return;
        }
        // validate rejects a second subscription while upstream is already set.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // reactive.MaybeObserver
    public final void onError(Throwable th) {
        CallbackSource callbackSource = this.parent;
        if (this.upstream == DisposableHelper.DISPOSED) {
            ApiClient.reportUndeliverable(th);
            return;
        }
        try {
            callbackSource.onErrorAction.accept(th);
            callbackSource.onAfterTerminate.run();
        } catch (Throwable callbackError) {
            ApiClient.throwIfFatal(callbackError);
            // Both the original error and the hook's error reach downstream, combined in one
            // CompositeException.
            th = new CompositeException(th, callbackError);
        }
        this.downstream.onError(th);
        try {
            callbackSource.onFinally.run();
        } catch (Throwable finallyError) {
            ApiClient.throwIfFatal(finallyError);
            // Downstream has already terminated, so a failing finally hook can only be reported
            // globally.
            ApiClient.reportUndeliverable(finallyError);
        }
    }

    @Override // reactive.MaybeObserver
    public final void onComplete() {
        CallbackSource callbackSource = this.parent;
        if (this.upstream == DisposableHelper.DISPOSED) {
            return;
        }
        try {
            callbackSource.onCompleteAction.run();
            callbackSource.onAfterTerminate.run();
        } catch (Throwable th) {
            ApiClient.throwIfFatal(th);
            // A failing complete hook turns completion into an error, and onFinally is not run on
            // this path.
            this.downstream.onError(th);
            return;
        }
        this.downstream.onComplete();
        try {
            callbackSource.onFinally.run();
        } catch (Throwable finallyError) {
            ApiClient.throwIfFatal(finallyError);
            ApiClient.reportUndeliverable(finallyError);
        }
    }

    @Override // disposables.Disposable
    public final void dispose() {
        try {
            this.parent.onDisposeAction.run();
        } catch (Throwable th) {
            ApiClient.throwIfFatal(th);
            ApiClient.reportUndeliverable(th);
        }
        this.upstream.dispose();
    }
}
