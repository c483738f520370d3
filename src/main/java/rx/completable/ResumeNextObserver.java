/*
 * On error, asks the parent operator's mapper, a Function, for a fallback source and subscribes an
 * InnerForwarder to it; completion passes straight through. SourceOperator creates the arbiter
 * container and hands it to downstream before this observer subscribes. The container collects
 * both the original and the fallback disposables, so one dispose cancels whichever is running.
 */
package rx.completable;

import disposables.Disposable;
import disposables.DisposableContainer;

import app.io.CompositeException;

import functions.Function;

import reactive.MaybeObserver;
import reactive.MaybeSource;

import support.ApiClient;

public final class ResumeNextObserver implements MaybeObserver {
    public final SourceOperator parent;
    public final MaybeObserver downstream;
    public final DisposableContainer arbiter;

    public ResumeNextObserver(SourceOperator SourceOperator, MaybeObserver MaybeObserver, DisposableContainer DisposableContainer) {
        this.parent = SourceOperator;
        this.downstream = MaybeObserver;
        this.arbiter = DisposableContainer;
    }

    @Override // reactive.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        this.arbiter.add(disposable);
    }

    @Override // reactive.MaybeObserver
    public final void onError(Throwable th) {
        MaybeSource next;
        try {
            next = (MaybeSource) ((Function) this.parent.mapper).apply(th);
        } catch (Throwable mapperError) {
            ApiClient.throwIfFatal(mapperError);
            // In this composite the mapper's error comes first and the original error second.
            this.downstream.onError(new CompositeException(mapperError, th));
            return;
        }
        // A null fallback becomes a NullPointerException whose cause is the original error, so
        // that error is kept.
        if (next == null) {
            NullPointerException nullPointerException = new NullPointerException("The CompletableConsumable returned is null");
            nullPointerException.initCause(th);
            this.downstream.onError(nullPointerException);
            return;
        }
        next.subscribe(new InnerForwarder(this));
    }

    @Override // reactive.MaybeObserver
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
