/*
 * Extends PredicateCancel with call, a boolean test of one object.
 */
package collections.queue;

import streams.PredicateCancel;

public interface PredicateCallable extends PredicateCancel {
    boolean call(Object value);
}
