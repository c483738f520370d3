/*
 * Declares one accessor, getProvider, returning an ObservedSource for its implementer.
 */
package collections.queue;

import streams.ObservedSource;

public interface TypedProvider {
    ObservedSource getProvider();
}
