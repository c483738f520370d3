package com.applovin.impl.adview.activity.b;

/**
 * Runnable that runs one of several actions on its target, chosen by {@link #a}.
 */
public final class p_2 implements Runnable {

    /**
     * Identifier for the action to dispatch.
     */
    public final int a;

    /**
     * Target object for the dispatch.
     */
    public final f_2 b;

    @Override
    public final void run() {
        // Kinds 0 to 6 each call a separate static method of f_2. Any other value, negatives
        // included, calls p().
        switch (a) {
            case 0: {
                f_2.n(b);
                break;
            }
            case 1: {
                f_2.o(b);
                break;
            }
            case 2: {
                f_2.k(b);
                break;
            }
            case 3: {
                f_2.u(b);
                break;
            }
            case 4: {
                f_2.r(b);
                break;
            }
            case 5: {
                f_2.q(b);
                break;
            }
            case 6: {
                f_2.s(b);
                break;
            }
            default: {
                f_2.p(b);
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
    public p_2(f_2 owner, int kind) {
        // The owner is held for the runnable's lifetime and used on every run.
        this.a = kind;
        this.b = owner;
    }
}
