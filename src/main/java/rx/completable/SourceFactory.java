/*
 * Builds a source from one of three inputs, chosen by kind: an array of sources run one after
 * another, an Action, or a Callable. For the Action and Callable forms, downstream first gets a
 * fresh container. The work then runs synchronously on the subscribing thread and reports either
 * completion or the thrown error.
 */
package rx.completable;

import androidx.emoji2.text.q_2;

import app.utils.CommonUtils;

import disposables.DisposableContainer;

import functions.Action;

import java.util.concurrent.Callable;

import reactive.MaybeObserver;
import reactive.MaybeSource;

import support.ApiClient;

public final class SourceFactory extends MaybeSource {
    public final int kind;
    public final Object source;

    public SourceFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    // 0: concatenates an array of sources, 1: runs an action, otherwise: calls a callable
    @Override // reactive.MaybeSource
    public final void subscribeActual(MaybeObserver observer) {
        // Each new container in the Action and Callable branches is given this runnable.
        q_2 emptyRunnable = CommonUtils.emptyRunnable;
        switch (this.kind) {
            case 0:
                ArrayConcatObserver arrayConcatObserver = new ArrayConcatObserver(observer, (MaybeSource[]) this.source);
                // The observer's disposable is the concatenation's shared container, so disposing
                // downstream stops the drain loop before the next source.
                observer.onSubscribe(arrayConcatObserver.resources);
                arrayConcatObserver.drain();
                return;
            case 1:
                DisposableContainer disposableContainer = new DisposableContainer(emptyRunnable);
                observer.onSubscribe(disposableContainer);
                try {
                    ((Action) this.source).run();
                } catch (Throwable th) {
                    ApiClient.throwIfFatal(th);
                    // If downstream disposed while the work was running, it gets no terminal
                    // signal, whether the work succeeded or failed.
                    if (!disposableContainer.isDisposed()) {
                        observer.onError(th);
                    }
                    return;
                }
                if (!disposableContainer.isDisposed()) {
                    observer.onComplete();
                    return;
                }
                return;
            default:
                DisposableContainer callableContainer = new DisposableContainer(emptyRunnable);
                observer.onSubscribe(callableContainer);
                try {
                    ((Callable) this.source).call();
                } catch (Throwable th) {
                    ApiClient.throwIfFatal(th);
                    if (!callableContainer.isDisposed()) {
                        observer.onError(th);
                    }
                    return;
                }
                if (!callableContainer.isDisposed()) {
                    observer.onComplete();
                    return;
                }
                return;
        }
    }
}
