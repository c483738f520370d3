/*
 * Turns a list of td.e_2 pairs into a map, using each pair's a as the key and its b as the value.
 */
package collections.seq;

import f7.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapsKt
extends ic.e_2
{
    public static final Map toMap(ArrayList arr) {
        int size = arr.size();
        Map first = ud.q_2.a;
        // Zero pairs give the shared ud.q_2.a, one pair gives an immutable singletonMap, and more
        // pairs give a LinkedHashMap in list order.
        switch (size) {
            case 0:
                return first;

            case 1:
                td.e_2 pair = (td.e_2)arr.get(0);
                z_2.h(pair, "pair");
                first = Collections.singletonMap(pair.a, pair.b);
                z_2.g(first, "singletonMap(...)");
                return first;

            default:
                LinkedHashMap map = new LinkedHashMap(ic.e_2.i(arr.size()));
                first = map;
                // A duplicate key keeps its first position but takes the last value. For example,
                // (x,1),(y,2),(x,3) gives {x=3, y=2}.
                putAllPairs(arr, map);
                break;
        }
        return first;
    }

    public static final void putAllPairs(ArrayList pairs, LinkedHashMap destination) {
        Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            td.e_2 pair = (td.e_2)iterator.next();
            destination.put(pair.a, pair.b);
        }
    }
}
