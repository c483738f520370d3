package websettings;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

/**
 * Dark mode for the market-rate web views through androidx.webkit, used only where the WebView
 * reports the feature (webkit 1.4 has force dark only, so "algorithmic darkening" is force dark).
 */
public final class WebSettingsHelper {
    private WebSettingsHelper() {
    }

    public static void setForceDark(WebSettings settings, int mode) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(settings, mode);
        }
    }

    public static void setAlgorithmicDarkening(WebSettings settings, boolean on) {
        setForceDark(settings, on ? WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF);
    }
}
