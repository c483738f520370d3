/*
 * Builds a table that maps each constant of the imported Server enum, indexed by ordinal, to a
 * small case number from 1 to 4, for switch statements over Server values.
 */
package app.payment2;

import net.one97.paytm.nativesdk.Utils.Server;

public abstract class ServerEnvironmentMap {
    // Maps each Server constant to its switch index
    public static final int[] $SwitchMap$net$one97$paytm$nativesdk$Utils$Server = new int[Server.values().length];

    static {
        try {
            // Each entry sits in its own try block, so a constant missing at run time leaves only
            // its slot at 0 while the others are still filled.
            $SwitchMap$net$one97$paytm$nativesdk$Utils$Server[Server.STAGING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$one97$paytm$nativesdk$Utils$Server[Server.PRODUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$one97$paytm$nativesdk$Utils$Server[Server.PRE_PROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$one97$paytm$nativesdk$Utils$Server[Server.CUSTOM_IP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
