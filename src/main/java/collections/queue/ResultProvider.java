/*
 * Declares one accessor, getSource, returning the UpstreamSource an implementer exposes.
 */
package collections.queue;

import streams.UpstreamSource;

public interface ResultProvider {
    UpstreamSource getSource();
}
