/*
 * Shared BooleanFlagState instances: a false one and a true one with a null target, and a false
 * one and a true one whose target is NetworkHelper.INSTANCE.
 */
package app.text;

import app.quadevik.NetworkHelper;

/**
 * Namespace for flags.
 */
public abstract class FlagConstants {
    /**
     * With a null target, matchesAt on these returns the fixed flag for any valid text and offset.
     */
    public static final BooleanFlagState nullFalse = new BooleanFlagState(null, false);
    public static final BooleanFlagState nullTrue = new BooleanFlagState(null, true);

    static {
        final NetworkHelper helper = NetworkHelper.INSTANCE;


        fallbackFalse = new BooleanFlagState(helper, false);
        fallbackTrue = new BooleanFlagState(helper, true);
    }

    public final static BooleanFlagState fallbackTrue;
    public final static BooleanFlagState fallbackFalse;
}
