/*
 * Subscribes to an array of sources strictly in order, starting each one only after the previous
 * completes, and completes downstream after the last. The inherited AtomicInteger counts pending
 * drain requests. A completion that arrives during subscribe therefore re-runs the loop instead of
 * recursing. The shared container holds the current source's disposable, and disposing it stops
 * the chain.
 */
package rx.completable;

import app.queue.DisposableHelper;

import disposables.Disposable;
import disposables.DisposableContainer;

import java.util.concurrent.atomic.AtomicInteger;

import reactive.MaybeObserver;
import reactive.MaybeSource;

public final class ArrayConcatObserver extends AtomicInteger implements MaybeObserver {
    /**
     * Position of the next source to subscribe; only the single active drain loop reads or
     * advances it.
     */
    public int index;
    public final MaybeObserver downstream;
    public final MaybeSource[] sources;
    public final DisposableContainer resources = new DisposableContainer();

    public ArrayConcatObserver(MaybeObserver MaybeObserver, MaybeSource[] MaybeSourceArr) {
        this.downstream = MaybeObserver;
        this.sources = MaybeSourceArr;
    }

    @Override // reactive.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.replace(this.resources, disposable);
    }

    @Override // reactive.MaybeObserver
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override // reactive.MaybeObserver
    public final void onComplete() {
        drain();
    }

    // Subscribes to the sources one after another; the counter keeps a single drain loop running.
    public final void drain() {
        if (!this.resources.isDisposed()) {
            // Only the caller that moves the counter from 0 runs the loop; other callers just add
            // a request, which the decrementAndGet check picks up.
            if (getAndIncrement() == 0) {
                do {
                    if (this.resources.isDisposed()) {
                        return;
                    }
                    int i = this.index;
                    this.index = i + 1;
                    MaybeSource[] MaybeSourceArr = this.sources;
                    // Example: with two sources, passes with i = 0 and i = 1 subscribe them, and
                    // the drain after the second completes sees i == 2 and completes downstream;
                    // an empty array completes at once.
                    if (i == MaybeSourceArr.length) {
                        this.downstream.onComplete();
                        return;
                    } else {
                        MaybeSource MaybeSource = MaybeSourceArr[i];
                        MaybeSource.subscribe(this);
                    }
                } while (decrementAndGet() != 0);
            }
        }
    }
}
