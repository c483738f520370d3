/*
 * Iterates an owning MappingSequence lazily. Each next pulls one element from the sequence's
 * iterator and returns owner.transform applied to it, so transform runs once per element taken and
 * never ahead of demand. Removal always throws.
 */
package collections.seq;

import java.util.Iterator;

public final class MappingIterator
implements Iterator, ee.a_2
{

    public final Iterator sourceIterator;

    public final MappingSequence owner;

    public final boolean hasNext() {
        return sourceIterator.hasNext();
    }

    public final Object next() {
        return owner.transform.invoke(sourceIterator.next());
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public MappingIterator(MappingSequence owner) {
        super();
        this.owner = owner;
        sourceIterator = owner.sequence.iterator();
    }
}
