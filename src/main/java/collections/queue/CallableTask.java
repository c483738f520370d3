/*
 * Marks a raw Callable type and adds no members of its own.
 */
package collections.queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
