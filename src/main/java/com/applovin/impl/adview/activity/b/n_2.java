package com.applovin.impl.adview.activity.b;

/**
 * Runnable that runs one of several actions on its target, chosen by {@link #a}.
 */
public final class n_2 implements Runnable {

    /**
     * Identifier for the action to dispatch.
     */
    public final int a;

    /**
     * Target object for the dispatch.
     */
    public final e_2 b;

    @Override
    public final void run() {
        // Kinds 0 to 5 call static methods of e_2 on b. Any other value, negatives included, calls
        // te().
        switch (a) {
            case 0: {
                e_2.o(b);
                break;
            }
            case 1: {
                e_2.p(b);
                break;
            }
            case 2: {
                b.tj();
                break;
            }
            case 3: {
                e_2.n(b);
                break;
            }
            case 4: {
                e_2.k(b);
                break;
            }
            case 5: {
                e_2.q(b);
                break;
            }
            default: {
                b.te();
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
    public n_2(e_2 owner, int kind) {
        // The owner is held for the runnable's lifetime and used on every run.
        this.a = kind;
        this.b = owner;
    }
}
