/*
 * Holds a sequence and a count for the ud.b_2 iterators built from it. A negative count is
 * rejected: -1 throws "count must be non-negative, but was -1." Zero is accepted.
 */
package collections.seq;

import f7.z_2;

import java.util.Iterator;

public final class TakeSequence
implements Sequence
{

    public final int count;

    public final Sequence sequence;

    public Iterator iterator() {
        return new ud.b_2(this);
    }

    public TakeSequence(Sequence sequence, int i) {
        z_2.h(sequence, "sequence");
        this.sequence = sequence;
        count = i;
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }
}
