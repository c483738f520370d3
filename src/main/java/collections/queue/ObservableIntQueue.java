/*
 * Combines the int-indexed queue with Cancellable and declares no members.
 */
package collections.queue;

import signals.Cancellable;

public interface ObservableIntQueue extends IntQueue, Cancellable {
}
