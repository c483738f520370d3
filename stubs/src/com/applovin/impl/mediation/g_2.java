// Stand-in for an AppLovin mediation internal (SDK not served): a type OrderResultRunnable casts to, no members.
package com.applovin.impl.mediation;

public class g_2 {
}
