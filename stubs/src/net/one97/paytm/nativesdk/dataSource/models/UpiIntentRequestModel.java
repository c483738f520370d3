// Stand-in for the Paytm native SDK (not served here): no UPI app is offered and no payment ever completes.
package net.one97.paytm.nativesdk.dataSource.models;

import android.content.pm.ActivityInfo;

public class UpiIntentRequestModel {
    public UpiIntentRequestModel(String paymentFlow, String appName, ActivityInfo activityInfo) {
    }
}
