/*
 * Drains one iterator of a sequence into a List. No elements give ud.p_2.a, exactly one gives
 * qb.h_2.I of that element, and two or more give an ArrayList in iteration order.
 */
package collections.seq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt
extends MapsKt
{
    public static final List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return ud.p_2.a;
        }
        Object obj = iterator.next();
        if (!iterator.hasNext()) {
            return qb.h_2.I(obj);
        }
        ArrayList arr = new ArrayList();
        arr.add(obj);
        while (iterator.hasNext()) {
            arr.add(iterator.next());
        }
        return (List)arr;
    }
}
