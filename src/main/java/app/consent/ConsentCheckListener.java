/*
 * Reacts to a consent checkbox being toggled, unless PaytmConsentCheckBox.p is true. It makes sure
 * the shared ConsentPrefs instance exists and logs a "user_gave_consent" event with "Yes" or "No".
 * It then stores the choice in that instance's consent field and passes it to
 * PaytmConsentCheckBox.a.
 */
package app.consent;

import android.widget.CompoundButton;

import java.util.HashMap;

import paytm.helper.ProgressBarProvider;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.base.EventLogger;
import net.one97.paytm.nativesdk.common.widget.PaytmConsentCheckBox;

import prefs.ConsentPrefs;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (!PaytmConsentCheckBox.p) {
            ProgressBarProvider lock = ConsentPrefs.lock;
            ConsentPrefs instance = ConsentPrefs.instance;
            // The instance is created lazily, inside a block synchronized on ConsentPrefs.lock.
            if (instance == null) {
                synchronized (lock) {
                    instance = new ConsentPrefs();
                    ConsentPrefs.instance = instance;
                }
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("consent", checked ? "Yes" : "No");
            EventLogger eventLogger = DependencyProvider.getEventLogger();
            // When no event logger is provided, the event is skipped but the choice is still
            // stored.
            if (eventLogger != null) {
                eventLogger.sendLogs("CUI_SDK_PG", "user_gave_consent", hashMap);
            }
            instance.consent = checked;
            PaytmConsentCheckBox.a(checked);
        }
    }
}
