/*
 * Initialises the Paytm native SDK with the application context once the process starts.
 */
package brinoria.matrimony_lib.payment;

import android.app.Application;

import net.one97.paytm.nativesdk.PaytmSDK;

public final class SampleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PaytmSDK.init(this);
    }
}
