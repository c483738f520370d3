// Stand-in for the Paytm native SDK's DependencyProvider (SDK not served): its analytics helper records nothing.
package net.one97.paytm.nativesdk.base;

import java.util.HashMap;
import java.util.Map;

public final class DependencyProvider {
    public static final class PaytmHelper {
        public Map<String, Object> getGenericEventParams(String category, String action, String label) {
            Map<String, Object> params = new HashMap<>();
            params.put("event_category", category);
            params.put("event_action", action);
            params.put("event_label", label);
            return params;
        }

        public void sendGaEvents(Map<String, Object> params) {
        }
    }

    private static final PaytmHelper PAYTM_HELPER = new PaytmHelper();

    public static PaytmHelper getPaytmHelper() {
        return PAYTM_HELPER;
    }
}
