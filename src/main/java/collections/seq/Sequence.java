/*
 * Yields an Iterator over its elements; MappingSequence builds a new one on each call.
 */
package collections.seq;

import java.util.Iterator;

public abstract interface Sequence {
    public abstract Iterator iterator();
}
