package app.text;

/**
 * ObjectPoolHolder.matchesAt maps any other result to isDefaultEnabled().
 */
public interface BreakFinder {
    /**
     * Checks the text from the given offset: 0 means a match, 1 means no match, any other value
     * leaves the decision to the caller's default.
     */
    int findBreak(CharSequence text, int startOffset);
}
