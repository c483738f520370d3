/*
 * Extends the basic queue contract with indexAt, an int-to-int lookup.
 */
package collections.queue;

public interface IntQueue extends SimpleQueue {
    int indexAt(int index);
}
