/*
 * Lazily maps a sequence through transform. Each iterator() call starts a new MappingIterator, so
 * iterating again runs the source and the transform again.
 */
package collections.seq;

import androidx.fragment.app.k_2;

import functional.core.l_2;

import java.util.Iterator;

public final class MappingSequence
implements Sequence
{

    public final l_2 transform;

    public final Sequence sequence;

    public Iterator iterator() {
        return new MappingIterator(this);
    }

    public MappingSequence(ke.c_2 sequence, k_2 transform) {
        super();
        this.sequence = sequence;
        this.transform = transform;
    }
}
