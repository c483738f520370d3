package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Web_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Jothidam_Activity;

/**
 * WebViewClient shared by the app's web screens; kind says which screen owns it. Kinds without a
 * case here keep WebViewClient's own behaviour (the page loads in the same view).
 */
public final class ScreenWebViewClient extends WebViewClient {
    public final Object owner;
    public final int kind;

    public ScreenWebViewClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (kind) {
            case 6:
                // cooking page: spinner while the page loads
                ((Web_Activity) owner).progressDialog.show();
                break;
            case 10:
                ((Jothidam_Activity) owner).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            case 6:
                Web_Activity web = (Web_Activity) owner;
                if (web.progressDialog.isShowing()) {
                    web.progressDialog.dismiss();
                }
                break;
            case 10:
                ((Jothidam_Activity) owner).progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
