/*
 * Inside c, every subscriber first gets bd.c_2.INSTANCE through b and then the stored Boolean
 * through onSuccess. No error is ever signalled.
 */
package rx.single;

import wc.r_2;
import wc.s_2;

/** Signals a constant value. */
public final class JustSingle
extends r_2
{

    public final Object value;

    public JustSingle(Boolean value) {
        super();
        this.value = value;
    }

    @Override
    public final void c(s_2 observer) {
        observer.b(bd.c_2.INSTANCE);
        observer.onSuccess(value);
    }
}
