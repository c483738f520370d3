package app.messaging;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * One holder type that plays many roles; ref, ctx and extra are cast according to the role, so
 * calling a method meant for another kind fails with ClassCastException. Kinds set here: 1
 * native-library extraction, 3 block addresses, 4 method with order and addresses, 5 app context,
 * 6 tree node, 8 link builder, 12 notification display, 13 text and number list, 14 page elements,
 * 15 status with trailers, 16 and 17 address lists, 18 stream listener. The app creates only kind
 * 23 (Preview_Activity's PDF share: extra the activity, ref the file, ctx the menu item).
 */
public class TypedHolder {
    // Selects which role this holder plays; the meaning of the three slots below depends on it.
    public int kind;
    public Object ref;
    public Object ctx;
    public Object extra;

    public TypedHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Returns a public method callable through reflection, or null. A public method reached
     * through a non-public class can still fail on invoke, so the search climbs to the nearest
     * public superclass before calling getMethod.
     */
    public static Method findPublicMethod(Class cls, String str, Class[] clsArr) {
        if (cls == null) {
            return null;
        }
        Method method;
        try {
            // 1 is Modifier.PUBLIC.
            if ((cls.getModifiers() & 1) == 0) {
                return findPublicMethod(cls.getSuperclass(), str, clsArr);
            }
            method = cls.getMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            return null;
        }
        // Once a public class is reached, no further superclass is tried; a missing method there
        // yields null.
        return (method.getModifiers() & 1) != 0 ? method : null;
    }

    // not created: createPair, propagateMapUpdate, findNearest (library-internal roles; their types exist nowhere)

    // Adds a number to the list, merging it with a number appended directly before.
    public final void appendNumber(float value) {
        // Zero is ignored and does not end the current text run. A number merges only with a
        // number appended directly before. Example: 1.5 then 2 leaves one entry 3.5; 2 then -2
        // removes the entry.
        if (value != 0.0F) {
            Float pending = (Float) this.extra;
            if (pending != null) {
                Float sum = new Float(pending.floatValue() + value);
                this.extra = sum;
                ArrayList list = (ArrayList) this.ref;
                if (sum.floatValue() != 0.0F) {
                    list.set(list.size() - 1, sum);
                } else {
                    // A merge that sums to zero drops the entry, and clearing extra makes the next
                    // number start a new entry instead of adding to a removed one.
                    list.remove(list.size() - 1);
                    this.extra = null;
                }
            } else {
                Float number = new Float(value);
                this.extra = number;
                ((ArrayList) this.ref).add(number);
            }
            // Ends any text run, so text appended after a number becomes a new element.
            this.ctx = null;
        }
    }

    // not created: collectEntries, close (library-internal roles; their types exist nowhere)

    /**
     * Shares the list with appendNumber. An empty string is ignored; consecutive text is
     * concatenated into the last element. Example: "ab" then "cd" leaves one element "abcd".
     */
    public final void appendText(String text) {
        if (text.length() > 0) {
            if ((String) this.ctx != null) {
                this.ctx = (String) this.ctx + text;
                ArrayList arrayList = (ArrayList) this.ref;
                arrayList.set(arrayList.size() - 1, (String) this.ctx);
            } else {
                this.ctx = text;
                ((ArrayList) this.ref).add(text);
            }
            // Ends any number run, so a number after text starts a new entry.
            this.extra = null;
        }
    }

    // not created: setStreamParameter, addFieldTree, build, buildDynamicLink, extractNativeLibrary, encode, forEachEntry (library-internal roles; their types exist nowhere)

    /**
     * ctx holds the method name, extra the parameter types, ref an optional required return type.
     * A null name or an unmatched method gives null.
     */
    public final Method findMethodFor(Class cls) {
        String methodName = (String) ctx;
        if (methodName != null) {
            Method method = findPublicMethod(cls, methodName, (Class[]) extra);
            if (method == null) {
                return method;
            }
            Class returnType = (Class) ref;
            // A null return type accepts any method; otherwise a method returning a subtype of the
            // required type also matches.
            if (returnType == null || returnType.isAssignableFrom(method.getReturnType())) {
                return method;
            }
        }
        return null;
    }

    // not created: onRequestEnd, onRequestError, resolveNode, showNotification (library-internal roles; their types exist nowhere)

    /**
     * A missing method raises AssertionError; an exception from the target leaves this method
     * unwrapped as InvocationTargetException.
     */
    public final Object invokeMethod(Object target, Object... args) {
        Method method = findMethodFor(target.getClass());
        if (method == null) {
            throw new AssertionError("Method " + (String) ctx + " not supported for object " + target);
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException ex) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(ex);
            throw error;
        } catch (InvocationTargetException ex) {
            // Passed on undeclared; invokeChecked unwraps it.
            throw sneakyThrow(ex);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            // not created: kind 6 (tree node, NodeKey/ProductListFragment exist nowhere)
            default:
                return super.toString();
        }
    }

    /**
     * A missing method or an access failure is ignored silently. A RuntimeException from the
     * target is rethrown as is; any other throwable, including an Error, is wrapped in
     * AssertionError.
     */
    public final void invokeQuietly(Object target, Object... args) {
        try {
            Method method = findMethodFor(target.getClass());
            if (method != null) {
                try {
                    method.invoke(target, args);
                } catch (IllegalAccessException ignored) {
                }
            }
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Unwraps what invokeMethod passes on: a RuntimeException from the target is rethrown directly
     * and other causes become AssertionError.
     */
    public final Object invokeChecked(Object target, Object... args) {
        try {
            return this.invokeMethod(target, args);
        } catch (Throwable thrown) {
            // Anything that did not come from the target, such as the AssertionError for a missing
            // method, passes through unchanged.
            if (!(thrown instanceof InvocationTargetException)) {
                throw sneakyThrow(thrown);
            }
            Throwable cause = ((InvocationTargetException) thrown).getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    // not created: applyConstraints, pathFor (library-internal roles; their types exist nowhere)

    /**
     * Argument order differs from the next constructor: the first argument goes to extra and the
     * second to ref.
     */
    public TypedHolder(Object o, Serializable serializable, Object o2, int kind) {
        this.kind = kind;
        this.extra = o;
        this.ref = serializable;
        this.ctx = o2;
    }

    public TypedHolder(Object o, Object o2, Object o3, int kind) {
        this.kind = kind;
        this.ref = o;
        this.ctx = o2;
        this.extra = o3;
    }

    // not created: the split-extraction and status constructors (library-internal roles; their types exist nowhere)

    /**
     * The argument is ignored; the holder is kind 10 with all slots null.
     */
    public TypedHolder(Object obj) {
        this(10, 0);
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                break;
            case 13:
                this.ref = new ArrayList<>();
                break;
            case 16:
                // not created: kind 16 (rpc CallAttributes exists nowhere)
                break;
            case 17:
                // not created: kind 17 (rpc CallAttributes exists nowhere)
                break;
            // Any kind not listed becomes a kind 6 root node with an empty fragment.
            default:
                // not created: kind 6 root node (ProductListFragment exists nowhere)
                break;
        }
    }

    // not created: the stream-listener, status, MethodCode, AppHandle, notification and method-order constructors (library-internal roles; their types exist nowhere)

    /**
     * Kind 13: an empty string leaves the list empty.
     */
    public TypedHolder(String str) {
        this.kind = 13;
        this.ref = new ArrayList<>();
        appendText(str);
    }

    // not created: the PdfWriter and LinkService constructors (library-internal roles; their types exist nowhere)

    public TypedHolder() {
        this(2, 0);
    }

    // not created: onPayload, onEvent, createRouter, createCollector, onRequestStart, sendResult, scheduleStart (library-internal roles; their types exist nowhere)

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and never checked, so any throwable leaves here while the caller's T
        // is inferred as RuntimeException. The return type only lets callers write "throw
        // sneakyThrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
