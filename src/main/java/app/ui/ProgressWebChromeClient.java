/*
 * Hides a progress bar once a WebView reports full loading progress, and both kind values act the
 * same.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;
    public final int kind;

    public ProgressWebChromeClient(ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        switch (this.kind) {
            case 0:
                // Progress runs from 0 to 100. Values below 100 leave the bar as it is, and
                // nothing here shows the bar again for a later load.
                if (newProgress == 100) {
                    // View.GONE, so the bar also stops taking layout space.
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
