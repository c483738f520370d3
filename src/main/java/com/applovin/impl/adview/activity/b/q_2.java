package com.applovin.impl.adview.activity.b;

/**
 * Runnable that runs one of several actions on its target, chosen by {@link #a}.
 */
public final class q_2 implements Runnable {

    /**
     * Identifier for the action to dispatch.
     */
    public final int a;

    /**
     * Target object for the dispatch.
     */
    public final g_2 b;

    @Override
    public final void run() {
        // Kinds 0 to 2 call o, n and p. Any other value, negatives included, calls k().
        switch (a) {
            case 0: {
                g_2.o(b);
                break;
            }
            case 1: {
                g_2.n(b);
                break;
            }
            case 2: {
                g_2.p(b);
                break;
            }
            default: {
                g_2.k(b);
                break;
            }
        }
    }

    /**
     * Constructs the runnable with the specified kind and target.
     *
     * @param owner The target object.
     * @param kind  Identifier for the action to perform.
     */
    public q_2(g_2 owner, int kind) {
        this.a = kind;
        this.b = owner;
    }
}
