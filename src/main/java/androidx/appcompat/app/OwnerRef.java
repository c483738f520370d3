package androidx.appcompat.app;

/**
 * Carries the screen a posted TaskRunnable job works on.
 */
public final class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
