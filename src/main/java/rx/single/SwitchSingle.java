/*
 * Each c call subscribes to source again, with an observer chosen by type. Types 0 and 1 use
 * ed.d_2 with codes 1 and 2. Any other value wraps the subscriber in a ResumeSingleObserver.
 */
package rx.single;

import wc.r_2;
import wc.s_2;

/**
 * Single whose subscription behaviour is selected by {@link #type}.
 */
public final class SwitchSingle
extends r_2
{

    public final int type;

    public final Object mapper;

    public final r_2 source;

    @Override
    public final void c(s_2 obv) {
        switch (type) {
            default:
                // mapper is only cast here, so a mapper that is not an ad.c_2 throws
                // ClassCastException at subscription, not at construction.
                source.b(new ResumeSingleObserver(obv, (ad.c_2) mapper));
                return;

            case 0:
                source.b(new ed.d_2(this, obv, 1));
                return;

            case 1:
                source.b(new ed.d_2(this, obv, 2));
                return;
        }
    }

    public SwitchSingle(r_2 source, Object mapper, int i) {
        super();
        type = i;
        this.source = source;
        this.mapper = mapper;
    }
}
