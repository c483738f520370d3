/*
 * Relays success downstream unchanged. On error it asks resumeMapper for a replacement r_2 and
 * subscribes to it through an ed.d_2, in place of the failed source.
 */
package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import wc.r_2;
import wc.s_2;

public final class ResumeSingleObserver
extends AtomicReference
implements s_2, yc.b_2
{

    public final s_2 downstream;

    public final ad.c_2 resumeMapper;

    @Override
    public final void onError(Throwable e) {
        s_2 d = downstream;
        r_2 nextSource;
        try {
            Object result = resumeMapper.apply(e);
            s4.a_2.E(result, "The nextFunction returned a null SingleSource.");
            // A mapper result of the wrong type fails this cast inside the try, so it is reported
            // the same way as a mapper that throws.
            nextSource = (r_2) result;
        } catch (Throwable ex) {
            b7.m0_2.k0(ex);
            // Downstream gets one error built from both the original e and the mapper's ex, and no
            // replacement is subscribed.
            d.onError(new zc.b_2(e, ex));
            return;
        }
        nextSource.b(new ed.d_2(this, d, 0));
    }

    @Override
    public final void d() {
        bd.b_2.a(this);
    }

    @Override
    public final void b(yc.b_2 d) {
        if (bd.b_2.j(this, d)) {
            downstream.b(this);
        }
    }

    @Override
    public final void onSuccess(Object t) {
        downstream.onSuccess(t);
    }

    public ResumeSingleObserver(s_2 info, ad.c_2 resumeMapper) {
        super();
        downstream = info;
        this.resumeMapper = resumeMapper;
    }
}
