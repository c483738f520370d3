// Stand-in for the Truecaller SDK (not served here): the Truecaller app is never usable, so sign-in never starts.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Context;

public final class TruecallerSDK {
    private static final TruecallerSDK INSTANCE = new TruecallerSDK();

    public static void init(Context context, ITrueCallback callback) {
    }

    public static TruecallerSDK getInstance() {
        return INSTANCE;
    }

    public boolean isUsable() {
        return false;
    }

    public void getUserProfile(Activity activity) {
    }
}
