package app.callbacks;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a terms dialog once its page has loaded, for each screen that builds one. */
public final class TermsWebViewClient extends WebViewClient {
    public final Object host;
    public final Dialog dialog;
    public final int mode;

    public TermsWebViewClient(Object host, Dialog dialog, int mode) {
        this.host = host;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.dialog.show();
    }
}
