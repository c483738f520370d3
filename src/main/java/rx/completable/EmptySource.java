/*
 * A source that signals onSubscribe with the shared empty disposable to each subscriber and then
 * completes at once.
 */
package rx.completable;

import app.queue.EmptyQueue;

import reactive.MaybeObserver;
import reactive.MaybeSource;

public final class EmptySource extends MaybeSource {
    public static final EmptySource INSTANCE = new EmptySource();

    @Override // reactive.MaybeSource
    public final void subscribeActual(MaybeObserver MaybeObserver) {
        MaybeObserver.onSubscribe(EmptyQueue.INSTANCE);
        MaybeObserver.onComplete();
    }
}
