// Stand-in for an AppLovin mediation adapter wrapper (SDK not served): a type OrderResultRunnable casts to, no members.
package com.applovin.impl.mediation.b;

public class c_2 {
}
