/*
 * Joins the int-indexed queue contract with Releasable, adding no members.
 */
package collections.queue;

import resources.Releasable;

public interface CombinedQueue extends IntQueue, Releasable {
}
