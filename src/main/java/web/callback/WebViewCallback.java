/*
 * Receives page start, finish, reload and URL-load events from a web view, plus SslError reports.
 */
package web.callback;

import android.net.http.SslError;

public interface WebViewCallback {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onReload();

    void onLoadUrl(String url);

    void onSslError(SslError err);
}
