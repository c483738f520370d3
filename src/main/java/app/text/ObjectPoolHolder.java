/*
 * Multi-purpose holder whose single target object is read differently by each method. acquire and
 * recycle read it as a Queue, updateMembership as a Set, matchesAt as a BreakFinder, and toString,
 * e and f as a List. The type code given to the constructor decides which kind of target is built.
 * Subclasses supply item creation, the default answer and the membership callbacks. Calling a
 * method whose cast does not fit the current target throws ClassCastException.
 */
package app.text;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import d3.c0_2;
import d3.x_2;
import d3.y_2;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import k5.a3_2;
import k5.c4_2;
import k5.t3_2;
import k5.v3_2;

public abstract class ObjectPoolHolder implements l2.e_2, y_2, c4_2 {

    /**
     * Serves both as the initial deque capacity and as the most items recycle will keep.
     */
    private static final int SIMPLE_POOL_SIZE = 20;
    public int type;

    public ObjectPoolHolder(final Object params, final int type) {
        this.target = params;
        this.type = type;
    }

    /**
     * Assigned once by whichever constructor runs; its runtime type must match the methods called
     * later.
     */
    public final Object target;


    @Override
    public final String toString() {
        switch (type) {
            case 5: {
                final StringBuilder builder = new StringBuilder();
                // For type 5, a list of 1 and 2 prints values=[1, 2], and an empty list prints an
                // empty string.
                List values = (List) target;
                if (!values.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(values.toArray()));
                }

                return builder.toString();
            }

            default:
                return super.toString();
        }
    }

    public final a3.m_2 acquire() {
        final a3.m_2 instance = (a3.m_2) ((Queue) target).poll();
        // poll returns null on an empty queue, so a fresh item is created instead.
        return instance == null ? createItem() : instance;
    }

    public abstract a3.m_2 createItem();

    public abstract boolean isDefaultEnabled();

    @Override
    public final a3_2 b() {
        throw null;
    }

    public abstract float getFloatValue(Object object);

    public final boolean matchesAt(CharSequence text, int start) {
        if (text != null) {
            // Accepts start from 0 to text.length() inclusive; a null text or a start outside that
            // range throws IllegalArgumentException.
            if (start >= 0 && text.length() - start >= 0) {
                final BreakFinder finder = (BreakFinder) target;
                if (finder == null) {
                    return isDefaultEnabled();
                }

                // A result of 0 or 1 decides outright; any other result falls back to
                // isDefaultEnabled, as a null finder does.
                switch (finder.findBreak(text, start)) {
                    default:
                        return isDefaultEnabled();

                    case 0:
                        return true;

                    case 1:
                        return false;

                }
            }
        }

        throw new IllegalArgumentException();
    }

    public final void recycle(final a3.m_2 item) {
        // Items offered when the queue already holds 20 are dropped, which caps the pool size.
        if (((Queue) target).size() < SIMPLE_POOL_SIZE) {
            ((Queue) target).offer(item);
        }
    }

    public final void updateMembership(final Object item, final boolean add) {
        final Set members = (Set) target;
        // Size is read before the change so the callbacks fire only on transitions. Adding to an
        // empty set calls onFirstAdded and removing the sole member calls onLastRemoved. A
        // duplicate add or a failed remove calls neither.
        final int size = members.size();
        if (add) {
            members.add(item);
            if (size == 0) {
                onFirstAdded();
            }
        } else {
            if (members.remove(item)) {
                if (size == 1) {
                    onLastRemoved();
                }
            }
        }
    }

    @Override
    public final x_2 r(c0_2 factory) {
        return new d3.e_2((d3.n_2) this.target, 2);
    }

    public abstract void onFirstAdded();

    public abstract void onLastRemoved();

    public abstract void setFloatValue(Object object, float value);

    public ObjectPoolHolder(final int type) {
        this.type = type;
        // Type 8 gets an o2.c_2 built with this holder, type 10 an identity-based set, and every
        // other type an ArrayDeque of capacity 20.
        if (type != 8) {
            if (type != 10) {
                char[] hexChars = o3.n_2.a;
                target = new ArrayDeque<Object>(SIMPLE_POOL_SIZE);
                return;
            }
            target = Collections.newSetFromMap(new IdentityHashMap<>());
            return;
        }
        target = new o2.c_2(this, 16);
    }

    public ObjectPoolHolder(final ViewPager2 params) {
        this(params, 4);
    }

    public ObjectPoolHolder(final v3_2 params) {
        this.type = 9;
        s4.a_2.k(params);
        this.target = params;
    }

    @Override
    public final t3_2 a() {
        throw null;
    }


    @Override
    public final u4.h_2 c() {
        throw null;
    }


    @Override
    public final List e() {
        return (List) this.target;
    }

    @Override
    public final boolean f() {
        final Object target = this.target;
        // True for an empty list, or for a one-element list whose element's c() returns true.
        return ((List) target).isEmpty() || ((List) target).size() == 1 && ((s2.a_2) ((List) target).get(0)).c();
    }

    public void release() {
        final v3_2 _this = (v3_2) target;
        v3_2.i(_this.r);
        (_this.r).q();
    }


    @Override
    public final Context zzau() {
        throw null;
    }

    @Override
    public final r4.a_2 zzav() {
        throw null;
    }
}
