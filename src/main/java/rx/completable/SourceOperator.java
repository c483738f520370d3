/*
 * Adapts a source with a mapper whose meaning depends on kind. It may be a Predicate that turns
 * matching errors into completion, or a Function that produces a fallback source. Otherwise it is
 * a Function applied through MapSingleObserver to the item of a Single. Each subscription creates
 * a fresh observer that links this operator to the subscriber.
 */
package rx.completable;

import disposables.DisposableContainer;

import functions.Function;

import observers.MapSingleObserver;

import reactive.MaybeObserver;
import reactive.MaybeSource;
import reactive.Single;
import reactive.SingleSource;

public final class SourceOperator extends MaybeSource {
    public final int kind;
    public final Object source;
    public final Object mapper;

    public SourceOperator(int kind, Object source, Object mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    // 0: completes on errors the predicate accepts, 1: resumes with the source the function returns,
    // otherwise: subscribes a single through MapSingleObserver
    @Override // reactive.MaybeSource
    public final void subscribeActual(MaybeObserver observer) {
        switch (this.kind) {
            case 0:
                ((MaybeSource) this.source).subscribe(new ErrorPredicateObserver(this, observer));
                return;
            case 1:
                DisposableContainer disposableContainer = new DisposableContainer();
                // The container reaches downstream before the source is subscribed, so a dispose
                // request also covers the fallback that ResumeNextObserver adds later.
                observer.onSubscribe(disposableContainer);
                ((MaybeSource) this.source).subscribe(new ResumeNextObserver(this, observer, disposableContainer));
                return;
            default:
                MapSingleObserver mapSingleObserver = new MapSingleObserver(observer, (Function) this.mapper);
                // Downstream receives the MapSingleObserver itself as its disposable.
                observer.onSubscribe(mapSingleObserver);
                ((SingleSource) ((Single) this.source)).subscribe(mapSingleObserver);
                return;
        }
    }
}
