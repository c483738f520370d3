/*
 * Object-valued queue contract that adds nothing to the basic queue operations.
 */
package collections.queue;

public interface ObjectQueue extends SimpleQueue {
}
