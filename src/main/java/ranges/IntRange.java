/*
 * Closed int range with step 1, where EMPTY is 1..0. Two ranges are equal when both are empty or
 * their bounds match, so 5..2 equals 1..0. Every empty range therefore hashes to -1 to stay
 * consistent with equals.
 */
package ranges;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override // ranges.IntProgression
    public boolean equals(Object other) {
        return (other instanceof IntRange) && ((isEmpty() && ((IntRange) other).isEmpty()) || (this.first == ((IntRange) other).first && this.last == ((IntRange) other).last));
    }

    @Override // ranges.IntProgression
    public int hashCode() {
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    @Override // ranges.IntProgression
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override // ranges.IntProgression
    public String toString() {
        return this.first + ".." + this.last;
    }
}
