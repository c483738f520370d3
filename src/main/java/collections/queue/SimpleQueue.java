/*
 * Minimal queue contract: offer and poll single objects, clear, test emptiness.
 */
package collections.queue;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll();
}
