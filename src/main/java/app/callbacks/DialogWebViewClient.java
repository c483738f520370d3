/*
 * Shows the given dialog once its WebView finishes loading a page. Until then the dialog stays
 * hidden, so it never opens blank. The mode is stored, but each override does the same thing for
 * mode 0 and for any other mode.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DialogWebViewClient extends WebViewClient {

    public final Dialog dialog;
    public final int mode;

    public DialogWebViewClient(Dialog dialog, int callbackMode) {
        this.mode = callbackMode;
        this.dialog = dialog;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView view, String url) {
        // Both branches defer to the default WebViewClient behaviour, so mode has no effect here.
        switch (this.mode) {
            case 0:
                super.onLoadResource(view, url);
                return;
            default:
                super.onLoadResource(view, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.mode) {
            case 0:
                super.onPageStarted(view, url, favicon);
                return;
            default:
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    /**
     * Load errors produce no message and do not dismiss or change the dialog.
     */
    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0:
                // onPageFinished can fire for each page that loads, so show() may be called more
                // than once for one dialog.
                this.dialog.show();
                return;
            default:
                this.dialog.show();
                return;
        }
    }
}
