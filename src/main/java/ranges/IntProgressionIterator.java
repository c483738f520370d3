/*
 * Iterates a read-only arithmetic progression of ints from first towards last by step. The
 * constructor decides up front whether any element exists. nextInt returns the current value and
 * advances, but on reaching end it clears hasNext instead of stepping, so last is returned exactly
 * once. The last passed in must be reachable from first in whole steps.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

public final class IntProgressionIterator implements Iterator, ReadOnlyMarker {
    public final int end;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // The progression is empty when it runs the wrong way: step 1 with first 5 and last 3
        // gives nothing, and so does step -1 with first 3 and last 5.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        // When empty, next holds last, so the first nextInt hits the end check with hasNext
        // already false and throws NoSuchElementException.
        this.next = z ? first : last;
    }

    public final void unsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextBoxed();
    }

    public final Object nextBoxed() {
        return Integer.valueOf(nextInt());
    }

    @Override // java.util.Iterator
    public final void remove() {
        unsupported();
        throw null;
    }

    public final int nextInt() {
        int value = this.next;
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
