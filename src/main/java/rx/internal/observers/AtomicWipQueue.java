/*
 * Abstract AtomicInteger-based queue base whose offer always throws UnsupportedOperationException,
 * leaving the other queue operations to subclasses.
 */
package rx.internal.observers;

import collections.queue.CombinedQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicWipQueue
extends AtomicInteger
implements CombinedQueue {
    @Override
    public final boolean offer(Object object) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
