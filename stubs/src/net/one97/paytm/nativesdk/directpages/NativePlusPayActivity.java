// Stand-in for the Paytm native SDK's direct-OTP pay screen (SDK not served): only the request code the app's dialogs read.
package net.one97.paytm.nativesdk.directpages;

import android.app.Activity;

public class NativePlusPayActivity extends Activity {
    public static int requestCode = 0;
}
