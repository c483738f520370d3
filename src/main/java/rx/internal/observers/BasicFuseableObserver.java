/*
 * Base for observers placed between an upstream Disposable and a downstream CompletableObserver.
 * It forwards terminal signals at most once and exposes the upstream's queue when the upstream
 * offers one. onSubscribe must run first: it stores the upstream and, if that upstream is a
 * CombinedQueue, the queue that clear and isEmpty delegate to. It then hands this object
 * downstream.
 */
package rx.internal.observers;

import app.common.ApiClient;

import app.core.CompletableObserver;

import app.disposables.Disposable;

import app.queue.DisposableHelper;

import collections.queue.CombinedQueue;

public abstract class BasicFuseableObserver
implements CompletableObserver,
CombinedQueue {
    public final CompletableObserver downstream;
    public boolean done;
    public int fusionMode;
    public CombinedQueue queueSubscription;
    public Disposable upstream;

    public BasicFuseableObserver(CompletableObserver completableObserver) {
        this.downstream = completableObserver;
    }

    @Override
    public final void clear() {
        this.queueSubscription.clear();
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public final void onComplete() {
        // The done flag makes either terminal signal final: a later onComplete is dropped, and a
        // later onError goes to the global error reporter.
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done) {
            ApiClient.reportError(throwable);
            return;
        }
        this.done = true;
        this.downstream.onError(throwable);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof CombinedQueue) {
                this.queueSubscription = (CombinedQueue)disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean offer(Object object) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
