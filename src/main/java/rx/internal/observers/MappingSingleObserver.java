/*
 * Wraps a downstream SingleObserver and, depending on kind, runs a side action taken from payload
 * before forwarding a signal. The callback sees each event first, and downstream gets it unchanged
 * unless the callback throws.
 */
package rx.internal.observers;

import app.common.ApiClient;

import app.core.SingleObserver;

import app.disposables.Disposable;

import app.functions.Consumer;

import app.io.CompositeException;

import app.queue.DisposableHelper;

import rx.single.SwitchSingle;

import java.util.concurrent.atomic.AtomicReference;

public final class MappingSingleObserver
implements SingleObserver {
    public final SingleObserver downstream;
    public final int kind;
    public final Object payload;

    // kind 0 replaces the disposable held by payload, kind 1 hands errors and other kinds hand values to payload's consumer first
    public MappingSingleObserver(Object object, SingleObserver singleObserver, int n) {
        this.kind = n;
        this.payload = object;
        this.downstream = singleObserver;
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 1: {
                try {
                    ((Consumer)((SwitchSingle)this.payload).mapper).accept(throwable);
                }
                catch (Throwable error) {
                    ApiClient.throwIfFatal(error);
                    // When the consumer throws, throwIfFatal sees its error first, then downstream
                    // gets a CompositeException holding both the original error and the
                    // consumer's.
                    throwable = new CompositeException(throwable, error);
                }
                this.downstream.onError(throwable);
                return;
            }
            // Kind 0 and kinds 2 and up forward errors untouched.
            default: {
                this.downstream.onError(throwable);
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0: {
                // Kind 0 never calls downstream.onSubscribe; the disposable is only stored in
                // payload's AtomicReference.
                DisposableHelper.replace((AtomicReference)this.payload, disposable);
                return;
            }
            default: {
                this.downstream.onSubscribe(disposable);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        int n = this.kind;
        SingleObserver singleObserver = this.downstream;
        switch (n) {
            case 0:
            case 1: {
                singleObserver.onSuccess(object);
                return;
            }
            default: {
                // A consumer failure replaces success: downstream gets onError with the consumer's
                // throwable and never onSuccess.
                try {
                    ((Consumer)((SwitchSingle)this.payload).mapper).accept(object);
                }
                catch (Throwable throwable) {
                    ApiClient.throwIfFatal(throwable);
                    singleObserver.onError(throwable);
                    return;
                }
                singleObserver.onSuccess(object);
                return;
            }
        }
    }
}
