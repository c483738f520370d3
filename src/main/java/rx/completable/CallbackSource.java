/*
 * Applies caller-supplied hooks to another source by wrapping each subscriber in a
 * CallbackObserver. Only the error consumer and the complete action come from the constructor. The
 * subscribe hook comes from a shared CommonUtils instance. One shared CommonUtils action object
 * fills all three of the after-terminate, finally and dispose hooks. Each subscription builds a
 * fresh observer and subscribes it to the wrapped source.
 */
package rx.completable;

import app.utils.CommonUtils;

import consumers.EmptyConsumer;

import functions.Action;
import functions.Consumer;

import paytm.helper.EmptyAction;

import reactive.MaybeObserver;
import reactive.MaybeSource;

public final class CallbackSource extends MaybeSource {
    public final MaybeSource source;
    public final Consumer onSubscribeAction;
    public final Consumer onErrorAction;
    public final Action onCompleteAction;
    public final Action onAfterTerminate;
    public final Action onFinally;
    public final Action onDisposeAction;

    public CallbackSource(MaybeSource MaybeSource, Consumer consumer, Action action) {
        EmptyConsumer onSubscribe = CommonUtils.emptyConsumer;
        EmptyAction onFinally = CommonUtils.emptyAction;
        this.source = MaybeSource;
        this.onSubscribeAction = onSubscribe;
        this.onErrorAction = consumer;
        this.onCompleteAction = action;
        this.onAfterTerminate = onFinally;
        this.onFinally = onFinally;
        this.onDisposeAction = onFinally;
    }

    @Override // reactive.MaybeSource
    public final void subscribeActual(MaybeObserver observer) {
        this.source.subscribe(new CallbackObserver(this, observer));
    }
}
