/*
 * Receives the fallback source's signals for a ResumeNextObserver. Its disposable joins the
 * parent's shared container, so disposing downstream also cancels the fallback, and its terminal
 * events go straight to the parent's downstream.
 */
package rx.completable;

import disposables.Disposable;

import reactive.MaybeObserver;

public final class InnerForwarder implements MaybeObserver {
    public final ResumeNextObserver parent;

    public InnerForwarder(ResumeNextObserver ResumeNextObserver) {
        this.parent = ResumeNextObserver;
    }

    @Override // reactive.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        this.parent.arbiter.add(disposable);
    }

    @Override // reactive.MaybeObserver
    public final void onError(Throwable th) {
        this.parent.downstream.onError(th);
    }

    @Override // reactive.MaybeObserver
    public final void onComplete() {
        this.parent.downstream.onComplete();
    }
}
