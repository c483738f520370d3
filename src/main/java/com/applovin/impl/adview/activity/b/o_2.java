package com.applovin.impl.adview.activity.b;

/**
 * Runnable that passes a flag and a long value to one of two actions.
 */
public final class o_2 implements Runnable {

    /**
     * Identifier for the action to dispatch.
     */
    public final int a;

    /**
     * Target object for the dispatch.
     */
    public final a_2 d;

    /**
     * Arguments for the dispatch.
     */
    public final long c;
    public final boolean b;

    @Override
    public final void run() {
        // Kind 0 casts d to e_2, and any other kind casts it to f_2. An owner of the wrong type
        // throws ClassCastException when run.
        switch (a) {
            case 0: {
                e_2.r((e_2) d, b, c);
                break;
            }
            default: {
                f_2.t((f_2) d, b, c);
                break;
            }
        }
    }

    /**
     * Constructs the runnable with the specified kind and payload.
     *
     * @param owner The target object.
     * @param flag  Boolean flag used by the action.
     * @param delay Long argument passed to the action.
     * @param kind  Identifier for the action to perform.
     */
    public o_2(a_2 owner, boolean flag, long delay, int kind) {
        // Arguments arrive as flag then delay, and are passed on in that same order.
        this.a = kind;
        this.d = owner;
        this.b = flag;
        this.c = delay;
    }
}
