// Stand-in for AppLovin's mediation service (SDK not served): OrderResultRunnable's deferred ad-load call; loads nothing.
package com.applovin.impl.mediation;

import android.app.Activity;

public class MediationServiceImpl {
    public static void c(MediationServiceImpl service, com.applovin.impl.mediation.b.c_2 adapter, g_2 parameters, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 listener) {
    }
}
