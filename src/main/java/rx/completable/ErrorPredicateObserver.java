/*
 * Sits between a source and its downstream, passing subscription and completion through unchanged
 * and filtering errors through the parent operator's mapper, used here as a Predicate. A matching
 * error becomes completion and a non-matching one passes on. If the predicate itself throws, both
 * errors go downstream together, the original first. The parent is read only for its mapper, so
 * this observer keeps no state of its own.
 */
package rx.completable;

import disposables.Disposable;

import app.io.CompositeException;

import functions.Predicate;

import reactive.MaybeObserver;

import support.ApiClient;

public final class ErrorPredicateObserver implements MaybeObserver {
    public final SourceOperator parent;
    public final MaybeObserver downstream;

    public ErrorPredicateObserver(SourceOperator SourceOperator, MaybeObserver MaybeObserver) {
        this.parent = SourceOperator;
        this.downstream = MaybeObserver;
    }

    @Override // reactive.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    // Errors accepted by the predicate are turned into completion.
    @Override // reactive.MaybeObserver
    public final void onError(Throwable th) {
        boolean matches;
        try {
            matches = ((Predicate) this.parent.mapper).test(th);
        } catch (Throwable predicateError) {
            ApiClient.throwIfFatal(predicateError);
            this.downstream.onError(new CompositeException(th, predicateError));
            return;
        }
        if (matches) {
            this.downstream.onComplete();
        } else {
            this.downstream.onError(th);
        }
    }

    @Override // reactive.MaybeObserver
    public final void onComplete() {
        this.downstream.onComplete();
    }
}
