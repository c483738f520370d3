// Stand-in for an AppLovin mediated-ad internal (SDK not served): only the nested listener type OrderResultRunnable casts to.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
