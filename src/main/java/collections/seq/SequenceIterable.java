/*
 * Adapts a Sequence to Iterable so it works in for-each loops. Each iterator() call is passed
 * straight to the wrapped sequence.
 */
package collections.seq;

import java.util.Iterator;

public final class SequenceIterable
implements Iterable, ee.a_2
{

    public final Sequence source;

    public Iterator iterator() {
        return source.iterator();
    }

    public SequenceIterable(ke.c_2 sequence) {
        super();
        source = sequence;
    }
}
